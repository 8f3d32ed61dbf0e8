/*
 * ListView2 extension that adds a single no-argument onReset notification hook.
 */
package guide.callback;

import mvp.ListView2;

public interface ResetCallback extends ListView2 {

    public void onReset();
}
