/*
 * Binds orders to received-order rows: ReceivedOrderViewHolder fills the shared fields, then
 * bindPrice sets the guide price, an optional local-currency price and a float-price marker. The
 * context passed in is handed on to the holder's bindItem.
 */
package com.evnevex.guide.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.adapter.viewholder.ReceivedOrderViewHolder;
import com.evnevex.guide.data.bean.SimpleListOrderBean;

public class ReceivedOrderAdapter extends BaseQuickAdapter {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder((ReceivedOrderViewHolder) helper, (SimpleListOrderBean) item);
    }

    public ReceivedOrderAdapter(Context context) {
        super(R.layout.received_order_list_item, null);
        this.context = context;
    }

    protected void bindOrder(ReceivedOrderViewHolder vh, SimpleListOrderBean order) {
        vh.bindItem(context, order);
        bindPrice(vh,order);
    }

    private void bindPrice(ReceivedOrderViewHolder vh,SimpleListOrderBean order){
        // Any exception while setting the price views is caught and dropped, so the steps after
        // the failing one are skipped without the error leaving this method.
        try {
            vh.mPrice.setText("人民币 " + order.getPriceGuideFormat());
            // Local price text is set when present; otherwise it is cleared.
            if (order.getPriceGuideLocal() != null) {
                vh.mPriceLocal.setText(order.getPriceGuideLocal().getCurrency() + " " + order.getPriceGuideLocal().getPriceFormat());
            } else {
                vh.mPriceLocal.setText("");
            }
            // Only an isFloatPrice of exactly 1 shows the increase marker; every other value hides
            // it.
            if (order != null && 1 == order.getIsFloatPrice()) {
                vh.mIncrease.setVisibility(View.VISIBLE);
            } else {
                vh.mIncrease.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
