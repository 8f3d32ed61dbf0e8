/*
 * Shows an order the guide is serving and reloads it from the server after every status step,
 * successful voucher upload and error. onCreate reads the order number from the superclass's
 * savedBundle and starts the first load. loadOrderData sends an OrderDetailRequest and hands an
 * Order reply to showOrder, which builds the content views once, binds every view to the order and
 * shows the push reminder at most once. The menu and journey overlays are opened from the header
 * and the views, and the back key closes them before it closes the screen.
 */
package com.evnevex.guide.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.ToastUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.order.BaseOrderView;
import com.evnevex.guide.widget.order.OrderAddressView;
import com.evnevex.guide.widget.order.OrderAssessmentView;
import com.evnevex.guide.widget.order.OrderCarpoolView;
import com.evnevex.guide.widget.order.OrderConstactView;
import com.evnevex.guide.widget.order.OrderDetailMenuView;
import com.evnevex.guide.widget.order.OrderDetailPickUpExtendView;
import com.evnevex.guide.widget.order.OrderDetailTopContractCarNewView;
import com.evnevex.guide.widget.order.OrderJourneyNewView;
import com.evnevex.guide.widget.order.OrderMainView;
import com.evnevex.guide.widget.order.OrderApplyPriceView;
import com.evnevex.guide.widget.order.OrderReminderView;
import com.evnevex.guide.widget.order.OrderThingsView;
import com.evnevex.guide.widget.order.OrderWorkDoView;

import api.request.OrderDetailRequest;

/**
 * 服务中订单详情: an order the guide has taken. Extras: order_no, order_type, and from a push
 * order_alert and key_source. The bottom bar (OrderWorkDoView) takes the order through its service
 * steps; each step reloads the detail. The header's menu opens OrderDetailMenuView.
 */
public class WorkCharterOrderDetailActivity extends OrderInfoActivity {

    /** The voucher upload screen opened by the views answers under this code. */
    static final int REQUEST_CODE_UPLOAD_PROVE = 5001;

    /**
     * Bottom action bar; the status listener set in onCreate reloads the order after each of its
     * steps.
     */
    @BindView(R.id.order_work_do_view)
    OrderWorkDoView workDoView;
    @BindView(R.id.order_detail_menu_view)
    OrderDetailMenuView menuView;
    @BindView(R.id.order_work_reminder_view)
    OrderReminderView reminderView;
    @BindView(R.id.work_order_journey_view)
    OrderJourneyNewView journeyView;

    /**
     * Made in code on the first showOrder, so this is null until the first reply arrives; the
     * other content views sit in superclass fields.
     */
    OrderDetailTopContractCarNewView topView;
    OrderConstactView constactView;
    OrderApplyPriceView applyPriceView;

