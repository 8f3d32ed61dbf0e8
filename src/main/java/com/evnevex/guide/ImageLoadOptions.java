/*
 * Extends Glide's RequestOptions so that every builder call returns ImageLoadOptions, which lets a
 * call chain keep the subclass type from start to end. The static with… factories each start from
 * a new instance and apply a single setting. The …Options() factories build one shared preset on
 * first use, run autoClone() on it and keep it in a static field, so later changes go to a copy.
 * Each instance method forwards to the superclass and casts the result back. The cast works
 * because those base methods return either this object or a clone of it, and a clone keeps the
 * runtime class.
 */
package com.evnevex.guide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Declared final, so every builder result is exactly this class. Implementing Cloneable lets the
 * inherited clone() copy it.
 */
public final class ImageLoadOptions extends RequestOptions implements Cloneable {

    // Shared instances, created on first use and cloned automatically on modification.
    private static ImageLoadOptions fitCenterInstance;
    /**
     * Stays null until the matching …Options() factory first runs. After that it holds one
     * autoClone instance that is shared by all callers.
     */
    private static ImageLoadOptions circleCropInstance;
    private static ImageLoadOptions centerCropInstance;
    private static ImageLoadOptions centerInsideInstance;
    private static ImageLoadOptions noAnimationInstance;
    private static ImageLoadOptions noTransformInstance;

