/*
 * Base for upload strategies that stores the params and the listener; UploadManager calls start,
 * and cancel when asked.
 */
package upload;

public abstract class UploadTask{
    protected UploadListener listener;
    protected UploadParams params;

    public UploadTask(UploadParams params,UploadListener listener) {
        this.params = params;
        this.listener = listener;
    }

    abstract void start();

    abstract void cancel();
}