    /**
     * The detail request is built from this value; it stays null when savedBundle is null.
     */
    String orderNo;
    /**
     * Non-empty only when a push asked for attention; it is cleared once the reminder has been
     * shown.
     */
    String orderAlert;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_charter_order_detail;
    }

    @Override
    Context getContext2() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedBundle comes from the superclass; when it is null, both fields keep their null
        // defaults.
        if (savedBundle != null) {
            orderNo = savedBundle.getString(KEY_ORDER_NO);
            orderAlert = savedBundle.getString("order_alert");
        }
        // The reminder view gets the activity before any load can make it visible.
        reminderView.setActivity(this);
        // Every status change reloads, whatever the refresh flag says, so the bar and the content
        // are bound again with the server's new state.
        workDoView.setStatusListener(new BaseOrderView.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean refresh) {
                loadOrderData();
            }
        });
        // First load; the content views appear only once its reply reaches showOrder.
        loadOrderData();
    }

    @Override
    public void loadOrderData() {
        // Failures go to the ErrorHandlingCallback base; onResponse acts only on an Order, so any
        // other result leaves the screen unchanged.
        ApiRequest apiRequest = new ApiRequest(this, new OrderDetailRequest(orderNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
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
        // Stored first so that showMenu, showJourneyDetail and getUnitPrice see the latest order.
        this.order = order;
        // A null mainView marks the first load; later loads skip creation and only bind again.
        if (mainView == null) {
            topView = new OrderDetailTopContractCarNewView(this);
            topView.setOnMenuItemClickListener(new OrderDetailTopContractCarNewView.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick() {
                    showMenu();
                }
            });
            mainView = new OrderMainView(this, null);
            pickUpExtendView = new OrderDetailPickUpExtendView(this, null);
            addressView = new OrderAddressView(this, null);
            constactView = new OrderConstactView(this);
            constactView.setCopyTarget(new BaseOrderView.OnCopyListener() {
                @Override
                public void copyText(String text, int type) {
                    copyToClipboard(text);
                }

                @Override
                public void copyContact(String content, String name, int type) {
                    // The contact views pass the person first and the account (WeChat id) second.
                    copyToClipboard(name);
                }
            });
            carpoolView = new OrderCarpoolView(this, null);
            applyPriceView = new OrderApplyPriceView(this, null);
            thingsView = new OrderThingsView(this, null);
            assessmentView = new OrderAssessmentView(this, null);
            // The notes view is part of the layout; the others go around it, in reading order.
            int index = orderDetailScrollerContent.indexOfChild(orderNotesView);
            // When the notes view is not a child of the scroller, the views are appended at the
            // end.
            if (index < 0) {
                index = orderDetailScrollerContent.getChildCount();
            }
            // The order of this array is the order on screen, counting down from the notes view's
            // old position.
            View[] views = {topView, mainView, pickUpExtendView, addressView, constactView, carpoolView, applyPriceView, thingsView};
            for (View view : views) {
                // index++ puts each next view one place lower; with notes at 2, topView lands at 2
                // and thingsView at 9, and notes is pushed down to 10.
                orderDetailScrollerContent.addView(view, index++);
            }
            // When the notes view was found, index now equals its new position, so index + 1 puts
            // the assessment just after it (11 in the example).
            orderDetailScrollerContent.addView(assessmentView, index + 1);
        }
        // Every load binds every view, including the notes view and the bottom bar from the
        // layout, so each one shows the order just received.
        bindOrderView(topView, order);
        bindOrderView(mainView, order);
        bindOrderView(pickUpExtendView, order);
        bindOrderView(addressView, order);
        bindOrderView(constactView, order);
        bindOrderView(carpoolView, order);
        bindOrderView(applyPriceView, order);
        bindOrderView(thingsView, order);
        bindOrderView(orderNotesView, order);
        bindOrderView(assessmentView, order);
        bindOrderView(workDoView, order);
        // The menu gets the new order on every load, not only when it is opened.
        menuView.setmOrder(order);
        // A push that asks for attention shows the arrival reminder once.
        if (!TextUtils.isEmpty(orderAlert)) {
            // Cleared before showing, so later reloads from status steps don't show the reminder
            // again.
            orderAlert = null;
            reminderView.setDate(order);
            reminderView.setVisibility(View.VISIBLE);
        }
        // Runs on every load, after all the views hold the new order.
        setAttachmentJobs();
        onOrderBound();
        onRetry2();
    }

    void copyToClipboard(String text) {
        // Null or empty text copies nothing and shows no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast("已复制");
    }

    void showMenu() {
        // Before the first reply there is no order, so the menu stays closed.
        if (order == null) {
            return;
        }
        menuView.setmOrder(order);
        menuView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the order, so the screen shows what the server holds now.
     */
    @Override
    public void showError() {
        loadOrderData();
    }

    /**
     * The charter's journey, read only: the confirm bar of the offered order is hidden.
     */
    public void showJourneyDetail() {
        // Nothing opens before the first reply has set the order.
        if (order == null) {
            return;
        }
        // Service mode is the read-only form named in the comment above.
        journeyView.setService(true);
        journeyView.bindOrder(order, this);
        journeyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful upload reloads; a cancelled return leaves the screen as it is.
        if (requestCode == REQUEST_CODE_UPLOAD_PROVE && resultCode == RESULT_OK) {
            loadOrderData();
        }
    }

    @Override
    public void onBackPressed() {
        // An open attachment pop-up takes the back press first.
        if (dismissAttachmentPop()) {
            return;
        }
        // The menu is checked before the journey, and each press closes only the first visible
        // overlay.
        View[] overlays = {menuView, journeyView};
        for (View overlay : overlays) {
            if (overlay.getVisibility() == View.VISIBLE) {
                overlay.setVisibility(View.GONE);
                return;
            }
        }
        // With no overlay open, the screen closes as usual.
        super.onBackPressed();
    }
}
