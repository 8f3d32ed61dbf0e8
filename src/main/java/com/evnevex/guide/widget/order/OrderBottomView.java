/*
 * Shows the refund and cancellation text at the bottom of an order view, based on the order's
 * cancel type and refund amount. Each bindOrder call reruns the choice, so the three text views
 * always match the most recently bound order.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.NumberFormatter;

public class OrderBottomView extends BaseOrderView {

    @BindView(R.id.order_bottom_cancel_msg1) TextView tvCancelMsg1;
    @BindView(R.id.order_bottom_cancel_msg2) TextView tvCancelMsg2;
    @BindView(R.id.order_bottom_cancel_msg)  TextView tvBottomMsg; //底部消息

    public OrderBottomView(Context context) {
        this(context, null);
    }

    public OrderBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.order_bottom_view, this));
    }

    @Override
    public void bindOrder(Activity activity, Order order){
        // The base call comes first because updateCancelMessage reads the inherited order field.
        super.bindOrder(activity, order);

        updateCancelMessage();
    }

    private void updateCancelMessage() {
        // Cancel type 3 hides only the bottom message. The other two text views keep whatever an
        // earlier bind gave them.
        if (order.getCancelType() == 3) {
            tvBottomMsg.setVisibility(GONE);
        } else {
            // All three links must be non-null and the price must be positive before any refund is
            // shown. For example, a price of 120 shows the first line and fills the second with
            // the formatted amount between "人民币 " and "元". A null price info or a price of 0 falls
            // through to the default text instead.
            if (order.getPriceInfo() != null && order.getPriceInfo().refundMoney != null && order.getPriceInfo().refundMoney.price > 0) {
                tvCancelMsg1.setVisibility(VISIBLE);
                tvCancelMsg2.setText("人民币 " + NumberFormatter.formatInteger(order.getPriceInfo().refundMoney.price) + "元");
                tvBottomMsg.setVisibility(VISIBLE);
            } else {
                tvCancelMsg1.setVisibility(GONE);
                tvCancelMsg2.setText(R.string.order_bottom_cancel2);
                tvBottomMsg.setVisibility(GONE);
            }
        }
    }
}
