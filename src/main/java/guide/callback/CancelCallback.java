/*
 * ListView2 extension that adds a single onCancel hook for the view.
 */
package guide.callback;

import mvp.ListView2;

public interface CancelCallback extends ListView2 {

    public void onCancel();
}
