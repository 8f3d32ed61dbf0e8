/*
 * Static helpers that build Glide requests for ImageViews, bitmaps and files. Each one chains
 * Glide.with(context), a model (URL string, resource id, File or Uri) and a RequestOptions bundle,
 * then ends in into(view) or submit(). No state is kept between calls. Several loaders return
 * early on an empty URL or path, or on a missing file, and leave the view's current image
 * untouched. The width-scaling loaders attach a listener that returns true, which takes display
 * away from Glide and passes the drawable to scaleDrawableToWidth or a DrawableSizeCallback;
 * loadBitmap and downloadImageFile instead block their caller on a future.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.evnevex.guide.R;

import java.io.File;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;

/**
 * Glide 图片加载工具类
 */
public class GlideUtils {

    // ==================== 基础加载方法 ====================

    /**
     * 加载图片（基础方法）
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // A null or empty URL returns before any request is made, so the view keeps what it shows
        // now and no earlier request on it is cleared.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // ALL caches both the downloaded source and the center-cropped result on disk; HIGH
        // priority puts this request ahead of normal-priority ones in Glide's queue.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片（带占位图）
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderResId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The resource id serves only as the error image and no loading placeholder is set, so the
        // view keeps its prior content until the load ends.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop().error(placeholderResId).diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Clearing the background and returning false lets Glide go on to show the
                        // error drawable itself.
                        imageView.setBackgroundResource(0);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Returning false means Glide still hands the loaded drawable to the view
                        // target after this listener returns.
                        imageView.setImageResource(placeholderResId);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载图片（支持PreDraw快速渲染）
     */
    public static void loadImageOnPreDraw(Context context, ImageView imageView, String url, int placeholderResId) {
        // Unlike the other URL loaders, an empty URL here shows the placeholder resource at once.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }

        // The request is deferred to the first pre-draw pass, so it starts only when the view is
        // about to be drawn; a view that is never drawn never loads.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions().centerCrop().error(placeholderResId).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                // On failure the placeholder is set directly; returning false then
                                // lets Glide apply the same error resource as well.
                                imageView.setImageResource(placeholderResId);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                // Returning false leaves the display of the loaded drawable to
                                // Glide's own target.
                                imageView.setBackgroundResource(0);
                                return false;
                            }
                        })
                        .into(imageView);
                // Pre-draw fires before every frame, so removing the listener inside its own
                // callback makes the load start exactly once; returning true lets the current draw
                // go ahead.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceImage(Context context, ImageView imageView, int resourceId) {
        // Integer.valueOf makes Glide treat the int as a resource id model; RESOURCE caches only
        // the decoded, cropped result and not the source data.
        Glide.with(context)
                .asDrawable()
                .load(Integer.valueOf(resourceId))
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * 加载文件图片
     */
    public static void loadFileImage(Context context, ImageView imageView, File file) {
        // The source is already a local file, so RESOURCE caches only the transformed result.
        Glide.with(context)
                .asDrawable()
                .load(file)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * 加载图片（带变换）
     * @param cornerRadius 取整后传给变换
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, float cornerRadius) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners((int) cornerRadius))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * 加载图片（带请求选项）
     */
    public static void loadImageWithoutAnimation(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().circleCrop())
                .into(imageView);
    }

    // ==================== 获取Bitmap ====================

    /**
     * 同步获取图片Bitmap，失败时返回null
     */
    public static Bitmap loadBitmap(Context context, String url) {
        // get() blocks the calling thread until the decode finishes; every exception, including a
        // failed load or an interruption, is caught and becomes a null return.
        try {
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().centerCrop().override(500, 500))
                    .submit()
                    .get();
        } catch (Exception e) {
            return null;
        }
    }

    // ==================== 下载图片文件 ====================

    /**
     * 下载图片文件
     */
    public static File downloadImageFile(Context context, String url) {
        // downloadOnly fetches the source into Glide's disk cache, and the future yields that
        // cached file of original bytes.
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(500, 500);
        try {
            // This blocks the same way loadBitmap does; on failure the stack trace is printed and
            // null is returned.
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // ==================== 缓存控制 ====================

    /**
     * 清除磁盘缓存目录中的文件
     */
    public static void clearDiskCache(Context context) {
        try {
            // getPhotoCacheDir gives Glide's default disk cache directory. Deletion runs on the
            // caller's thread, and any exception is swallowed, so callers get no sign of failure.
            String path = Glide.getPhotoCacheDir(context).getPath();
            File dir = new File(path);
            if (dir.exists()) {
                deleteDirectory(dir);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Walks the tree depth first and deletes plain files only, so the directories, the root
     * included, are left in place and empty.
     */
    private static void deleteDirectory(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isDirectory()) {
                    deleteDirectory(f);
                } else {
                    f.delete();
                }
            }
        }
    }

    // ==================== 回调接口 ====================

    /**
     * Bitmap加载回调
     */
    public interface BitmapCallback {
        /**
         * Receives the loaded bitmap from loadBitmapAsync; it is not called when the load fails.
         */
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Drawable尺寸回调
     */
    public interface DrawableSizeCallback {
        /**
         * Receives the drawable along with the target width and the proportional height worked out
         * in loadImageScaledWithCallback.
         */
        void onDrawableSized(Drawable drawable, int width, int height);
    }

    // ==================== 扩展加载方法 ====================

    /**
     * 加载图片（忽略额外参数）
     */
    public static void loadImageIgnoringExtra(Context context, ImageView imageView, String url, int param1, int param2) {
        // Only param1 is used, as the error resource id; param2 is dropped.
        loadImageWithPlaceholder(context, imageView, url, param1);
    }

    /**
     * 加载图片（带占位图资源ID）
     */
    public static void loadImageFixedSize(Context context, ImageView imageView, String url, int dimension) {
        // dimension is forwarded as param1, so it ends up as a drawable resource id, not a size.
        loadImageIgnoringExtra(context, imageView, url, dimension, 0);
    }

    /**
     * 加载图片（默认加载占位图）
     */
    public static void loadImageWithLoadingPlaceholder(Context context, ImageView imageView, String url) {
        // The call goes through loadImageFixedSize and loadImageIgnoringExtra to
        // loadImageWithPlaceholder, so img_loading_default becomes the error image of a
        // center-cropped load.
        loadImageFixedSize(context, imageView, url, R.drawable.img_loading_default);
    }

    /**
     * 加载图片（默认loading图 + 传入的drawable）
     */
    public static void loadImageWithDrawablePlaceholder(Context context, ImageView imageView, String url, Drawable errorDrawable) {
        // The loading drawable shows while the request is in flight and errorDrawable on failure,
        // both circle-cropped.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_loading_default)
                        .circleCrop()
                        .error(errorDrawable))
                .into(imageView);
    }

    /**
     * 加载图片（使用传入的资源ID）
     */
    public static void loadImageWithResourcePlaceholder(Context context, ImageView imageView, String url, @DrawableRes int errorResId) {
        // errorResId is set as the placeholder only; with no error drawable, Glide keeps showing
        // it when the load fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(errorResId)
                        .circleCrop())
                .into(imageView);
    }

    /**
     * 加载本地图片文件（使用传入的资源ID）
     */
    public static void loadLocalImageWithPlaceholder(Context context, ImageView imageView, String filePath, @DrawableRes int errorResId) {
        // A null or empty path, or a file that does not exist, does nothing and leaves the view as
        // it was; the exists check runs on the caller's thread.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().circleCrop().placeholder(errorResId))
                    .into(imageView);
        }
    }

    /**
     * 加载URI图片（默认loading图 + 传入的drawable）
     */
    public static void loadUriImage(Context context, ImageView imageView, Uri uri, Drawable errorDrawable) {
        // EmptySignature adds nothing to the cache key, so caching behaves as for an unsigned
        // request.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_loading_default)
                        .error(errorDrawable)
                        .signature(EmptySignature.obtain())
                        .circleCrop())
                .into(imageView);
    }

    /**
     * 加载图片（默认loading占位）
     */
    public static void loadImageWithDefaultPlaceholder(Context context, ImageView imageView, String url) {
        // No error drawable is set, so the loading placeholder stays on screen when the load
        // fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_loading_default)
                        .circleCrop())
                .into(imageView);
    }

    /**
     * 加载图片（默认loading图 + 传入的drawable）
     */
    public static void loadImageWithFallbackDrawable(Context context, ImageView imageView, String url, Drawable fallback) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_loading_default)
                        .circleCrop()
                        .error(fallback))
                .into(imageView);
    }

    /**
     * 加载本地图片文件（带额外请求选项）
     */
    public static void loadLocalImageCircular(Context context, ImageView imageView, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().signature(EmptySignature.obtain()))
                    .into(imageView);
        }
    }

    /**
     * 加载本地图片文件
     */
    public static void loadLocalImageIfExists(Context context, ImageView imageView, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            Glide.with(context)
                    .load(file)
                    .into(imageView);
        }
    }

    /**
     * 加载本地图片文件（固定宽度缩放）
     */
    public static void loadLocalImageScaled(Context context, ImageView imageView, String filePath, int targetWidth) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            Glide.with(context)
                    .load(file)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // A null drawable falls back to Glide's normal display by returning
                            // false.
                            if (drawable == null) {
                                return false;
                            }
                            // Returning true tells Glide the result is handled, so its target does
                            // not set the drawable again over the sizing done by
                            // scaleDrawableToWidth.
                            scaleDrawableToWidth(imageView, drawable, targetWidth);
                            return true;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * 加载图片（固定宽度缩放）
     */
    public static void loadImageScaledToWidth(Context context, ImageView imageView, String url, int targetWidth) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.img_loading_default))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (drawable == null) {
                            return false;
                        }
                        scaleDrawableToWidth(imageView, drawable, targetWidth);
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载图片（带自定义回调）
     */
    public static void loadImageScaledWithCallback(Context context, ImageView imageView, String url, int targetDim, DrawableSizeCallback callback) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.img_loading_default))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (drawable == null) {
                            return false;
                        }
                        // Because true is returned below, the view shows the drawable only if the
                        // callback sets it; the matrix is reset first.
                        imageView.setImageMatrix(null);
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        // For example, a 1200x900 drawable with targetDim 300 gives a scale of
                        // 0.25 and a height of 225.
                        float scale = (float) targetDim / (float) width;
                        // The callback is called without a null check, so it must be non-null.
                        callback.onDrawableSized(drawable, targetDim, (int) (height * scale));
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * 工具方法：按宽度缩放drawable
     */
    public static void scaleDrawableToWidth(ImageView imageView, Drawable drawable, int targetWidth) {
        // The matrix is cleared before the new one is computed, so nothing from an earlier load
        // carries over.
        imageView.setImageMatrix(null);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // This needs a positive intrinsic width. For example, an 800x600 drawable with a target of
        // 400 gives a scale of 0.5 and a height of 300.
        float scale = (float) targetWidth / (float) width;
        Matrix matrix = new Matrix();
        // The uniform scale keeps the aspect ratio; the image matrix only affects drawing when the
        // ImageView's scale type is MATRIX.
        matrix.setScale(scale, scale);
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(drawable);
        // The layout params are changed in place, so the view must already have them.
        imageView.getLayoutParams().width = targetWidth;
        imageView.getLayoutParams().height = (int) (height * scale);
    }

    /**
     * 异步加载bitmap
     */
    public static void loadBitmapAsync(Context context, String url, BitmapCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // A null callback is allowed; the request still runs and its result is
                        // dropped.
                        if (callback != null) {
                            callback.onBitmapReady(bitmap);
                        }
                        // Returning false lets Glide also deliver the bitmap to the submit target,
                        // which nothing reads.
                        return false;
                    }
                })
                .submit(200, 200);
    }
}