    /**
     * Glide multiplies the target's size by this factor before it loads. For example, a 200x100
     * target with 0.5 loads at 100x50.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new ImageLoadOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new ImageLoadOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withRequestPriority(@NonNull Priority priority) {
        return new ImageLoadOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageLoadOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withPlaceholderRes(@DrawableRes int resourceId) {
        return new ImageLoadOptions().placeholder(resourceId);
    }

    /**
     * Despite the method's name, the drawable is set through error(), not fallback(). It therefore
     * shows when a load fails, not when the model is null.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withFallback(@Nullable Drawable drawable) {
        return new ImageLoadOptions().error(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withFallbackRes(@DrawableRes int resourceId) {
        return new ImageLoadOptions().error(resourceId);
    }

    /**
     * The flag is passed to onlyRetrieveFromCache.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withOnlyCache(boolean onlyFromCache) {
        return new ImageLoadOptions().onlyRetrieveFromCache(onlyFromCache);
    }

    /**
     * Both sizes are passed to override() unchanged. For example, (200, 100) asks Glide to load at
     * 200 by 100 pixels, whatever the target's own size is.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withOverrideSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new ImageLoadOptions().override(width, height);
    }

    /**
     * One value sets both dimensions. For example, 64 gives 64 by 64.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withOverrideSize(@IntRange(from = 0) int size) {
        return new ImageLoadOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withSignature(@NonNull Key signature) {
        return new ImageLoadOptions().signature(signature);
    }

    /**
     * Builds the shared instance once by running centerCrop() and autoClone() on a fresh object,
     * then returns that one object on every later call. The null check is not synchronized.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions centerCropOptions() {
        if (centerCropInstance == null) {
            // autoClone() comes after centerCrop(), so the preset is fixed before sharing starts.
            // A later call such as centerCropOptions().placeholder(id) then returns a changed
            // copy, and the shared instance keeps only the center crop.
            centerCropInstance = new ImageLoadOptions().centerCrop().autoClone();
        }
        return centerCropInstance;
    }

    /**
     * Built once from centerInside() followed by autoClone(). Later calls return the same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions centerInsideOptions() {
        if (centerInsideInstance == null) {
            centerInsideInstance = new ImageLoadOptions().centerInside().autoClone();
        }
        return centerInsideInstance;
    }

    /**
     * Built once from fitCenter() followed by autoClone(). Later calls return the
     * same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions fitCenterOptions() {
        if (fitCenterInstance == null) {
            fitCenterInstance = new ImageLoadOptions().fitCenter().autoClone();
        }
        return fitCenterInstance;
    }

    /**
     * Built once from circleCrop() followed by autoClone(). Later calls return the same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions circleCropOptions() {
        if (circleCropInstance == null) {
            circleCropInstance = new ImageLoadOptions().circleCrop().autoClone();
        }
        return circleCropInstance;
    }

    /**
     * This factory builds a new instance on every call instead of caching one, because the
     * transformation argument changes from call to call.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions transformation(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new ImageLoadOptions().transform(transformation);
    }

    /**
     * Built once from dontTransform() followed by autoClone(). Later calls return the same object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions noTransformOptions() {
        if (noTransformInstance == null) {
            noTransformInstance = new ImageLoadOptions().dontTransform().autoClone();
        }
        return noTransformInstance;
    }

    /**
     * Stores the value under the given option key. The type parameter ties the value's type to the
     * option's type at compile time.
     */
    @NonNull
    @CheckResult
    public static <T> ImageLoadOptions withOption(@NonNull com.bumptech.glide.load.Option<T> option,@NonNull T t) {
        return new ImageLoadOptions().set(option, t);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withResourceClass(@NonNull Class<?> clazz) {
        return new ImageLoadOptions().decode(clazz);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        return new ImageLoadOptions().format(decodeFormat);
    }

    /**
     * The value goes to frame(). Glide reads it as the time, in microseconds, of the video frame
     * to decode.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withDuration(@IntRange(from = 0) long dur) {
        return new ImageLoadOptions().frame(dur);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return new ImageLoadOptions().downsample(strategy);
    }

    /**
     * The value is in milliseconds, as the parameter name shows, and goes to timeout().
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withTimeout(@IntRange(from = 0) int timeoutMs) {
        return new ImageLoadOptions().timeout(timeoutMs);
    }

    /**
     * The quality is used when Glide encodes a bitmap, for example into its disk cache. Per the
     * annotation, the value must be from 0 to 100.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions withQuality(@IntRange(from = 0, to = 100) int quality) {
        return new ImageLoadOptions().encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public static ImageLoadOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageLoadOptions().encodeFormat(format);
    }

    /**
     * Built once from dontAnimate() followed by autoClone(). Later calls return the same
     * object.
     */
    @NonNull
    @CheckResult
    public static ImageLoadOptions noAnimationOptions() {
        if (noAnimationInstance == null) {
            // Uses the same build-once pattern as the other presets. A caller who changes the
            // result gets a copy and leaves the shared preset without animation.
            noAnimationInstance = new ImageLoadOptions().dontAnimate().autoClone();
        }
        return noAnimationInstance;
    }

    /**
     * Each override below calls the superclass and casts the result. On a locked instance that is
     * not autoClone, Glide throws IllegalStateException when a setting changes. On an autoClone
     * instance, the change goes to a new copy, and the method returns that copy.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (ImageLoadOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions useUnlimitedSourceGeneratorsPool(boolean skip) {
        return (ImageLoadOptions)super.useUnlimitedSourceGeneratorsPool(skip);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions useAnimationPool(boolean flag) {
        return (ImageLoadOptions)super.useAnimationPool(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageLoadOptions)super.onlyRetrieveFromCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageLoadOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions priority(@NonNull Priority priority) {
        return (ImageLoadOptions)super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions placeholder(@Nullable Drawable errorDrawable) {
        return (ImageLoadOptions)super.placeholder(errorDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions placeholder(@DrawableRes int placeholderId) {
        return (ImageLoadOptions)super.placeholder(placeholderId);
    }

    /**
     * A fallback drawable shows when the requested model is null. An error drawable shows when the
     * load itself fails.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions fallback(@Nullable Drawable fallbackDrawable) {
        return (ImageLoadOptions)super.fallback(fallbackDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions fallback(@DrawableRes int errorId) {
        return (ImageLoadOptions)super.fallback(errorId);
    }

    /**
     * The parameter names here and in placeholder() differ from the method names. Each method sets
     * only the drawable its own name refers to.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions error(@Nullable Drawable fallbackDrawable) {
        return (ImageLoadOptions)super.error(fallbackDrawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions error(@DrawableRes int errorId) {
        return (ImageLoadOptions)super.error(errorId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions theme(@Nullable Resources.Theme theme) {
        return (ImageLoadOptions)super.theme(theme);
    }

    /**
     * If the flag is true, this request neither reads from nor writes to Glide's memory cache. The
     * disk cache setting is separate.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions skipMemoryCache(boolean flag) {
        return (ImageLoadOptions)super.skipMemoryCache(flag);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions override(int width, int height) {
        return (ImageLoadOptions)super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions override(int level) {
        return (ImageLoadOptions)super.override(level);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions signature(@NonNull Key signature) {
        return (ImageLoadOptions)super.signature(signature);
    }

    /**
     * Glide's clone() returns a copy that is neither locked nor autoClone. A clone of a shared
     * preset can therefore be changed freely without affecting the preset.
     */
    @Override
    @CheckResult
    public ImageLoadOptions clone() {
        return (ImageLoadOptions)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageLoadOptions set(@NonNull com.bumptech.glide.load.Option<Y> option,@NonNull Y y) {
        return (ImageLoadOptions)super.set(option, y);
    }

    /**
     * Sets the resource class to decode to. This affects which decoders and transformations Glide
     * can use.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions decode(@NonNull Class<?> clazz) {
        return (ImageLoadOptions)super.decode(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageLoadOptions)super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (ImageLoadOptions)super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions frame(@IntRange(from = 0) long dur) {
        return (ImageLoadOptions)super.frame(dur);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions format(@NonNull DecodeFormat decodeFormat) {
        return (ImageLoadOptions)super.format(decodeFormat);
    }

    /**
     * Stops Glide from decoding into hardware bitmaps. This is needed when the pixels must be read
     * or drawn in software.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions disallowHardwareConfig() {
        return (ImageLoadOptions)super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageLoadOptions)super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions timeout(@IntRange(from = 0) int size) {
        return (ImageLoadOptions)super.timeout(size);
    }

    /**
     * The optional… methods apply the shape only to resource types that have a matching
     * transformation. The non-optional forms below require one.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions optionalCenterCrop() {
        return (ImageLoadOptions)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions centerCrop() {
        return (ImageLoadOptions)super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions optionalFitCenter() {
        return (ImageLoadOptions)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions fitCenter() {
        return (ImageLoadOptions)super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions optionalCenterInside() {
        return (ImageLoadOptions)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions centerInside() {
        return (ImageLoadOptions)super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions optionalCircleCrop() {
        return (ImageLoadOptions)super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions circleCrop() {
        return (ImageLoadOptions)super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageLoadOptions)super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageLoadOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageLoadOptions)super.transform(transformations);
    }

    /**
     * Deprecated together with the superclass method. The varargs transform() above takes the same
     * arguments.
     */
    @Override
    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    public final ImageLoadOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (ImageLoadOptions)super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (ImageLoadOptions)super.optionalTransform(transformation);
    }

    /**
     * The transformation applies only when the decoded resource is of class clz. Other resource
     * types are left as they are.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> ImageLoadOptions optionalTransform(@NonNull Class<Y> clz,@NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageLoadOptions)super.optionalTransform(clz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageLoadOptions transform(@NonNull Class<Y> clz,@NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (ImageLoadOptions)super.transform(clz, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions dontTransform() {
        return (ImageLoadOptions)super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions dontAnimate() {
        return (ImageLoadOptions)super.dontAnimate();
    }

    /**
     * Copies the settings from the other options into this instance. Settings not made in the
     * other options keep their current values here.
     */
    @Override
    @NonNull
    @CheckResult
    public ImageLoadOptions apply(@NonNull BaseRequestOptions<?> cls) {
        return (ImageLoadOptions)super.apply(cls);
    }

    /**
     * Locks this instance in place through the superclass. Unlike autoClone, it does not start
     * from a copy.
     */
    @Override
    @NonNull
    public ImageLoadOptions lock() {
        return (ImageLoadOptions)super.lock();
    }

    /**
     * Marks this instance so that later builder calls change a clone instead of it, then locks it.
     * Every cached preset in this class relies on this.
     */
    @Override
    @NonNull
    public ImageLoadOptions autoClone() {
        return (ImageLoadOptions)super.autoClone();
    }
}
