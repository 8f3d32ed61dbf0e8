/*
 * Receives download events with no-op defaults; on cancel, DownloadManager calls the
 * package-private reset, not onCancel.
 */
package download;

import java.io.File;

public abstract class DownloadListener {

    void reset() {
    }

    public void onStart() {
    }

    public void onProgress(long totalLength, long progress) {
    }

    public abstract void onSuccess(File saveFile);

    public abstract void onError(String error);

    public void onCancel() {
    }

    public void onFinish() {
    }
}
