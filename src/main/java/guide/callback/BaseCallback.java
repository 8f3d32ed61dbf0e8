/*
 * Marker interface that adds nothing beyond what it inherits from ListView2.
 */
package guide.callback;

import mvp.ListView2;

public interface BaseCallback extends ListView2 {
}
