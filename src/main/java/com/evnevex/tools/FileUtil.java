/*
 * Moves data between streams, files, strings, byte arrays and bitmaps. Typical paths are
 * openUrlStream feeding saveStreamToFile, and decodeBitmapFromUri reading bytes through
 * readStreamToBytes into decodeBitmapBytes. readAssetAsString uses readStreamToString, and
 * writeStringToFile turns text into a stream with stringToStream. The class keeps no state, but
 * some methods are instance methods and need a FileUtil object. Most failures are printed or
 * logged and turned into null, false or an empty result instead of being thrown.
 */
package com.evnevex.tools;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.albetor.sdk.instrumentation.HttpInstrumentation;
import com.albetor.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

@Instrumented
public class FileUtil {
    /**
     * Returns true only if the directory already existed. mkdirs also creates any missing parent
     * folders, and its result is ignored.
     */
    public static boolean ensureDirectory(String directory) {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
            return false;
        }
        return true;
    }

    /**
     * Returns the existing file or a newly created one, ignoring the result of createNewFile; null
     * is returned only if building the File or creating it on disk throws.
     */
    private File createFile(String directory, String fileName) {
        try {
            File file = new File(directory, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The directory is created first if missing. The input stream is read to its end but not
     * closed here, and progressDialog must be non-null.
     */
    public File saveStreamToFile(String directory, String fileName, InputStream in, ProgressDialog progressDialog) {
        OutputStream out = null;
        File file = null;
        try {
            ensureDirectory(directory);
            file = createFile(directory, fileName);
            out = new FileOutputStream(file);
            int byteread = 0;
            int value = 0;
            byte[] buffer = new byte[1024 * 4];
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
                value += byteread;
                // Progress is the running byte total, not a percentage: a 10,000-byte stream read
                // in full 4,096-byte chunks reports 4096, 8192, then 10000, so the dialog's max
                // should be the stream length.
                progressDialog.setProgress(value);
            }
            out.flush();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            if (file != null) {
                // A partly written file is removed so no truncated copy is left behind.
                file.delete();
            }
            file = null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        // Returns null after an IOException, or if the file could not be created.
        return file;
    }

    /**
     * Returns null on any failure, such as a malformed URL or a failed connection; the caller owns
     * the returned stream and must close it.
     */
    public InputStream openUrlStream(String path) {
        URL url;
        InputStream in = null;
        try {
            url = new URL(path);
            URLConnection conn = HttpInstrumentation.openConnection(url);
            in = conn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * Returns null for a null stream or a read error; closing the reader also closes the input
     * stream.
     */
    public static String readStreamToString(InputStream in) {
        BufferedReader reader = null;
        String str = null;
        try {
            if (in != null) {
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    // readLine drops line terminators, so lines are joined with nothing between
                    // them: "a\nb" becomes "ab".
                    buffer.append(line);
                }
                str = buffer.toString();
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads in 5 KB blocks until the end of the stream and closes the input stream afterwards; any
     * read error returns null.
     */
    public static byte[] readStreamToBytes(InputStream in) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] b = new byte[5 * 1024];
            int length;
            while ((length = in.read(b)) != -1) {
                output.write(b, 0, length);
            }
            return output.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                output.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String readAssetAsString(Application application, String name) {
        try {
            // Returns "" if the asset cannot be opened, but a read failure inside
            // readStreamToString gives null instead.
            return readStreamToString(application.getAssets().open(name));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public Bitmap decodeBitmapFile(String path) {
        return BitmapFactory.decodeFile(path);
    }


    /**
     * Null or whitespace-only text yields null; any other text becomes its UTF-8 bytes.
     */
    private static InputStream stringToStream(String string) {
        if (string == null || string.trim().equals(""))
            return null;
        try {
            return new ByteArrayInputStream(string.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the directory if needed and writes the UTF-8 bytes of string, appending when append
     * is true and overwriting otherwise. All exceptions are swallowed. For null or blank text,
     * stringToStream returns null and the read throws, so the file may exist but receives nothing.
     */
    public static void writeStringToFile(String directory, String fileName, String string, boolean append) {
        ensureDirectory(directory);
        String path = directory + File.separator + fileName;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
                file = new File(path);
            }
            InputStream in = stringToStream(string);
            FileOutputStream out = new FileOutputStream(file, append);
            byte[] inBuff = new byte[4096];
            int readalloutBuff = 0;
            while ((readalloutBuff = in.read(inBuff)) != -1) {
                out.write(inBuff, 0, readalloutBuff);
            }
            out.flush();
            out.close();
        } catch (Exception e) {
        }
    }

    public static Bitmap decodeBitmapStream(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null)
            return null;
        Bitmap newBitmap;
        Matrix mMatrix = new Matrix();
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // Height keeps the aspect ratio with integer division: an 800×600 bitmap scaled to width
        // 400 gets newHeight 400*600/800 = 300, a scale of 0.5 on both axes.
        int newHeight = width * oldHeight / oldWidth;
        mMatrix
                .postScale((float) width / (float) oldWidth,
                        (float) newHeight / (float) oldHeight);
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight,
                mMatrix, true);
        // The source is recycled whenever a new bitmap was made, so callers must not use the
        // passed bitmap afterwards.
        if (bitmap != null && newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static Bitmap scaleBitmapToHeight(Bitmap bitmap, int height) {
        if (bitmap == null)
            return null;
        Matrix mMatrix = new Matrix();
        Bitmap newBitmap;
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        // Mirrors the width rule: a 1000×500 bitmap scaled to height 250 gets newWidth
        // 250*1000/500 = 500, so sx and sy are both 0.5.
        int newWidth = height * oldWidth / oldHeight;
        float sx = (float) newWidth / (float) oldWidth;
        float sy = (float) height / (float) oldHeight;
        mMatrix
                .postScale(sx, sy);
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight,
                mMatrix, true);
        if (bitmap != null && newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * The scale factor is used as a plain ratio for both axes, and the source bitmap is not
     * recycled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float size) {
        Matrix mMatrix = new Matrix();
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        mMatrix.postScale(size, size);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight,
                mMatrix, true);
        return newBitmap;
    }

    /**
     * Scales to exactly compressWidth by compressHeight with independent factors, so the aspect
     * ratio is not kept: 2000×1000 to 500×500 uses 0.25 horizontally and 0.5 vertically. The
     * result is written as a JPEG at the given quality to toPath, and both bitmaps are recycled
     * afterwards.
     */
    public void compressBitmapFile(String bitmapPath, String toPath, int
            compressWidth, int compressHeight, int quality) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(bitmapPath);
            if (bitmap == null) {
                return;
            }
            Bitmap newbitmap;
            int oldWidth = bitmap.getWidth();
            int oldHeight = bitmap.getHeight();
            Matrix mMatrix = new Matrix();
            mMatrix
                    .postScale((float) compressWidth / (float) oldWidth,
                            (float) compressHeight / (float) oldHeight);
            newbitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight,
                    mMatrix, false);
            File file = new File(toPath);
            FileOutputStream fos = new FileOutputStream(file);

            // The stream is flushed and closed only when compress returns true.
            if (newbitmap.compress(Bitmap.CompressFormat.JPEG,
                    quality,
                    fos)) {
                fos.flush();
                fos.close();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (newbitmap != null && !newbitmap.isRecycled()) {
                newbitmap.recycle();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any existing file is deleted first, so the call overwrites. The stream is closed afterwards,
     * and false is returned if opening the file failed.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String dirPath, String fileName) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        final File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            String path = dirPath + File.separator + fileName;
            final File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            fos = new FileOutputStream(path);

            // Quality 100 is the highest JPEG setting, and compress's own result becomes the
            // return value.
            return bitmap.compress(format, 100, fos);
        } catch (FileNotFoundException e) {

            // Logged through Logger2 as a warning rather than printed.
            Logger2.logWarn(e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Deletes any existing file first, creates the directory if missing and writes the whole array
     * in one call. An IOException is logged as a warning and the method returns without signalling
     * failure.
     */
    public static void writeBytesToFile(byte[] bytes, String dirPath, String fileName) {
        File dir = new File(dirPath);


        File file = new File(dirPath, fileName);
        file.delete();
        FileOutputStream output;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file.createNewFile();
            output = new FileOutputStream(file);
            output.write(bytes);
            output.close();
        } catch (IOException e) {
            Logger2.logWarn(e.getMessage());
        }

    }


    public static Bitmap decodeBitmapFromUri(Context context, Uri uri) {
        Bitmap mBitmap = null;
        try {
            // The Uri is parsed again from its string form before it is opened; any failure,
            // including a null stream or a decode error, yields null.
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri.toString()));
            byte[] data = readStreamToBytes(in);
            mBitmap = decodeBitmapBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    public static Bitmap decodeBitmapBytes(byte[] data) {
        try {
            Bitmap bitmap;
            // Arrays over 1,048,576 bytes are decoded with inSampleSize 5, which shrinks each
            // dimension to save memory. For example, a 2,000,000-byte array takes this path, while
            // a 500,000-byte one is decoded at full size.
            if (data.length > 1048576) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 5;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } else {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            return bitmap;
        } catch (OutOfMemoryError outOfMemoryError) {
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
