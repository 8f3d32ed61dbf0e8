/*
 * Helpers for moving images and text between the network, files and memory: downloading bytes or
 * bitmaps over HTTP, decoding with a sample size to cut memory, scaling bitmaps by width, height
 * or factor, and writing bitmaps and strings to files. Network helpers open their connections
 * through HttpInstrumentation. Many helpers catch their failures and return null or an empty value
 * instead of throwing. The width- and height-based scale helpers recycle the bitmap they are
 * given, so callers must not touch it afterwards. Instance methods build paths from basePath, the
 * external storage root set in the constructor; the static ones take full paths or resolve storage
 * themselves, and cache lookup prefers external storage over internal.
 */
package com.evnevex.guide.utils;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.evnevex.tools.Logger2;
import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.albetor.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * 本地图片处理
 * Helper class to download file
 */
@Instrumented
public class ImageFileUtils {

    /**
     * External storage root followed by a separator; createFile, createDirectory and
     * writeStringToFile append names to it directly, so those names should not begin with a
     * separator.
     */
    private String basePath = null;

    public ImageFileUtils() {
        basePath = Environment.getExternalStorageDirectory() + File.separator;
    }

    public static boolean ensureDirectory(String path) {
        boolean retValue = false;
        File dir = new File(path);
        if (!dir.exists()) {
            // Creating the directory still returns false; true only when the path already existed,
            // so a caller cannot tell a fresh directory from a failed mkdir. mkdirs also makes any
            // missing parent.
            dir.mkdirs();
        } else {
            retValue = true;
        }
        return retValue;
    }


    /**
     * A malformed URL or a connection error is thrown to the caller rather than caught. Any
     * response code other than 200 gives null without the body being read. The 30 second limit
     * applies to connecting.
     */
    public static byte[] downloadBytes(String urlStr) throws Exception {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(30 * 1000);
        if (conn.getResponseCode() == 200) {
            // readAllBytes closes the response stream once the body is copied.
            return readAllBytes(conn.getInputStream());
        }
        return null;
    }

