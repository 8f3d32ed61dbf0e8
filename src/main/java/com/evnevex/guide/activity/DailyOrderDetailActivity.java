/*
 * Shows one order's details through OrderStrokeView. start puts the order number in the launch
 * intent and also keeps the Order in a static field. onCreate binds that cached order when it has
 * an order number, and otherwise fetches the order by number and binds the response. The number
 * survives recreation through saved state, and onDestroy clears the static cache.
 */
package com.evnevex.guide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.order.OrderStrokeView;

import api.request.OrderDetailRequest;

/**
 * 订单详情
 */
public class DailyOrderDetailActivity extends BaseMessageHandlerActivity {

    public static final String EXTRA_ORDER_NO = "key_order_no";
    String orderNo;
    /**
     * Shared between start, the fetch callback and onCreate so a passed order can be shown without
     * a network call; cleared in onDestroy.
     */
    static Order currentOrder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_info_stroke_layout)
    OrderStrokeView orderStrokeView;

    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, DailyOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, order.getOrderNo());
        context.startActivity(intent);
        currentOrder = order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Saved state wins over the intent so a recreated activity keeps the same order number.
        if (savedInstanceState != null) {
            orderNo = savedInstanceState.getString(EXTRA_ORDER_NO);
        } else {
            orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        }
        // The cached order is used only if it has a non-empty order number; anything else falls
        // through to a fetch by orderNo.
        if (currentOrder != null && !TextUtils.isEmpty(currentOrder.getOrderNo())) {
            orderStrokeView.bindOrder(DailyOrderDetailActivity.this, currentOrder);
        } else {
            onRetry2();
        }
    }

    /**
     * Requests the order by orderNo; on success the result is cast to Order, stored in the static
     * cache and bound to the view.
     */
    private void onRetry2() {
        OrderDetailRequest request = new OrderDetailRequest(orderNo);
        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                currentOrder = (Order) result;
                orderStrokeView.bindOrder(DailyOrderDetailActivity.this, currentOrder);
            }
        }).execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_orderdetail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the order number is saved; the order itself comes back from the static cache or a
        // new fetch.
        if (outState != null) {
            outState.putString(EXTRA_ORDER_NO, orderNo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static cache here keeps a later launch that skips start from showing a
        // previous order.
        clearCurrentOrder();
    }

    private void clearCurrentOrder() {
        currentOrder = null;
    }

}
