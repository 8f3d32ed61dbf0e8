/*
 * Singleton that starts an upload by building the given UploadTask subclass through reflection and
 * then calling start. Only the latest task is kept, so cancel acts on that one.
 */
package upload;

public class UploadManager {

    private static UploadManager instance;
    UploadTask task;

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    private UploadManager() {
    }

    public void upload(Class<? extends UploadTask> clazz, UploadParams params, UploadListener listener) {
        try {
            // getConstructor finds only public constructors, so each subclass needs a public
            // (UploadParams, UploadListener) constructor. Failures are printed and the listener is
            // not told.
            task = clazz.getConstructor(new Class[]{UploadParams.class, UploadListener.class}).newInstance(new Object[]{params, listener});
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        if (task != null)
            task.cancel();
    }
}
