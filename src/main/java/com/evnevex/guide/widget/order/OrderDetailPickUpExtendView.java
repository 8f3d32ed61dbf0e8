/*
 * Shows a pickup panel on the order detail screen with a flight sign card and an airport pickup
 * address that links to a picture. Each state callback from BaseOrderView first runs the base
 * handling, then calls updatePickUpVisibility with a flag saying whether that state allows the
 * panel. The panel appears only when the flag is true, the order type is PICKUP, DAILY, LINENT or
 * DAILYFREE, and either the sign card or the first airport info entry has something to show. The
 * callbacks read the order field held by the base class, which must be non-null whenever a
 * callback passes true.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderAirportPictureActivity;
import com.evnevex.guide.data.bean.OrderAirPortInfo;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.utils.StatisticsTracker;

public class OrderDetailPickUpExtendView extends BaseOrderView {

    @BindView(R.id.order_info_pick_addr)
    TextView pickAddr;

    @BindView(R.id.main_toolbar_order_pick_addr_layout)
    RelativeLayout pickAddrLayout;

    /**
     * Picture link for the pickup address. It is made visible only when the first airport info has
     * a non-empty pickupPicL, and a tap goes to onClick.
     */
    @BindView(R.id.order_info_pick_addr_click)
    TextView pickAddrPic;

    /**
     * Container for the flight sign card; updatePickCards shows or hides it on every visible-state
     * update.
     */
    @BindView(R.id.main_toolbar_order_pick_cards_layout)
    LinearLayout pickCardsLayout;

    @BindView(R.id.order_info_pick_cards_name)
    TextView pickCardsName;

    /**
     * Passes null attributes so both constructors share the same inflate-and-bind path.
     */
    public OrderDetailPickUpExtendView(Context context) {
        this(context, null);
    }

    public OrderDetailPickUpExtendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding, because ButterKnife looks up every bound id inside
        // contentView.
        View contentView = View.inflate(context, R.layout.order_info_pickup_extend_layout, this);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Adds nothing to the base binding; the panel's visibility is decided only by the state
     * callbacks below.
     */
    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
    }

    @Override
    public void showInitState() {
        super.showInitState();
        updatePickUpVisibility(false);
    }

    @Override
    public void showAgree() {
        super.showAgree();
        updatePickUpVisibility(false);
    }

    @Override
    public void showMissed() {
        super.showMissed();
        updatePickUpVisibility(false);
    }

    /**
     * GET, ARRIVED, PICKED_UP, STROKE_END and COMPLAINT pass true; every other state callback
     * hides the whole panel.
     */
    @Override
    public void showGet() {
        super.showGet();
        updatePickUpVisibility(true);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        updatePickUpVisibility(true);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        updatePickUpVisibility(true);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        updatePickUpVisibility(true);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        updatePickUpVisibility(false);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        updatePickUpVisibility(false);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        updatePickUpVisibility(false);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        updatePickUpVisibility(true);
    }

    /**
     * Example: a PICKUP order without the flight sign tag but with one airport info whose
     * pickupDesc is empty still makes the panel visible, because result2 depends only on the list
     * being non-empty.
     */
    private void updatePickUpVisibility(boolean isVisible) {
        if (isVisible) {// 接送的订单
            if (order.getOrderType() == OrderType.PICKUP || order.getOrderType() == OrderType.DAILY|| order.getOrderType() == OrderType.LINENT|| order.getOrderType() == OrderType.DAILYFREE) {
                // Runs first so that the sign card is shown or hidden before the overall decision,
                // and its result counts toward that decision.
                boolean result1 = updatePickCards();
                // 更新接机单信息
                boolean result2 = false;
                // Only the first entry is used. result2 becomes true for any non-empty list, even
                // when neither the address nor the picture link is shown.
                if (order.getOrderAirPortInfos() != null && order.getOrderAirPortInfos().size() > 0) {
                    OrderAirPortInfo info = order.getOrderAirPortInfos().get(0);
                    if (!TextUtils.isEmpty(info.pickupDesc)) {
                        pickAddrLayout.setVisibility(View.VISIBLE);
                        pickAddr.setText(info.pickupDesc);
                    }
                    if (!TextUtils.isEmpty(info.pickupPicL)) {
                        pickAddrPic.setVisibility(View.VISIBLE);
                    }
                    result2 = true;
                }
                if (result1 || result2) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
                return;
            }
        }
        // Reached when the flag is false or the order type is not one of the four pickup-style
        // types.
        setVisibility(View.GONE);
    }

    /**
     * Shows the sign card only when tags exist, getIsFlightSign equals 1 and the sign text is
     * non-empty; otherwise hides it. It returns whether the card was shown.
     */
    public boolean updatePickCards() {
        boolean result = false;
        String flightBrandSign = order.getFlightBrandSign();
        if (order.getTags() != null && order.getTags().getIsFlightSign() == 1 && !TextUtils.isEmpty(flightBrandSign)) {
            pickCardsLayout.setVisibility(View.VISIBLE);
            pickCardsName.setText(flightBrandSign);
            result = true;
        } else {
            pickCardsLayout.setVisibility(View.GONE);
        }
        return result;
    }

    @OnClick({R.id.order_info_pick_addr_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_info_pick_addr_click:
                // 查看接机单
                if (order.getOrderAirPortInfos() != null && order.getOrderAirPortInfos().size() > 0 && "1".equals(order.getOrderType().getCode())) {
                    StatisticsTracker.getInstance().trackEvent("airport_plan_ygapp");
                    Intent intent = new Intent(getContext(), OrderAirportPictureActivity.class);
                    intent.putExtra("key_order_airport_infos", order.getOrderAirPortInfos());
                    getContext().startActivity(intent);
                }
                break;
        }
    }
}
