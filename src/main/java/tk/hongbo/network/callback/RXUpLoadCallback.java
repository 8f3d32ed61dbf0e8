/*
 * Receives upload progress and the outcome. Only the int-percent onProgress must be implemented;
 * the other methods default to doing nothing.
 */
package tk.hongbo.network.callback;

import okhttp3.Call;

/**
 * Callback of RetrofitTools.rxUploadForAli, called on the main thread. Progress comes from the
 * upload body (data: the file), the outcome from the request (data: the upload URL); onNext
 * receives the finished call and the response text.
 */
public abstract class RXUpLoadCallback {

    public void onProgress(Object data, float percent, long length, long contentLength) {
    }

    /**
     * Receives the same update as the float form, with totalSize set to the file length and isDone
     * true once every byte is written.
     */
    public abstract void onProgress(Object data, int percent, long totalSize, boolean isDone);

    public void onNext(Object data, Call response, Object responseObj) {
    }

    public void onError(Object data, Exception exception) {
    }

    public void onCancel(Object data, Exception exception) {
    }
}
