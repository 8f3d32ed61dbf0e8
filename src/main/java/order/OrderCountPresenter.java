/*
 * Sends a TakingConfirmRequest for one order and user, then shows the returned integer as the
 * order count.
 */
package order;

import api.request.TakingConfirmRequest;
import api.request.BaseRequest;

import callback2.OrderCountView;

import mvp.BasePresenter;

public class OrderCountPresenter extends BasePresenter<Integer, OrderCountView> {

    public void loadOrderCount(String orderId, String userId) {
        request(false, new TakingConfirmRequest(orderId, userId));
    }

    @Override
    public void onSuccess(BaseRequest request, Integer count) {
        // The base handler runs first, and the count, which may be null, is shown only while the
        // view is attached.
        super.onSuccess(request, count);
        if (!isViewDetached()) {
            getView().showOrderCount(count);
        }
    }
}
