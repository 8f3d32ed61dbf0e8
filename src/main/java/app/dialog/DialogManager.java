/*
 * Process-wide singleton that forwards show and dismiss requests to a single registered
 * DialogListener. It never shows or hides a dialog itself, and requests made while no listener is
 * set are dropped.
 */
package app.dialog;

import android.app.Dialog;

public class DialogManager {

    private static DialogManager instance = null;
    private DialogListener callback;

    private DialogManager() {
    }

    /**
     * Replaces any listener set earlier; only the latest one receives calls.
     */
    public void setCallback(DialogListener callback) {
        this.callback = callback;
    }

    public static synchronized DialogManager getInstance() {

        if (instance == null) {
            instance = new DialogManager();
        }

        return instance;

    }
        public void showDialog(Dialog dialog) {
            if (callback != null) {
                callback.onShow(dialog);
            }
        }

        public void dismissDialog() {
            if (callback != null) {
                callback.onDismiss();
            }
        }
    }
