/*
 * Saves a download under a fixed directory and file name and reports its progress and result.
 * RetrofitTools calls onStart on the calling thread, saveFile on the io thread, and postNext after
 * the save. saveFile and postNext post through one main-looper handler, so the callbacks arrive on
 * the main thread in the order they were posted.
 */
package tk.hongbo.network.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Callback of RetrofitTools.rxDownload: the file is written as destFileName in destFileDir; every
 * callback runs on the main thread and gets the download URL as data.
 */
public abstract class RxFileCallBack {

    private final String destFileDir;
    private final String destFileName;
    /**
     * A single handler for both progress and the result keeps them in posting order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RxFileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart(Object data) {
    }

    public abstract void onNext(Object data, File file);

    public void onProgress(Object data, float percent, long length, long contentLength) {
    }

    public abstract void onError(Object data, Exception exception);

    public void onCancel(Object data, Exception exception) {
    }

    /**
     * Writes the body to the destination file (on the calling, background thread) and posts the
     * progress, once per whole percent, to the main thread.
     */
    public File saveFile(final Object data, ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        // An existing directory is used as it is; one that cannot be created fails the download
        // before any byte is read.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destFileDir);
        }
        // An existing file with this name is overwritten.
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length.
        final long total = body.contentLength();
        long length = 0;
        int lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = new java.io.FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                length += read;
                // Integer division gives whole percents: for 20000 bytes read in 8192-byte chunks,
                // progress goes 40, 81, 100; with an unknown length it stays at 0.
                int percent = total > 0 ? (int) (length * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(data, percent, length, total);
                }
            }
            out.flush();
        } finally {
            // The streams and the body are closed whether the copy ends normally or fails.
            out.close();
            in.close();
            body.close();
        }
        // Skipped when a known length already reached 100; an empty body of length 0 also ends
        // here, posting 100 with 0 of 0.
        if (lastPercent != 100) {
            // An unknown length (-1) reports its end only here, with the bytes received as total.
            postProgress(data, 100, length, length);
        }
        return file;
    }

    /**
     * Hands the saved file to onNext through the handler that posted its progress, so it comes
     * after the last progress.
     */
    public void postNext(final Object data, final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onNext(data, file);
            }
        });
    }

    private void postProgress(final Object data, final float percent, final long length, final long contentLength) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(data, percent, length, contentLength);
            }
        });
    }
}
