/*
 * Shows the main details of one order (number, passengers, luggage, messages, car type, the
 * assigned car and airport pickup info) and adjusts which sections appear for each order state.
 * bindOrder fills the sections from the order. The state methods overridden from BaseOrderView
 * then toggle the pickup block and the assigned-car row, and some hide optional rows again. All
 * helpers read the inherited order field. Category 3 orders skip most detail rows at bind time and
 * get a reduced set back in the initial and cancelled states. Clicks copy the order number or open
 * the airport pickup picture screen.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.OrderAirportPictureActivity;
import com.evnevex.guide.data.bean.OrderAirPortInfo;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.utils.StatisticsTracker;

public class OrderMainView extends BaseOrderView {

    @BindView(R.id.order_info_pick_cards_name)
    TextView pickCardsName;

    @BindView(R.id.order_info_maininfo_ordernumber)
    TextView orderNumberTextView;

    @BindView(R.id.order_info_accpetcar_mode)
    TextView acceptCarName;

    @BindView(R.id.order_info_accpetcar_seattype)
    TextView acceptcarType;

    @BindView(R.id.order_info_accpetcar_carnumber)
    TextView acceptcarnumber;

    @BindView(R.id.order_info_baggage)
    TextView baggageinfo;

    @BindView(R.id.order_info_passenger)
    TextView passengerinfo;

    @BindView(R.id.order_info_guestmsg)
    TextView guestmsg;

    @BindView(R.id.order_info_remarks)
    TextView remarks;

    @BindView(R.id.order_info_carinfo)
    TextView carInfo;

    @BindView(R.id.order_info_pick_addr)
    TextView pickAddr;

    @BindView(R.id.order_info_pick_addr_click)
    TextView pickAddrPic;

    @BindView(R.id.order_info_passenger_layout)
    LinearLayout passengerInfoLayout;

    @BindView(R.id.order_info_guestmsg_layout)
    LinearLayout guestmsgLayout;

    @BindView(R.id.order_info_remarks_layout)
    LinearLayout remarksLayout;

    @BindView(R.id.order_info_baggage_layout)
    LinearLayout baggageInfoLayout;

    @BindView(R.id.main_toolbar_order_acceptcar_layout)
    LinearLayout acceptcarLayout;

    @BindView(R.id.main_toolbar_order_carinfo_layout)
    LinearLayout carInfoLayout;

    @BindView(R.id.main_toolbar_order_pick_cards_layout)
    LinearLayout pickCardsLayout;

    @BindView(R.id.main_toolbar_order_pick_addr_layout)
    LinearLayout pickAddrLayout;

    @BindView(R.id.order_info_main_pricksend_layout)
    RelativeLayout pickupsendLayout;

    @BindView(R.id.order_info_maininfo_line)
    View viewLine;

    public OrderMainView(Context context) {
        this(context, null);
    }

    public OrderMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated only in the two-argument constructor; the one-argument
        // constructor delegates to it.
        View baseView = inflate(context, R.layout.order_info_main_layout, this);
        // Binding runs against the inflated layout, so every @BindView id above must be present in
        // it.
        ButterKnife.bind(this, baseView);
    }

    @Override
    public void bindOrder(Activity activity, Order orderDetail) {
        super.bindOrder(activity, orderDetail);
        // Without an order type nothing here is filled, not even the order number, though
        // super.bindOrder has still run.
        if (orderDetail.getOrderType() == null) {
            return;
        }
        // Category 3 hides the divider and skips passenger, luggage, guest message, car type and
        // remarks; the assigned car and order number are filled for every order that has a type.
        if (orderDetail.getOrderCategory() == 3) {
            viewLine.setVisibility(View.GONE);
        } else {
            showPassengerInfo();
            showBaggageInfo();
            showGuestMessage();
            showCarInfo();
            showRemarks();
        }
        showAcceptCar();
        orderNumberTextView.setText(orderDetail.getOrderNo());
    }

    /**
     * Only ever shows the row: with no passenger info or a count of 0 it leaves the row's
     * visibility as it was. The count goes into the text, so 3 yields a line with 3 in it.
     */
    private void showBaggageInfo() {
        if (order.getPassengerInfo() != null && order.getPassengerInfo().getLuggageNumber() > 0) {
            baggageInfoLayout.setVisibility(View.VISIBLE);
            baggageinfo.setText("最多装载" + order.getPassengerInfo().getLuggageNumber() + "件行李（24寸）");
        }
    }

    private void showGuestMessage() {
        String userRemark = order.getUserRemark();
        if (!TextUtils.isEmpty(userRemark)) {
            guestmsgLayout.setVisibility(View.VISIBLE);
            guestmsg.setText(userRemark);
        } else {
            guestmsgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the row, even when the text is empty or null.
     */
    private void showCarInfo() {
        carInfoLayout.setVisibility(View.VISIBLE);
        carInfo.setText(order.getCarTypeAndSeatInfo());
    }

    private void showRemarks() {
        String remark = order.getCsRemark();
        if (!TextUtils.isEmpty(remark)) {
            remarksLayout.setVisibility(View.VISIBLE);
            remarks.setText(remark);
        } else {
            remarksLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plate and car type keep their previous text when the order's value is empty. The name joins
     * brand and model with one space, so brand A and model B give "A B". Either one alone is used
     * as is, and with neither the placeholder text is shown.
     */
    private void showAcceptCar() {
        acceptcarLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(order.getCarLinsenceNo())) {
            acceptcarnumber.setText(order.getCarLinsenceNo());
        }
        if (!TextUtils.isEmpty(order.getGuideCarInfo())) {
            acceptcarType.setText(order.getGuideCarInfo());
        }
        if (TextUtils.isEmpty(order.getCarBrandName()) && TextUtils.isEmpty(order.getCarName())) {
            acceptCarName.setText("暂未分配车辆");
        } else {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(order.getCarBrandName())) {
                builder.append(order.getCarBrandName());
            }
            if (!TextUtils.isEmpty(order.getCarName())) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(order.getCarName());
            }
            acceptCarName.setText(builder.toString());
        }
    }

    private void showPassengerInfo() {
        // Hidden when info is missing or both adults and children are 0, even if child seats are
        // set. Otherwise the non-zero parts are joined with " / ": 2 adults, 0 children and 1 seat
        // give "2成人 / 1儿童座椅".
        if (order.getPassengerInfo() == null || (order.getPassengerInfo().getAdultNum() == 0 && order.getPassengerInfo().getChildNum() == 0)) {
            passengerInfoLayout.setVisibility(View.GONE);
        } else {
            passengerInfoLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (order.getPassengerInfo().getAdultNum() != 0) {
                builder.append(order.getPassengerInfo().getAdultNum());
                builder.append("成人");
            }
            if (order.getPassengerInfo().getChildNum() != 0) {
                if (builder.length() > 0) {
                    builder.append(" / ");
                }
                builder.append(order.getPassengerInfo().getChildNum());
                builder.append("儿童");
            }
            if (order.getPassengerInfo().getChildSeatNum() != 0) {
                if (builder.length() > 0) {
                    builder.append(" / ");
                }
                builder.append(order.getPassengerInfo().getChildSeatNum());
                builder.append("儿童座椅");
            }
            passengerinfo.setText(builder.toString());
        }
    }

    @Override
    public void showInitState() {
        updatePickupInfo(false);
        acceptcarLayout.setVisibility(View.GONE);
        hideOptionalInfo();
        if(order.getOrderCategory() == 3){
            viewLine.setVisibility(View.VISIBLE);
            showPassengerInfo();
            showCarInfo();
        }
    }

    @Override
    public void showAgree() {
        // The remaining state methods call super first, then set the pickup block and the
        // assigned-car row; agree and missed hide both.
        super.showAgree();
        updatePickupInfo(false);
        acceptcarLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMissed() {
        super.showMissed();
        updatePickupInfo(false);
        acceptcarLayout.setVisibility(View.GONE);
    }

    @Override
    public void showGet() {
        // Got, arrived, picked up, stroke end and complaint let the pickup block show and keep the
        // assigned car visible.
        super.showGet();
        updatePickupInfo(true);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        updatePickupInfo(true);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        updatePickupInfo(true);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        updatePickupInfo(true);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotEvaluated() {
        // Not evaluated and complete keep the assigned car but hide the pickup block.
        super.showNotEvaluated();
        updatePickupInfo(false);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        updatePickupInfo(false);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCancelled() {
        // Cancelled hides the same rows as the initial state; for category 3 it restores the
        // divider and the passenger row, but not car type.
        super.showCancelled();
        updatePickupInfo(false);
        acceptcarLayout.setVisibility(View.GONE);
        hideOptionalInfo();
        if (order.getOrderCategory() == 3) {
            viewLine.setVisibility(View.VISIBLE);
            showPassengerInfo();
        }
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        updatePickupInfo(true);
        acceptcarLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.order_info_maininfo_ordernumber_copy, R.id.order_info_pick_addr_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_info_maininfo_ordernumber_copy:
                // Copying needs a bound order; the order number goes to the clipboard under the
                // label orderNo, and a short toast confirms it.
                if (order == null) {
                    return;
                }
                StatisticsTracker.getInstance().trackEvent("order_number_ygapp");
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", order.getOrderNo()));
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.order_info_pick_addr_click:
                // The picture screen opens only with at least one airport info entry and an order
                // type whose code is "1"; in any other case the tap does nothing.
                if (order.getOrderAirPortInfos() != null && order.getOrderAirPortInfos().size() > 0 && "1".equals(order.getOrderType().getCode())) {
                    StatisticsTracker.getInstance().trackEvent("airport_plan_ygapp");
                    Intent intent = new Intent(getContext(), OrderAirportPictureActivity.class);
                    intent.putExtra("key_order_airport_infos", order.getOrderAirPortInfos());
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Passenger and car type rows are left as they are.
     */
    private void hideOptionalInfo() {
        guestmsgLayout.setVisibility(View.GONE);
        remarksLayout.setVisibility(View.GONE);
        baggageInfoLayout.setVisibility(View.GONE);
    }

    public void showPickCards() {
        String pickCards = order.getFlightBrandSign();
        // Shows the sign row only when tags exist, the flight-sign flag is 1 and the sign text is
        // non-empty, and hides it in every other case.
        if (order.getTags() != null && order.getTags().getIsFlightSign() == 1 && !TextUtils.isEmpty(pickCards)) {
            pickCardsLayout.setVisibility(View.VISIBLE);
            pickCardsName.setText(pickCards);
        } else {
            pickCardsLayout.setVisibility(View.GONE);
        }
    }

    private void updatePickupInfo(boolean isShow) {
        // The block shows only for pickup orders when isShow is true; any other call hides it.
        if (isShow && order.getOrderType() == OrderType.PICKUP) {
            pickupsendLayout.setVisibility(View.VISIBLE);
            showPickCards();
            if (order.getOrderAirPortInfos() != null && order.getOrderAirPortInfos().size() > 0) {
                // Only the first airport entry feeds the address and the picture link. This method
                // shows those two rows but never hides them, so they keep any earlier state.
                OrderAirPortInfo orderAirPort1 = order.getOrderAirPortInfos().get(0);
                if (!TextUtils.isEmpty(orderAirPort1.pickupDesc)) {
                    pickAddrLayout.setVisibility(View.VISIBLE);
                    pickAddr.setText(orderAirPort1.pickupDesc);
                }
                if (!TextUtils.isEmpty(orderAirPort1.pickupPicL)) {
                    pickAddrPic.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.isEmpty(order.getFlightBrandSign())) {
                pickupsendLayout.setVisibility(View.GONE);
            }
        } else {
            pickupsendLayout.setVisibility(View.GONE);
        }
    }
}
