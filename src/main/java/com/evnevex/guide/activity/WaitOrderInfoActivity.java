/*
 * Shows an order offered to the guide and handles accepting or refusing it. The order is fetched
 * by number, and showOrder creates the shared detail views once, then rebinds every view on each
 * load into fields inherited from OrderInfoActivity. The journey, price panel and confirm sheet
 * are overlays that are shown over the page, and back closes them one at a time. A raised price
 * comes back from OrderPriceIncreaseActivity in onActivityResult and reopens the confirm sheet;
 * acceptOrder then hands the chosen span to OrderWaitDoView.
 */
package com.evnevex.guide.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.OrderGuidePriceListBean;
import com.evnevex.guide.data.entity.GuideCar;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.order.ConfirmOrderView;
import com.evnevex.guide.widget.order.OrderAddressView;
import com.evnevex.guide.widget.order.OrderCarpoolView;
import com.evnevex.guide.widget.order.OrderDetailPickUpExtendView;
import com.evnevex.guide.widget.order.OrderJourneyNewView;
import com.evnevex.guide.widget.order.OrderMainView;
import com.evnevex.guide.widget.order.OrderPriceIncreaseView;
import com.evnevex.guide.widget.order.OrderThingsView;
import com.evnevex.guide.widget.order.OrderTopView;
import com.evnevex.guide.widget.order.OrderWaitDoView;

import api.request.GuidePriceList;
import api.request.OrderDetail;
import api.request.RefuseDelivery;

/**
 * 待接单订单详情: an order offered to the guide. Extras: order_no, order_type. The guide picks a
 * car (OrderWaitDoView), may check the journey, may raise the price within the order's span, then
 * confirms (ConfirmOrderView) to accept, or gives the order up.
 */
public class WaitOrderInfoActivity extends OrderInfoActivity {

    @BindView(R.id.wait_order_do_view)
    OrderWaitDoView waitDoView;
    @BindView(R.id.wait_order_confirm_view)
    ConfirmOrderView confirmOrderView;
    @BindView(R.id.wait_order_journey_view)
    OrderJourneyNewView journeyView;
    @BindView(R.id.wait_order_price_increase_view)
    OrderPriceIncreaseView priceIncreaseView;

    /**
     * Not part of the layout; it is created in code on the first showOrder.
     */
    OrderTopView topView;

