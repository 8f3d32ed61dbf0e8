/*
 * Shows the extra fee requested for an order, but only while the order is finishing, and on tap
 * opens a read-only add-money screen for that order. bindOrder relies on BaseOrderView.bindOrder
 * to store the order in the shared order field, which both the visibility check and the click
 * handler then read. The click handler picks one of two activities by order kind and passes the
 * order number, type code, cost details as JSON and, when available, the host's unit price.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evnevex.guide.utils.NumberFormatter;

import com.google.gson.Gson;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderMoneyAdd2Activity;
import com.evnevex.guide.activity.OrderMoneyAddActivity;
import com.evnevex.guide.activity.WorkOrderInfoActivity;
import com.evnevex.guide.data.entity.Order;

import org.xutils.x;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class OrderApplyPriceView extends BaseOrderView {

    @ViewInject(R.id.order_apply_price_price)
    TextView priceText;

    public OrderApplyPriceView(Context context) {
        this(context, null);
    }

    public OrderApplyPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout; injection must follow so that
        // priceText is bound before bindOrder writes to it.
        View view = inflate(context, R.layout.order_apply_price_view, this);
        x.view().inject(this, view);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // Reads the field set by super.bindOrder; any non-finishing order collapses the view to
        // GONE so it takes no layout space.
        if (this.order.isFinishing()) {
            this.setVisibility(VISIBLE);
            // The apply fee goes through NumberFormatter.formatInteger and gets the yuan sign
            // appended.
            priceText.setText(NumberFormatter.formatInteger(order.getApplyFee())+"元");
        } else {
            this.setVisibility(GONE);
        }
    }
    @Event(R.id.order_apply_price_root)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_apply_price_root:
                // A click before any bindOrder leaves order null, so nothing happens.
                if (order != null) {
                    // The type code is a required extra, so a missing order type shows a toast and
                    // aborts before any intent is built.
                    if (order.getOrderType() == null) {
                        Toast.makeText(YDJApplication.instance, "订单类型为空！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String orderCode = order.getOrderType().getCode();
                    Intent intent = new Intent();
                    intent.putExtra("order_no", order.getOrderNo());
                    intent.putExtra("order_type", orderCode);
                    // Gener orders open OrderMoneyAdd2Activity without a time range; every other
                    // order opens OrderMoneyAddActivity with service start and end times.
                    if (order.isGenerOrder()) {
                        intent.setClass(getContext(), OrderMoneyAdd2Activity.class);
                    } else {
                        intent.setClass(getContext(), OrderMoneyAddActivity.class);
                        intent.putExtra("start_time", order.getServiceTime());
                        intent.putExtra("end_time", order.getServiceEndTime());
                    }
                    // Both targets get the show-only flag and the additional cost details
                    // serialized to JSON.
                    intent.putExtra("key_show_only", true);
                    Gson gson = new Gson();
                    String dailyJson = gson.toJson(order.getAdditionalCostDetails());
                    intent.putExtra("key_show_dayprice", dailyJson);
                    // The unit price extra is added only when the host is WorkOrderInfoActivity;
                    // other hosts omit it.
                    if (getContext() != null && getContext() instanceof WorkOrderInfoActivity) {
                        intent.putExtra("key_unit_price", ((WorkOrderInfoActivity) getContext()).getUnitPrice());
                    }
                    getContext().startActivity(intent);
                }
                break;
        }
    }
}
