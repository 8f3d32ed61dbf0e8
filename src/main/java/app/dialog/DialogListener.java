/*
 * Receives the show and dismiss requests that DialogManager forwards.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogListener {
    void onShow(Dialog dialog);
    void onDismiss();
}
