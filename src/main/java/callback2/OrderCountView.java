/*
 * View contract that shows an order count and inherits LoadingView's loading behaviour.
 */
package callback2;

import mvp.LoadingView;

public interface OrderCountView extends LoadingView {

    void showOrderCount(Integer count);
}
