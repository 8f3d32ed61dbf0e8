/*
 * Adds no methods to ListView2 and serves only as a distinct type.
 */
package guide.callback;

import mvp.ListView2;

public interface EmptyCallback extends ListView2 {

}
