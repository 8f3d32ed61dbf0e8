/*
 * Base class for order detail screens, holding the shared scroll, pop-up and broadcast behaviour;
 * subclasses supply loading, error display and a context. onCreate keeps the launch extras, or the
 * bundle saved at the last save, in savedBundle. When an ACTION_ORDER_INFO local broadcast
 * arrives, it reopens the order in WorkCharterOrderDetailActivity with the same order number and
 * type. onRetry2 installs the scroll and touch listeners that pin the notes tab and fade the
 * floating title, and bindOrderView turns an order's status into the matching show call on an
 * order view.
 */
package com.evnevex.guide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.widget.order.BaseOrderView;
import com.evnevex.guide.widget.order.OrderAddressView;
import com.evnevex.guide.widget.order.OrderAssessmentView;
import com.evnevex.guide.widget.order.OrderAttatchmentPopView;
import com.evnevex.guide.widget.order.OrderCarpoolView;
import com.evnevex.guide.widget.order.OrderDetailPickUpExtendView;
import com.evnevex.guide.widget.order.OrderMainView;
import com.evnevex.guide.widget.order.OrderNotesView;
import com.evnevex.guide.widget.order.OrderThingsView;

public abstract class OrderInfoActivity extends BaseMessageHandlerActivity {

    /**
     * Key under which savedBundle is stored on save, so a recreated activity reads the original
     * launch extras back.
     */
    public static final String KEY_BUNDLE_INSTANCE = "key_bundle_instance";

    public static final String KEY_ORDER_TYPE = "order_type";
    public static final String KEY_ORDER_NO = "order_no";

    /**
     * Local broadcast action that makes an open detail screen reload the order.
     */
    public final static String ACTION_ORDER_INFO = "com.evnevex.guide.orderinfo.action";

    @BindView(R.id.order_detail_common_scroller_content)
    LinearLayout orderDetailScrollerContent;

    @BindView(R.id.order_info_notes_layout)
    OrderNotesView orderNotesView;

    @BindView(R.id.order_attatchment_pop_view)
    OrderAttatchmentPopView orderAttatchmentPopView;

    @BindView(R.id.order_pop_viewstub)
    ViewStub commonPopViewStub;
    @BindView(R.id.order_detail_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.order_float_title_layout)
    View orderFloatTitleLayout;
    @BindView(R.id.order_detail_float_note_tab_container)
    FrameLayout order_detail_float_note_tab_container;

    Order order;
    View commonPopView;

    OrderMainView mainView;
    OrderDetailPickUpExtendView pickUpExtendView;
    OrderAddressView addressView;
    OrderCarpoolView carpoolView;
    OrderAssessmentView assessmentView;
    OrderThingsView thingsView;
    Bundle savedBundle;
    View placeholderView;

