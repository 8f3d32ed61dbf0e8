/*
 * Receives upload progress and the result; onSuccess gets the stored key path, not a full URL.
 */
package upload;

public abstract class UploadListener {

    public void onStart() {
    }

    public void onProgress(long totalLength, long progress, boolean isDone) {
    }

    public abstract void onSuccess(String url);

    public abstract void onError(String error);
}