    /**
     * Reads the whole stream into a byte array and closes it; null on failure.
     */
    public static byte[] readAllBytes(InputStream inStream) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buf = null;
        try {
            // Reads in 5 KB chunks; on any read error the partial data is dropped and null is
            // returned.
            buf = new byte[1024 * 5];
            int len;
            while ((len = inStream.read(buf)) != -1) {
                outStream.write(buf, 0, len);
            }
            buf = outStream.toByteArray();
        } catch (Exception e) {
            buf = null;
        } finally {
            try {
                outStream.close();
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buf;
    }

    /**
     * readLine strips line terminators, so lines are joined with nothing between them: "a\nb"
     * becomes "ab". The stream is decoded with the platform default charset and is not closed
     * here; a null stream or a read error gives null.
     */
    public static String readStreamAsString(InputStream is) {
        if (is != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                return buffer.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Synchronized on the class, so concurrent callers download one at a time. Any failure,
     * including content that BitmapFactory cannot decode, yields null; once opened, the stream is
     * closed in every case.
     */
    public static synchronized Bitmap downloadBitmap(String urlString) {
        Bitmap bitmap = null;
        URL url;
        try {
            url = new URL(urlString);
            InputStream urlStream = null;
            try {
                HttpURLConnection urlConn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
                urlConn.setDoInput(true);
                urlConn.connect();
                urlStream = urlConn.getInputStream();
                bitmap = BitmapFactory.decodeStream(urlStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlStream != null) {
                    try {
                        urlStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns null when the stream does not hold a decodable image.
     */
    public static Bitmap decodeBitmapStream(InputStream is) {
        return BitmapFactory.decodeStream(is);
    }

    /**
     * Scales to newWidth keeping the aspect ratio and recycles originalBitmap when a new bitmap
     * was made, so the caller must not use it afterwards. Example: 800x600 with newWidth 400 gives
     * newHeight 300 and a factor of 0.5 on both axes.
     */
    public static Drawable scaleBitmapToDrawable(Bitmap originalBitmap, int newWidth) {
        Drawable drawable = null;
        if (originalBitmap != null) {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            // Integer division truncates: 333x200 scaled to width 100 gives 20000/333 = 60, so the
            // height factor 0.3 differs slightly from the width factor of about 0.3003.
            int newHeight = newWidth * height / width;
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
            if (scaledBitmap != originalBitmap && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            if (null != scaledBitmap) {
                drawable = new BitmapDrawable(scaledBitmap);
            }
        }
        return drawable;
    }

    /**
     * Returns the scaled bitmap itself rather than a Drawable; a null input gives null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int newWidth) {
        Bitmap bitmap = null;
        if (originalBitmap != null) {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            // Same rule as scaleBitmapToDrawable: the height follows the ratio and the original is
            // recycled, but only after the copy exists and only when it is a separate bitmap.
            int newHeight = newWidth * height / width;
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
            if (bitmap != originalBitmap && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
        }
        return bitmap;
    }

    /**
     * Mirror of scaleBitmapToWidth with the roles swapped, so the width follows the ratio.
     * Example: 600x800 with newHeight 400 gives newWidth 600*400/800 = 300. The original is
     * recycled when a separate copy was made.
     */
    public static Bitmap scaleBitmapToHeight(Bitmap originalBitmap, int newHeight) {
        Bitmap bitmap = null;
        if (originalBitmap != null) {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            int newWidth = width * newHeight / height;
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
            if (bitmap != originalBitmap && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
        }
        return bitmap;
    }

    /**
     * Unlike the other scale helpers this neither checks for null nor recycles bm; the caller
     * keeps ownership of both bitmaps. A scale of 0.5 turns 800x600 into 400x300.
     */
    public static Bitmap scaleBitmap(Bitmap bm, float scale) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // Both sides are multiplied by the same scale factor.
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Decodes the file at the given sample size and writes it back over the same path as PNG at
     * quality 100, replacing the original content. With inSampleSize 2 a 4000x3000 image is stored
     * as 2000x1500. The same File object is returned even when writing failed.
     */
    public static File compressImageFile(String filePath, int inSampleSize) {
        File file = new File(filePath);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = inSampleSize;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The first pass only reads the bounds into options; the second decodes pixels at the caller's
     * sample size, so 2 halves each side and 4 quarters it.
     */
    public static Bitmap decodeSampledFile(String filePath, int inSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 保存Bitmap到指定目录
     */
    public static boolean saveBitmap(Bitmap bm, String path, String fileName) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        File file = new File(path);
        // Any missing directories along path are created first.
        if (!file.exists()) {
            file.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            String filepath = path + File.separator + fileName;
            File pngFile = new File(filepath);
            // An existing file of the same name is deleted and recreated, so the write always
            // starts from an empty file.
            if (pngFile.exists()) {
                pngFile.delete();
            }
            try {
                pngFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            fos = new FileOutputStream(filepath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Always JPEG at quality 100, whatever the file name. If the stream could not be opened,
        // the method returns false.
        try {
            if (bm.compress(format, 100, fos)) {

                return true;
            }
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 根据uri获取bitmap
     */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri) {
        InputStream is;
        byte[] bytes;
        Bitmap bitmap = null;
        try {
            // The whole stream is read into memory before decoding, and decodeByteArrayScaled
            // picks the sample size from the byte count. If reading fails readAllBytes returns
            // null, the length check then throws, and the catch turns that into a null result.
            ContentResolver resolver = context.getContentResolver();
            is = resolver.openInputStream(Uri.parse(uri.toString()));
            bytes = readAllBytes(is);
            bitmap = decodeByteArrayScaled(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 根据图片大小来处理图片
     */
    public static Bitmap decodeByteArrayScaled(byte[] bytes) {
        Bitmap bitmap = null;
        // Encoded data over 1048576 bytes is decoded with inSampleSize 5, which the decoder rounds
        // down to a power of two, so each side ends up a quarter. Exactly 1 MB or less decodes at
        // full size.
        if (bytes.length > (1024 * 1024)) {//大于1M的先缩小
            BitmapFactory.Options info = new BitmapFactory.Options();
            info.inSampleSize = 5;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, info);
        } else {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }


    /**
     * Decodes the image behind the uri, halving it while it is at least 1.5 screens large.
     */
    public static Bitmap decodeScaledFromUri(Context context, Uri sourceUri) {
        if (sourceUri == null) {
            return null;
        }
        Bitmap newBitmap = null;
        try {
            // Only local file paths can be decoded here: the uri is first resolved to a path, and
            // a null or empty result gives null.
            String uri = getRealPathFromUri(context, sourceUri);
            if (TextUtils.isEmpty(uri)) {
                return null;
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds-only pass that fills outWidth and outHeight without allocating pixels. If the
            // file cannot be read they are set to -1, which is below the threshold, so the scale
            // stays 1.
            BitmapFactory.decodeFile(uri, options);
            int screenWidth = (int) (DeviceUtils.getScreenWidth(context) * 1.5f);
            int screenHeight = (int) (DeviceUtils.getScreenHeight(context) * 1.5f);
            int width = options.outWidth;
            int height = options.outHeight;
            int scale = 1;
            // Halves until either side drops below 1.5 screens. Example: a 1080x1920 screen gives
            // 1620x2880; a 4000x6000 image halves to 2000x3000 (scale 2), then to 1000x1500 (scale
            // 4), where the width is below 1620, so inSampleSize is 4.
            while (true) {
                if (width < screenWidth || height < screenHeight) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            newBitmap = BitmapFactory.decodeFile(uri, options);
        } catch (Exception e) {
            Log.e("decode", "", e);
        }
        return newBitmap;
    }

    /**
     * 根据类型生成文件路径
     */
    public static String generateFilePath(String path, String fileType) {
        // nextInt(90000) yields 0 to 89999, so num always has five digits, 10000 to 99999.
        int num = (int) (new Random().nextInt(90000) + 10000);
        String endPath = "" + num;
        // The name is the current millisecond time, then those five digits, then fileType with no
        // dot added, so fileType must carry its own: path "img" and ".jpg" give <external
        // root>/img/<millis><num>.jpg. The directory itself is not created.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + path + File.separator + System.currentTimeMillis() + endPath + fileType;
        return filePath;
    }

    /**
     * A uri with no scheme or the file scheme returns its path directly; a content uri is looked
     * up through the MediaStore DATA column; any other scheme returns null.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String retValue = null;
        String scheme = contentUri.getScheme();
        if (scheme == null) {
            retValue = contentUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            retValue = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // Only the first row is read; when the column is absent or the cursor is empty the
                // result stays null.
                cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        retValue = cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                // a failed query leaves whatever path was found so far
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return retValue;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Creates a file under the base path; null if that fails.
     */
    private File createFile(String dir) {
        File dirFile = null;
        try {
            dirFile = new File(basePath + dir);
            dirFile.createNewFile();
        } catch (Exception e) {
            dirFile = null;
            e.printStackTrace();
        }
        return dirFile;
    }

    /**
     * mkdirs creates every missing parent and its result is ignored, so the File is returned
     * whether or not the directory now exists.
     */
    private File createDirectory(String dir) {
        File file = new File(basePath + dir);
        file.mkdirs();
        return file;
    }

    /**
     * The path is used as given, not resolved against basePath.
     */
    public boolean fileExists(String path) {
        return new File(path).exists();
    }


    /**
     * dir prefixes fname with nothing between them, so dir should end with a separator for the
     * file to land inside it. Progress is the running byte count, so the dialog's maximum must be
     * in bytes. urlStream is left open for the caller to close. An IOException mid-copy still
     * returns the partly written file.
     */
    public File downloadToFile(String dir, String fname, InputStream urlStream, ProgressDialog pd) {
        File file = null;
        OutputStream output = null;
        try {
            file = createDirectory(dir);
            file = createFile(dir + fname);
            byte data[] = new byte[4096];
            int byteReaded = 0;
            int down = 0;
            output = new FileOutputStream(file);
            while ((byteReaded = urlStream.read(data)) != -1) {
                output.write(data, 0, byteReaded);
                down += byteReaded;
                // Example: after three full 4096-byte reads the dialog shows 12288.
                pd.setProgress(down);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Same purpose as downloadBitmap but not synchronized; returns null for a bad URL, an I/O
     * error, or a body that is not a decodable image.
     */
    public Bitmap fetchBitmap(String urlString) {
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = decodeBitmapStream(is);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeFile(filePath);
        return bitmap;
    }

    /**
     * The returned stream belongs to the caller, who must close it; any failure, including a bad
     * URL, gives null.
     */
    public InputStream openUrlStream(String urlString) {
        InputStream urlStream = null;
        URL url;
        try {
            url = new URL(urlString);
            urlStream = HttpInstrumentation.openConnection(url).getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlStream;
    }

    /**
     * Encodes the string as UTF-8; a null, empty or whitespace-only string gives null instead of
     * an empty stream.
     */
    private static InputStream stringToStream(String src) {
        InputStream is = null;
        if (src == null || src.trim().equals("")) {
            return null;
        }
        try {
            is = new ByteArrayInputStream(src.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * The file goes to basePath + dir + separator + fname, after creating the directory. canAppend
     * true adds to the end; false replaces the contents.
     */
    public void writeStringToFile(String dir, String fname, String str, boolean canAppend) {//canAppend追加模式
        File file = null;
        FileOutputStream output = null;
        file = createDirectory(dir);
        String filePath = basePath + dir + File.separator + fname;
        InputStream is = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
                file = new File(filePath);
            }
            is = stringToStream(str);
            // The output is opened before the first read. So for a null or blank str, where
            // stringToStream returns null, a non-append call empties the file, and the read then
            // throws into the catch without writing anything.
            output = new FileOutputStream(file, canAppend);
            byte data[] = new byte[4096];
            int byteReaded = 0;
            while ((byteReaded = is.read(data)) != -1) {
                output.write(data, 0, byteReaded);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stretches to exactly reqW by reqH without keeping the aspect ratio: 1000x500 to 200x200
     * scales x by 0.2 and y by 0.4. Passing false turns off bilinear filtering. quality goes
     * straight to the JPEG encoder, 0 to 100. Both bitmaps are recycled at the end.
     */
    public void saveScaledJpeg(String src, String dst, int reqW, int reqH, int quality) {
        Bitmap bm = null;
        try {
            bm = decodeFile(src);
            if (bm == null) {
                return;
            }
            int w = bm.getWidth();
            int h = bm.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(((float) reqW) / w, ((float) reqH) / h);
            Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, w, h,
                    matrix, false);
            File dstJpeg = new File(dst);
            FileOutputStream fos = new FileOutputStream(dstJpeg);
            if (resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                    fos)) {
                fos.flush();
                fos.close();
            }
            if (bm != null) {
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
            }
            if (resizedBitmap != null) {
                if (!resizedBitmap.isRecycled()) {
                    resizedBitmap.recycle();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * External storage is tried first; the internal directory is used only when that gives null.
     * mkdir creates only the last path level.
     */
    public static File getCacheDirectory(Context context, String cData) {
        File appCacheDir = getExternalCacheDirectory(context, cData);
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, cData);
        }
        if (appCacheDir != null && !appCacheDir.exists()) {
            appCacheDir.mkdir();
        }
        return appCacheDir;
    }

    private static File getExternalCacheDirectory(Context context, String cData) {
        File appCacheDir = null;
        // Runs only when external storage is mounted; otherwise null is returned so the caller
        // falls back. An empty cData uses the app's external cache dir, and any other value uses
        // the external files dir of that name. When the platform returns null, a path under
        // Android/data/<package>/cache/ is built by hand.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(cData)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                appCacheDir = context.getExternalFilesDir(cData);
            }
            if (appCacheDir == null) {
                appCacheDir = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/cache/" + cData);
            }
            if (appCacheDir != null && !appCacheDir.exists()) {
                appCacheDir.mkdir();
            }
        }
        return appCacheDir;
    }

    private static File getInternalCacheDirectory(Context context, String cData) {
        File appCacheDir = null;
        // An empty cData picks the internal cache directory; otherwise a subdirectory named cData
        // inside the internal files directory.
        if (TextUtils.isEmpty(cData)) {
            appCacheDir = context.getCacheDir();
        } else {
            appCacheDir = new File(context.getFilesDir(), cData);
        }
        if (appCacheDir != null) {
            if (!appCacheDir.exists()) {
                appCacheDir.mkdir();
            }
        }
        return appCacheDir;
    }


    /**
     * A plain file with the directory's name is deleted first so the directory can be created in
     * its place.
     */
    public static File getAppDirectory() {
        File dirFile = new File(Environment.getExternalStorageDirectory(), "evnevexGuide");
        if (dirFile.isFile()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return dirFile;
    }

    /**
     * The file is overwritten, not appended, and dirPath must already exist because no directory
     * is created here. As in writeStringToFile, a null or blank str leaves the file emptied,
     * because the output is opened before the null stream is read.
     */
    public static void saveStringToFile(String dirPath, String fname, String str) {
        File theFile = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            theFile = new File(dirPath + File.separator + fname);
            if (!theFile.exists()) {
                theFile.createNewFile();
            }
            is = stringToStream(str);
            fos = new FileOutputStream(theFile);
            byte data[] = new byte[4096];
            int byteReaded = 0;
            while ((byteReaded = is.read(data)) != -1) {
                fos.write(data, 0, byteReaded);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                Logger2.logWarn(e.getMessage());
            }
        }
    }

    /**
     * 读取指定文件夹中的文件转换成String
     */
    public static String readFileToString(String dirPath, String fileName) {
        // Returns the empty string both when the file is missing and when reading fails. Lines are
        // joined without line breaks, and each line is also echoed to standard output.
        String content = "";
        File file = new File(dirPath + File.separator + fileName);
        if (file.exists()) {
            try {
                FileReader reader = new FileReader(file);
                BufferedReader bReader = new BufferedReader(reader);
                StringBuilder sb = new StringBuilder();
                String s = "";
                while ((s = bReader.readLine()) != null) {
                    sb.append(s);
                    System.out.println(s);
                }
                bReader.close();
                reader.close();
                content = sb.toString();
            } catch (Exception e) {
                Logger2.logWarn(e.getMessage());
            }
        }

        return content;
    }
}
