/*
 * Streams a file as an OkHttp request body in fixed-size segments, posting progress to a callback
 * as it goes. The length comes from the file itself. writeTo copies segment by segment while
 * counting bytes, and postProgress hands each update to the main looper so the callbacks run on
 * the UI thread.
 */
package tk.hongbo.network.request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import tk.hongbo.network.callback.RXUpLoadCallback;

/**
 * The body of a file upload: streams the file and reports the bytes written to the callback on
 * the main thread (the file itself is passed as the callbacks' data).
 */
public class RetrofitRequestBody extends RequestBody {

    /**
     * The number of bytes requested per read; a read may return fewer.
     */
    private static final int SEGMENT = 8192;

    private final File file;
    private final MediaType mediaType;
    private final RXUpLoadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RetrofitRequestBody(File file, MediaType mediaType, RXUpLoadCallback callback) {
        this.file = file;
        this.mediaType = mediaType;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        // The file's current length, which is 0 for a missing file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        long written = 0;
        int lastPercent = -1;
        Source source = Okio.source(file);
        try {
            Buffer buffer = new Buffer();
            long read;
            // Each read moves up to SEGMENT bytes into the buffer, and write drains exactly that
            // many into the sink.
            while ((read = source.read(buffer, SEGMENT)) != -1) {
                sink.write(buffer, read);
                written += read;
                // For a 20000-byte file read in full segments, progress goes 40, 81 and 100; an
                // empty file writes nothing and posts nothing.
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                // Progress is posted once per whole percent, and always for the last segment.
                if (percent != lastPercent || written == total) {
                    lastPercent = percent;
                    postProgress(percent, written, total);
                }
            }
        } finally {
            source.close();
        }
    }

    private void postProgress(final int percent, final long length, final long total) {
        // Without a callback the upload still runs, but no progress is posted.
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both overloads get the same update: the float form gets the bytes written and
                // the total, the int form gets the total and whether every byte is written.
                callback.onProgress(file, (float) percent, length, total);
                callback.onProgress(file, percent, total, length == total);
            }
        });
    }
}