    /**
     * Read from the superclass's savedBundle under KEY_ORDER_NO; if that bundle is null, it stays
     * null.
     */
    String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_order_info;
    }

    @Override
    Context getContext2() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedBundle != null) {
            orderNo = savedBundle.getString(KEY_ORDER_NO);
        }
        // Both overlays receive the activity before the first load starts.
        confirmOrderView.setActivity(this);
        priceIncreaseView.setActivity(this);
        loadOrderData();
    }

    @Override
    public void loadOrderData() {
        ApiRequest apiRequest = new ApiRequest(this, new OrderDetail(orderNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // Any result that is not an Order is ignored, and the screen stays as it was.
                if (result instanceof Order) {
                    showOrder((Order) result);
                }
            }
        });
        apiRequest.execute();
    }

    /**
     * The content views are made on the first load and bound again on every later one.
     */
    void showOrder(Order order) {
        this.order = order;
        // A null mainView marks the first load. Later loads skip this block and only rebind, so
        // views are never added twice.
        if (mainView == null) {
            topView = new OrderTopView(this, null);
            mainView = new OrderMainView(this, null);
            pickUpExtendView = new OrderDetailPickUpExtendView(this, null);
            addressView = new OrderAddressView(this, null);
            carpoolView = new OrderCarpoolView(this, null);
            thingsView = new OrderThingsView(this, null);
            // The notes view is part of the layout; the others go above it, in reading order.
            int index = orderDetailScrollerContent.indexOfChild(orderNotesView);
            // If the notes view is not in the container, the new views are appended at the end.
            if (index < 0) {
                index = orderDetailScrollerContent.getChildCount();
            }
            View[] views = {topView, mainView, pickUpExtendView, addressView, carpoolView, thingsView};
            for (View view : views) {
                // The index goes up after each insert, which keeps the array order. For example,
                // with notes at index 2, the new views take indices 2 to 7 and notes moves to 8.
                orderDetailScrollerContent.addView(view, index++);
            }
        }
        bindOrderView(topView, order);
        bindOrderView(mainView, order);
        bindOrderView(pickUpExtendView, order);
        bindOrderView(addressView, order);
        bindOrderView(carpoolView, order);
        bindOrderView(thingsView, order);
        // The notes view and waitDoView come from the layout, but they are still rebound on every
        // load.
        bindOrderView(orderNotesView, order);
        bindOrderView(waitDoView, order);
        // These three calls run only after every view holds the new order.
        setAttachmentJobs();
        onOrderBound();
        onRetry2();
    }

    /**
     * Reloads the order, so the screen shows what the server holds now (after a failed accept).
     */
    @Override
    public void showError() {
        loadOrderData();
    }

    public void showJourney() {
        // The order is null until the first load arrives, so the overlay actions return early
        // before then.
        if (order == null) {
            return;
        }
        journeyView.bindOrder(order, this);
        journeyView.setVisibility(View.VISIBLE);
    }

    public void setAcceptGuideCar(GuideCar guideCar) {
        waitDoView.setAcceptGuideCar(guideCar);
    }

    /**
     * The confirm sheet for the chosen car; guidePriceSpan carries the raised price, or is null
     * for the order's own price.
     */
    public void showConfirmOrder(Order.GuidePriceSpan guidePriceSpan) {
        if (order == null) {
            return;
        }
        confirmOrderView.setData(order, waitDoView.getAcceptGuideCar(), guidePriceSpan);
        confirmOrderView.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts with the chosen car; pkCardNumber above 0 uses the guide's PK cards.
     */
    public void acceptOrder(Order.GuidePriceSpan guidePriceSpan, int pkCardNumber) {
        // A card count with no raised price creates an empty span just to carry the cards. For
        // example, (null, 2) sends a new span with 2 cards, while (null, 0) sends null.
        if (guidePriceSpan == null && pkCardNumber > 0) {
            guidePriceSpan = new Order.GuidePriceSpan();
        }
        if (guidePriceSpan != null) {
            // An existing span always has its card count overwritten, even with 0.
            guidePriceSpan.setPkCardNumber(pkCardNumber);
        }
        waitDoView.confirmGuideCar(guidePriceSpan);
    }

    public void giveUpOrder() {
        if (order == null) {
            return;
        }
        RefuseDelivery refuseDelivery = new RefuseDelivery(order.getOrderNo(), order.getAllocatGno(), "");
        new ApiRequest(this, refuseDelivery, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // The screen closes only on success; on failure ErrorHandlingCallback handles the
                // error and the screen stays open.
                finish();
            }
        }).execute();
    }

    /**
     * Asks for a price within the order's span on OrderPriceIncreaseActivity; its result opens the
     * confirm sheet.
     */
    public void requestPriceIncrease() {
        // Without a price span on the order, no raise is offered.
        if (order == null || order.guidePriceSpan == null) {
            return;
        }
        Intent intent = new Intent(this, OrderPriceIncreaseActivity.class);
        intent.putExtra(Order.GuidePriceSpan.SERIAL_KEY, order.guidePriceSpan);
        // The answer comes back in onActivityResult under this same request code.
        startActivityForResult(intent, Order.GuidePriceSpan.REQUEST_CODE_ADDPRICE);
    }

    public OrderPriceIncreaseView getPriceSpanView() {
        return priceIncreaseView;
    }

    /**
     * Shows the in-page price panel with the guides' current quotes; its confirm opens the confirm
     * sheet again.
     */
    public void showPriceSpanView() {
        if (order == null) {
            return;
        }
        GuidePriceList guidePriceList = new GuidePriceList(order.getOrderNo(), order.getAllocatGno());
        new ApiRequest(this, guidePriceList, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                if (result instanceof OrderGuidePriceListBean) {
                    // The panel is shown only when the response is of the expected list type.
                    priceIncreaseView.setVisibility(View.VISIBLE);
                    priceIncreaseView.bind((OrderGuidePriceListBean) result, order);
                }
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking data for null avoids reading extras from a missing intent. A missing span extra
        // still passes null on, which means the order's own price.
        if (requestCode == Order.GuidePriceSpan.REQUEST_CODE_ADDPRICE && resultCode == RESULT_OK && data != null) {
            showConfirmOrder((Order.GuidePriceSpan) data.getSerializableExtra(Order.GuidePriceSpan.SERIAL_KEY));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the attachment popup first, then the first visible overlay in the order
        // confirm, journey, price. For example, with the confirm sheet and the price panel both
        // open, the first press hides the confirm sheet, the second hides the price panel, and the
        // third leaves the screen.
        if (dismissAttachmentPop()) {
            return;
        }
        View[] overlays = {confirmOrderView, journeyView, priceIncreaseView};
        for (View overlay : overlays) {
            if (overlay.getVisibility() == View.VISIBLE) {
                overlay.setVisibility(View.GONE);
                return;
            }
        }
        super.onBackPressed();
    }
}
