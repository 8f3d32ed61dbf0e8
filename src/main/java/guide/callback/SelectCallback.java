/*
 * ListView2 extension that reports user status for the item at a position.
 */
package guide.callback;

import mvp.ListView2;

public interface SelectCallback extends ListView2 {
    void reportUserStatus(int position);
}
