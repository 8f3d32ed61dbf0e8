/*
 * Static helpers that pick and create the cache directory and copy streams and byte arrays to and
 * from files; they print or log errors instead of throwing them.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public FileUtils() {
    }

    public static String getCacheDirPath(Context context) {
        // Uses the external cache when storage is mounted or not removable, and app files
        // otherwise; mkdir creates only the last level, and the path is returned even if creation
        // fails.
        String cacheDir = "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalCacheDir().getPath() + File.separator + "rms_cache_dir" : context.getFilesDir().getPath() + File.separator + "rms_cache_dir";
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdir();
        }

        return file.getPath();
    }

    /**
     * Differs from getCacheDirPath: DiskCache reads from this directory, while OkHttpCacheEngine
     * writes downloads under getCacheDirPath.
     */
    public static String getInternalCacheDirPath(Context context) {
        String cacheDir = context.getCacheDir().getPath() + File.separator + "rms_cache_dir";
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdir();
        }

        return file.getPath();
    }

    /**
     * Copies in 1 KiB chunks and truncates any existing file; it closes the input stream too, and
     * on a read or write error it still returns the File, which may be partial or empty.
     */
    public static File writeStreamToFile(InputStream byteStream, String filePath, String fileName) {
        File outFile = new File(filePath, fileName);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(outFile);
            byte[] data = new byte[1024];

            int len;
            while ((len = byteStream.read(data)) != -1) {
                out.write(data, 0, len);
            }

            out.flush();
        } catch (IOException e) {
            Logger2.logError(e.getMessage());
        } finally {
            try {
                if (byteStream != null) {
                    byteStream.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (Exception closeError) {
                Logger2.logError(closeError.getMessage());
            }

        }

        return outFile;
    }

    /**
     * Reads the whole file into memory, so a 2,500-byte file arrives in reads of 1000, 1000 and
     * 500 bytes; a missing or unreadable file yields null.
     */
    public static byte[] readFileBytes(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];

            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }

            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes through a buffer and returns the File object even when the write failed.
     */
    public static File writeBytesToFile(byte[] data, String filePath) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        File file = null;

        try {
            file = new File(filePath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            fos.flush();
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream also closes fos, so the second close below has nothing
            // left to release.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return file;
    }
}
