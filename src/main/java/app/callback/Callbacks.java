/*
 * Callback contracts for download results: start, typed success, failure, and optional read/total
 * progress.
 */
package app.callback;

public interface Callbacks {

    interface ResultCallback<T> extends Callbacks {
        void onStart();

        void onSuccess(T response);

        void onFailure(Throwable cause);
    }

    interface ProgressCallback<T> extends ResultCallback<T> {
        void onProgress(long read, long total, boolean done);
    }
}