    /**
     * Supplied by each subclass.
     */
    abstract Context getContext2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the bundle stored by onSaveInstanceState replaces the intent extras.
        if (savedInstanceState != null) {
            savedBundle = savedInstanceState.getBundle(KEY_BUNDLE_INSTANCE);
        } else {
            savedBundle = getIntent().getExtras();
        }
        setupFloatNoteTab();
        setLightStatusBar();
        IntentFilter intentFilter = new IntentFilter(ACTION_ORDER_INFO);
        // Registered on the application context's LocalBroadcastManager and unregistered in
        // onDestroy, so every receiver registered here is removed when the activity is destroyed.
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(orderReceiver, intentFilter);
    }

    private void setupFloatNoteTab() {
        // The notes view is given the container only if it is bound, so it can move its tab into
        // the floating area.
        if (order_detail_float_note_tab_container != null) {
            orderNotesView.setExternalTabContainer(order_detail_float_note_tab_container);
        }
    }

    public void onRetry2() {
        nestedScrollView.setOnScrollChangeListener(scrollListener);
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch to the scroll view; this only checks on each
                // touch whether it can still scroll down.
                if (!ViewCompat.canScrollVertically(view, 1)) {
                    // 滚动到底部
                    onReachBottom();
                }
                return false;
            }
        });

        orderNotesView.setFloatTabClickListener(new OrderNotesView.OnNotesChangeListener() {
            @Override
            public void onTabChanged() {
                try {
                    // Scrolls so the notes view's top sits just under the floating title: top 800
                    // and title height 120 give scrollTo(0, 680).
                    int tabTop = orderNotesView.getTop();
                    if (orderFloatTitleLayout != null) {
                        tabTop -= orderFloatTitleLayout.getMeasuredHeight();
                    }
                    nestedScrollView.scrollTo(0, tabTop);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets an empty scroll listener rather than null, and clears the touch and tab listeners that
     * onRetry2 set.
     */
    public void unbindScrollListeners() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        nestedScrollView.setOnTouchListener(null);
        orderNotesView.setFloatTabClickListener(null);
    }

    @Override
    public void setLightStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Opaque light grey, paired with the light status bar flag so the status bar icons
                // are drawn dark.
                getWindow().setStatusBarColor(0xFFE4E3E4);
            }
        } catch (Exception e) {

        }
    }

    BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the broadcast when the screen is closing or has no order extras to reopen
            // with.
            if (isFinishing()) {
                return;
            }
            if (savedBundle == null) {
                return;
            }
            savedBundle.getString(KEY_ORDER_TYPE);
            // CLEAR_TOP means that if a WorkCharterOrderDetailActivity is already in the task, the
            // activities above it are closed and that instance gets the new extras.
            Intent newIntent = new Intent(OrderInfoActivity.this, WorkCharterOrderDetailActivity.class);
            newIntent.putExtra(KEY_ORDER_NO, savedBundle.getString(KEY_ORDER_NO));
            newIntent.putExtra(KEY_ORDER_TYPE, savedBundle.getString(KEY_ORDER_TYPE));
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
            isFinishing();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(orderReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only a non-null bundle is saved; otherwise a recreated activity has no order extras and
        // ignores the broadcast.
        if (savedBundle != null) {
            bundle.putBundle(KEY_BUNDLE_INSTANCE, savedBundle);
        }
    }

    @OnClick({R.id.order_attatchment_pop_view})
    public void onClick(View view) {
        // Clicks do nothing until a subclass has set order.
        if (order == null) {
            return;
        }
        if (view.getId() == R.id.order_attatchment_pop_view) {
            dismissAttachmentPop();
        }
    }

    public abstract void showError();

    protected void onOrderBound() {

    }

    /**
     * Binds the order first, then applies one state: a missed tag takes priority over the status,
     * and a status not listed leaves the view as bindOrder left it. order must not be null,
     * because its tags are read.
     */
    protected void bindOrderView(final BaseOrderView baseOrderView, final Order order) {
        if (baseOrderView == null) {
            return;
        }
        baseOrderView.bindOrder(this, order);
        if (order.getTags() != null && order.getTags().isMissed()) {
            baseOrderView.showMissed();
        } else {
            switch (order.getOrderStatus()) {
                case INITSTATE:
                    baseOrderView.showInitState();
                    break;
                case AGREE:
                    baseOrderView.showAgree();
                    break;
                case GET:
                    baseOrderView.showGet();
                    break;
                case ARRIVED:
                    baseOrderView.showArrived();
                    break;
                case PICKED_UP:
                    baseOrderView.showPickedUp();
                    break;
                case STROKE_END:
                    baseOrderView.showStrokeEnd();
                    break;
                case NOT_EVALUATED:
                    baseOrderView.showNotEvaluated();
                    break;
                case COMPLETE:
                    baseOrderView.showComplete();
                    break;
                case CANCELLED:
                    baseOrderView.showCancelled();
                    break;
                case COMPLAINT:
                    baseOrderView.showComplaint();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Subclasses load the order here.
     */
    public abstract void loadOrderData();

    public void onScrollUp() {

    }

    public void onScrollDown() {

    }

    public void onReachBottom() {

    }

    NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
            // Both updates use the same vertical offset y.
            updateNotesTab(y);
            updateTitleAlpha(y);
        }
    };

    /**
     * The tab floats once the scroll passes the point where the notes view would slide under the
     * floating title: with top 800 and title height 120, y 681 or more floats it and y 680 or less
     * docks it.
     */
    private void updateNotesTab(int y) {
        try {
            if (order_detail_float_note_tab_container != null) {
                int tabTop = orderNotesView.getTop() - orderFloatTitleLayout.getMeasuredHeight();
                if (y > tabTop) {
                    orderNotesView.moveFloatTab(true);
                } else {
                    orderNotesView.moveFloatTab(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleScrollChange(View view, int oldScrollY, int scrollY) {
        int diff = oldScrollY - scrollY;

        try {
            // 向下滑动
            if (diff > 20)
                onScrollDown();

            // 向上滑动
            if (scrollY - oldScrollY > 20)
                onScrollUp();

            if (!ViewCompat.canScrollVertically(view, 1)) {
                // 滚动到底部
                onReachBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha is 0 until the scroll exceeds the title's height, then rises by 2.5/255 per pixel:
     * title height 120 and y 160 give 40 × 2.5 / 255 ≈ 0.39, and alpha passes 1 once y is 102
     * pixels past the title height.
     */
    private void updateTitleAlpha(int y) {
        try {
            int titleHeight = y - orderFloatTitleLayout.getMeasuredHeight();
            if (titleHeight < 0) {
                orderFloatTitleLayout.setAlpha(0f);
            } else {
                float alpha = titleHeight * 2.5f / 255f;
                orderFloatTitleLayout.setAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the stub on the first call and reuses that view afterwards, replacing its texts and
     * listeners on each call.
     */
    public void showCommonPop(String title, String descrption) {
        if (commonPopView == null) {
            commonPopView = commonPopViewStub.inflate();
        }
        commonPopView.setVisibility(View.VISIBLE);
        TextView titleView = (TextView) commonPopView.findViewById(R.id.order_pop_title);
        TextView descrptionView = (TextView) commonPopView.findViewById(R.id.order_pop_descrption);
        titleView.setText(title);
        descrptionView.setText(descrption);
        commonPopView.findViewById(R.id.order_pop_close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopView.setVisibility(View.GONE);
            }
        });

        // A no-op click listener on the content takes taps inside the card, so only the close view
        // and the backdrop hide the pop-up.
        commonPopView.findViewById(R.id.order_pop_content_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        commonPopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopView.setVisibility(View.GONE);
            }
        });
    }

    public void setAttachmentJobs() {
        // Jobs are set only when the list has entries; otherwise the pop view keeps whatever it
        // had.
        if (order != null && order.getJobList() != null && order.getJobList().size() > 0) {
            orderAttatchmentPopView.setJobs(order.getJobList());
        }
    }

    /**
     * Returns true only when the pop view was visible and has been dismissed.
     */
    public boolean dismissAttachmentPop() {
        if (orderAttatchmentPopView != null && orderAttatchmentPopView.isShown()) {
            orderAttatchmentPopView.dismiss();
            return true;
        }
        return false;
    }

    public void reportUserStatus(int status) {
        nestedScrollView.smoothScrollTo(0, status);
    }
}
