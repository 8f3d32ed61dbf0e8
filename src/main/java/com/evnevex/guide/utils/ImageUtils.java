/*
 * Bitmap helpers for measuring, checking, compressing and saving images. The size checks decode
 * only the bounds (inJustDecodeBounds), so they never allocate pixel memory. getImageSize consults
 * isRotated90 to swap width and height for EXIF-rotated photos. compressImageFile and saveBitmap
 * write JPEG data to files named with the current time in milliseconds. decodeBase64Bitmap passes
 * oversized payloads to compressToBytes, which lowers JPEG quality in steps of 10 until the output
 * fits the kilobyte limit.
 */
package com.evnevex.guide.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.brimeria.album.widget.AlbumImageHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片相关工具类
 *
 */
public class ImageUtils {

    /**
     * 将图片进行压缩，压缩到跟手机屏幕大小相同的尺寸，否则占用内存过大
     *
     * @param imageFile 要压缩的原文件
     * @return           压缩后的文件
     */
    public static File compressImageFile(Context c,File imageFile, boolean cut) {
        // First pass: only the image dimensions are read into opt.outWidth/outHeight, and no
        // bitmap is returned.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), opt);
        int screenWidth = DeviceUtils.getScreenWidth();
        // Integer division gives the sample factor. A 4000 px wide image on a 1080 px screen gives
        // 3, and the decoder may round that down to a power of two. An image narrower than the
        // screen gives 0, so inSampleSize keeps its default and the image is decoded at full size.
        int width = opt.outWidth / screenWidth;
        if (width > 0) {
            opt.inSampleSize = width;
        }
        // This must be reset before the second decode, or decodeFile would again return only
        // bounds and no bitmap.
        opt.inJustDecodeBounds = false;
        Bitmap smallBitmap = BitmapFactory.decodeFile(imageFile.getPath(), opt);

        // The output goes to the app's external "image" directory, with a millisecond timestamp in
        // the name and no file extension.
        String smallImageName = c.getExternalFilesDir("image") + File.separator + "hbc_"+System.currentTimeMillis();
        File smallImageFile = null;
        OutputStream outputStream = null;
        try {
            smallImageFile = new File(smallImageName);
            if (smallImageFile.exists()) {
                smallImageFile.delete();
            }
            smallImageFile.createNewFile();
            outputStream = new FileOutputStream(smallImageFile);
            // If decoding returned null, the new file is still created but left empty, and it is
            // returned all the same.
            if (smallBitmap != null) {
                // The cut flag selects quality 50 instead of 70. The bitmap is recycled right
                // after compressing, so its pixels must not be used afterwards.
                int quality = cut?50:70;
                smallBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                smallBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return smallImageFile;
    }

    //获取大图的宽高
    public static int[] getImageSize(String path) {
        // The result holds {width, height} as the image appears when shown upright, taken from a
        // bounds-only decode.
        int[] wh = new int[2];
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opt);
            // A photo stored as 4000x3000 with an EXIF rotation of 90 is returned as {3000, 4000}.
            if(isRotated90(path)) {
                wh[1] = opt.outWidth;
                wh[0] = opt.outHeight;
            } else {
                wh[0] = opt.outWidth;
                wh[1] = opt.outHeight;
            }
        } catch (Exception e) {
        }
        return wh;
    }

    /**
     * 检查图片大小
     *
     * @param path 图片路径
     * @param showWidth 最小宽度（显示用）
     * @param showHeight 最小高度（显示用）
     * @return true 图片足够大 false 图片过小
     */
    public static boolean isImageLargeEnough(String path, int showWidth, int showHeight) {
        // A missing file returns false without any decoding.
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        // Both dimensions must reach their minimum. The stored size is used without the EXIF swap
        // that getImageSize applies.
        return opt.outWidth >= showWidth && opt.outHeight >= showHeight;
    }

    /**
     * 检查图片大小
     *
     * @param context 上下文，用来获取Resolver
     * @param contentUri 图片Uri
     * @param showWidth 最小宽度（显示用）
     * @param showHeight 最小高度（显示用）
     * @return true 图片足够大 false 图片过小
     */
    public static boolean isUriLargeEnough(Context context, Uri contentUri, int showWidth, int showHeight) {
        // A null Uri returns false before the resolver is touched.
        if (contentUri == null) {
            return false;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            inputStream = resolver.openInputStream(contentUri);
            // Only the bounds are read from the stream. Content that cannot be opened returns
            // false through the FileNotFoundException branch, and the finally block closes the
            // stream whenever it was opened.
            BitmapFactory.decodeStream(inputStream, null, opt);
            return opt.outWidth >= showWidth && opt.outHeight >= showHeight;
        } catch (FileNotFoundException f) {
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    //判断照片是否被旋转过
    public static boolean isRotated90(String path) {
        // Only 90 and 270 degrees count, because a 180 degree turn keeps width and height. EXIF
        // that cannot be read also yields false.
        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return true;
        }
        return false;
    }

    public static void fitImageToView(AlbumImageHolder photoView, Drawable drawable) {
        if (null == photoView || null == drawable){
            return;
        }
        // Only a drawable whose intrinsic width and height are both non-zero switches the view to
        // FIT_CENTER. Otherwise the view keeps whatever scale type reset() left.
        photoView.reset();
        int imageHeight = drawable.getIntrinsicHeight();
        int imageWidth = drawable.getIntrinsicWidth();
        boolean fitSuccess = (imageHeight != 0 && imageWidth != 0);
        if (fitSuccess) {
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public static File saveBitmap(Bitmap bitmap, File dir) {
        // A null dir falls back to an "image" folder under the external storage root, created with
        // mkdir, which makes only that one level.
        if (null == dir) {
            dir = new File(Environment.getExternalStorageDirectory() + File.separator + "image");
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        final String imgname = "hbcg_img_" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, imgname);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The bitmap is written at quality 100. The File object is returned even if writing
            // threw, so the return value does not show whether the write succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static Bitmap decodeBase64Bitmap(String base64, int maxSize) {
        Bitmap bitmap = null;
        try {
            // Strips a data-URI prefix such as "data:image/png;base64," by cutting everything up
            // to and including the first comma.
            if (base64.startsWith("data:image")) {
                int start = base64.indexOf(",") + 1;
                base64 = base64.substring(start, base64.length());
            }
            // maxSize is in kilobytes, so 200 gives a limit of 204800 bytes. Only a payload above
            // that limit is re-encoded through compressToBytes, which recycles the first bitmap,
            // and then decoded again. Any exception, including one from a null string or bad
            // Base64, leads to a null result.
            int maxBytes = maxSize * 1024;// kb to byte
            byte[] buffer = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            if (buffer.length > maxBytes) {
                buffer = compressToBytes(bitmap, true, maxSize);
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public static byte[] compressToBytes(Bitmap image, boolean needRecycle, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding starts at quality 100 and drops by 10 on each pass while the output exceeds
        // maxSize*1024 bytes. For example, 500 KB at 100 with a 200 KB limit tries 90, then 80 and
        // so on, stopping at the first quality that fits.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.size() > maxSize * 1024) {  //循环判断压缩后图片是否大于maxSize kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Recycling happens only after the loop, because every pass re-encodes the same bitmap.
        if (needRecycle) {
            image.recycle();
        }
        byte[] buffer = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }
}
