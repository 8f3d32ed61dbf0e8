/*
 * Shows an order-confirmation panel with tags, type and date, car details, the sub-order structure
 * of composite orders, and a countdown to service time with an estimated distance. setData stores
 * the order, car and price span. Once the layout is inflated and bound into ViewHolder, refreshAll
 * rewrites every section. The countdown section starts a CountDownTimer that writes the remaining
 * seconds back into the order, and asks OrderCountPresenter for a distance, which returns through
 * showOrderCount or one of the error callbacks. Button clicks hide the panel and call the activity
 * given by setActivity; release stops the timer and detaches the presenter.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import api.request.ApiRequest;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback2.OrderCountView;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.WaitOrderInfoActivity;
import com.evnevex.guide.data.entity.GuideCar;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderSub;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.service.LocationService;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.APIException;

import order.OrderCountPresenter;

import java.text.DecimalFormat;
import java.util.List;

public class ConfirmOrderView extends FrameLayout implements OrderCountView {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Month-and-day pattern used for day ranges. Pickup, send, rent and half-day orders use a
     * longer pattern with weekday and time instead.
     */
    private static final String DATE_SHORT_PATTERN = "MM月dd日";

    /**
     * Set by setData. The update methods read it without a null check, so refreshAll needs an
     * order to be set first.
     */
    private Order order;
    private GuideCar guideCar;
    /**
     * A non-null value shows the add-price tag, is passed to acceptOrder, and is one of the
     * conditions for reopening the price span view on close.
     */
    private Order.GuidePriceSpan guidePriceSpan;

    /**
     * Null until onFinishInflate binds it. Callbacks that can arrive early check it before
     * touching views.
     */
    ViewHolder holder;
    /**
     * Gets this view attached in the constructor and is detached in release.
     */
    OrderCountPresenter locationPresenter = new OrderCountPresenter();
    /**
     * Only one timer is kept: updateCountdown cancels the previous one before creating another.
     */
    OrderCountdownTimer countdownTimer;

    /**
     * Location string the last distance request was sent for. The error callbacks clear it so that
     * the next refresh asks again.
     */
    private String lastLocation;
    /**
     * Last distance delivered by showOrderCount. It is reused while the location is unchanged at
     * three-decimal precision.
     */
    private Integer distance;
    /**
     * Receives the give-up and accept actions. The click handlers skip those actions while it is
     * null.
     */
    private WaitOrderInfoActivity activity;

    public ConfirmOrderView(@NonNull Context context) {
        this(context, null);
    }

    public ConfirmOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        locationPresenter.setView(this);
    }

    public void setActivity(WaitOrderInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes at once if the views are already bound. Otherwise onFinishInflate refreshes after
     * binding, but only when both the order and the car are set.
     */
    public void setData(Order order, GuideCar guideCar, Order.GuidePriceSpan guidePriceSpan) {
        this.order = order;
        this.guideCar = guideCar;
        this.guidePriceSpan = guidePriceSpan;
        if (holder != null) {
            refreshAll();
        }
    }

    /**
     * Binding must come before refreshAll, because every update method writes into holder fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        holder = new ViewHolder();
        ButterKnife.bind(holder, this);
        if (order != null && guideCar != null) {
            refreshAll();
        }
        // Swallow clicks so they don't pass through to views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Returns early before inflation. Each step rewrites its own section from the current fields,
     * and updateCountdown also replaces the running timer.
     */
    private void refreshAll() {
        if (holder == null) {
            return;
        }
        updateTags();
        updateTypeAndDate();
        updateFlagTags();
        updateCarInfo();
        updateOrderStructure();
        updateCountdown();
    }

    /**
     * clearText ends up true when at least one tag in the top row is visible, and the row
     * container is hidden when none is. Example: urgentFlag 1, no jobs, an empty guide type, no
     * price span and order type code 3 shows only the urgent icon and the container.
     */
    private void updateTags() {
        boolean clearText = false;
        if (order.getTags() != null && order.getTags().getUrgentFlag() == 1) {
            holder.order_list_item_urgent_icon.setVisibility(View.VISIBLE);
            clearText = true;
        } else {
            holder.order_list_item_urgent_icon.setVisibility(View.GONE);
        }
        if (order.getJobList() != null && order.getJobList().size() > 0) {
            holder.accept_confirm_task.setVisibility(View.VISIBLE);
            clearText = true;
        } else {
            holder.accept_confirm_task.setVisibility(View.GONE);
        }

        // The guide-type tag needs non-null tags and a non-empty guide type. Its colours follow
        // the type, while its visibility depends only on whether a type name is present. A type
        // not listed here keeps the background and colour the view already had.
        if (order.getTags() != null && !TextUtils.isEmpty(order.getGuideType())) {
            switch (order.getGuideType()) {
                case "normal":
                    holder.frag_order_item_tag_cla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_yanxuan);
                    holder.frag_order_item_tag_cla.setTextColor(0xff059dd2);
                    break;

                case "driver":
                case "affordable":
                case "foreign":
                    holder.frag_order_item_tag_cla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_huixuan);
                    holder.frag_order_item_tag_cla.setTextColor(0xff6d7478);
                    break;
                case "gold":
                    holder.frag_order_item_tag_cla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_jinpai);
                    holder.frag_order_item_tag_cla.setTextColor(0xffffa500);
                    break;
                case "official":
                case "compliance":
                case "foreignCompliance":
                    holder.frag_order_item_tag_cla.setBackgroundResource(R.drawable.order_list_tag_ydj_bg_lvpai);
                    holder.frag_order_item_tag_cla.setTextColor(0xfff26f22);
                    break;
            }
            if (TextUtils.isEmpty(order.getGuideTypeName())) {
                holder.frag_order_item_tag_cla.setVisibility(View.GONE);
            } else {
                holder.frag_order_item_tag_cla.setText(order.getGuideTypeName());
                holder.frag_order_item_tag_cla.setVisibility(View.VISIBLE);
                clearText = true;
            }
        } else {
            holder.frag_order_item_tag_cla.setVisibility(View.GONE);
        }

        if (guidePriceSpan == null) {
            holder.frag_order_item_tag_add_price.setVisibility(View.GONE);
        } else {
            holder.frag_order_item_tag_add_price.setVisibility(View.VISIBLE);
            clearText = true;
        }

        // Order type codes 1 and 2 map additional types 2, 3 and 4 to the same three labels and
        // backgrounds. Any other order code hides the service-type tag.
        if (order.getOrderType().getCode().equals("1")) {
            if (order.getAdditionalType() == 2) {
                clearText = setServiceTypeTag("捷应接机", R.drawable.order_list_tag_service_type_bg_youxuan);
            } else if (order.getAdditionalType() == 3) {
                clearText = setServiceTypeTag("安心接机", R.drawable.order_list_tag_service_type_bg_anxin);
            } else if (order.getAdditionalType() == 4) {
                clearText = setServiceTypeTag("管家接机", R.drawable.order_list_tag_service_type_bg_guanjia);
            }
        } else if (order.getOrderType().getCode().equals("2")) {
            if (order.getAdditionalType() == 2) {
                clearText = setServiceTypeTag("捷应接机", R.drawable.order_list_tag_service_type_bg_youxuan);
            } else if (order.getAdditionalType() == 3) {
                clearText = setServiceTypeTag("安心接机", R.drawable.order_list_tag_service_type_bg_anxin);
            } else if (order.getAdditionalType() == 4) {
                clearText = setServiceTypeTag("管家接机", R.drawable.order_list_tag_service_type_bg_guanjia);
            }
        } else {
            holder.frag_order_item_tag_service_type.setVisibility(View.GONE);
        }

        if (clearText) {
            holder.confirm_tag_layout.setVisibility(View.VISIBLE);
        } else {
            holder.confirm_tag_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true, so each caller can mark the tag row as non-empty in the same
     * assignment.
     */
    private boolean setServiceTypeTag(String text, int background) {
        holder.frag_order_item_tag_service_type.setText(text);
        holder.frag_order_item_tag_service_type.setVisibility(View.VISIBLE);
        holder.frag_order_item_tag_service_type.setBackgroundResource(background);
        return true;
    }

    /**
     * Builds the header as type name, a middle dot, the date text and a day-count suffix.
     * Day-based types show a start date, plus an end date after a dash when the integer day count
     * is above 1. Single-moment types show the date with weekday and time. Example: a 3-day
     * composite order gives type, start-end, and a suffix with 3 in full-width parentheses.
     */
    private void updateTypeAndDate() {
        String typeStr = order.getOrderTypeName(order, order.getOrderTypeInit());
        String dateStr = "";
        String daysStr = "";
        try {
            // Order types not listed here leave dateStr and daysStr empty.
            switch (order.getOrderType()) {
                case PICKUP:
                    dateStr = DateUtils.format(DATE_TIME_PATTERN, "MM月dd日 EEE HH:mm", order.getServiceTime());
                    break;
                case SEND:
                    dateStr = DateUtils.format(DATE_TIME_PATTERN, "MM月dd日 EEE HH:mm", order.getServiceTime());
                    break;
                case COMPOSE:
                    dateStr = DateUtils.format(DATE_TIME_PATTERN, DATE_SHORT_PATTERN, order.getServiceTime());
                    // Only the integer day count decides whether an end date appears. The suffix
                    // prints getTotalDays as it is returned.
                    if (order.getIntegerTotalDays() > 1 ) {
                        dateStr += "-" + DateUtils.format(DATE_TIME_PATTERN, DATE_SHORT_PATTERN, order.getServiceEndTime());
                    }
                    daysStr = " （" + order.getTotalDays() + "天）";
                    break;
                case DAILY:
                case LINENT:
                case DAILYFREE:
                    // A half-day tag switches to a single date with time of day and a fixed
                    // 0.5-day suffix.
                    if (isHalfDaily(order)) {
                        dateStr = DateUtils.format(DATE_TIME_PATTERN, "MM月dd日 EEE HH:mm", order.getServiceTime());
                        daysStr = " （0.5天）";
                    } else {
                        dateStr = DateUtils.format(DATE_TIME_PATTERN, DATE_SHORT_PATTERN, order.getServiceTime());
                        if (order.getIntegerTotalDays() > 1 ) {
                            dateStr += "-" + DateUtils.format(DATE_TIME_PATTERN, DATE_SHORT_PATTERN, order.getServiceEndTime());
                        }
                        daysStr = " （" + order.getTotalDays() + "天）";
                    }
                    break;
                case RENT:
                    dateStr = DateUtils.format(DATE_TIME_PATTERN, "MM月dd日 EEE HH:mm", order.getServiceTime());
                    break;
            }
            // The line-name row follows the initial order type, not the current one, and is shown
            // only for LINENT and TRAFFIC.
            switch (order.getOrderTypeInit()) {
                case LINENT:
                case TRAFFIC:
                    holder.accept_confirm_order_type_and_linename.setVisibility(View.VISIBLE);
                    holder.accept_confirm_order_type_and_linename.setText(order.getLineName());
                    break;
                default:
                    holder.accept_confirm_order_type_and_linename.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.accept_confirm_order_type_and_date.setText(typeStr + " · " + dateStr + " " + daysStr);
    }

    private boolean isHalfDaily(Order order) {
        return order.getTags() != null && order.getTags().getHalfDaily() == 1;
    }

    /**
     * Same pattern as updateTags, applied to the second tag row. Each set flag shows its view, and
     * the row container is visible only if at least one did. Example: two child seats and null
     * tags show only the seat text with the count 2, plus the container.
     */
    private void updateFlagTags() {
        boolean clearText = false;
        if (order.getPassengerInfo() != null && order.getPassengerInfo().getChildSeatNum() > 0) {
            holder.accept_confirm_children_seat.setVisibility(View.VISIBLE);
            holder.accept_confirm_children_seat.setText("儿童座椅" + order.getPassengerInfo().getChildSeatNum() + "个");
            clearText = true;
        } else {
            holder.accept_confirm_children_seat.setVisibility(View.GONE);
        }
        if (order.getTags() != null && order.getTags().getIsFlightSign() == 1) {
            holder.accept_confirm_flight_sign_brand.setVisibility(View.VISIBLE);
            clearText = true;
        } else {
            holder.accept_confirm_flight_sign_brand.setVisibility(View.GONE);
        }
        if (order.getTags() != null && order.getTags().getIsCheckin() == 1) {
            holder.accept_confirm_checkin.setVisibility(View.VISIBLE);
            clearText = true;
        } else {
            holder.accept_confirm_checkin.setVisibility(View.GONE);
        }
        //入住
        if (order.getTags() != null && order.getTags().getIsHotelCheckIn() == 1) {
            holder.accept_confirm_hotel_checkin.setVisibility(View.VISIBLE);
            clearText = true;
        } else {
            holder.accept_confirm_hotel_checkin.setVisibility(View.GONE);
        }
        if (clearText) {
            holder.accept_confirm_order_tags_layout.setVisibility(View.VISIBLE);
        } else {
            holder.accept_confirm_order_tags_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The car type text is always set. The car's own details are written only when guideCar is
     * non-null, so with no car the earlier texts stay. Example: brand A, name B and model C give
     * "A B·C", and with an empty name the result is "A·C".
     */
    private void updateCarInfo() {
        holder.accept_confirm_car_type.setText(order.getCarTypeAndSeatInfo());
        if (guideCar != null) {
            String carNameStr = guideCar.getCarBrandName();
            if (!TextUtils.isEmpty(guideCar.getCarName())) {
                carNameStr += " " + guideCar.getCarName();
            }
            if (!TextUtils.isEmpty(guideCar.getCarModel())) {
                carNameStr += "·" + guideCar.getCarModel();
            }
            holder.accept_confirm_car_detail.setText(carNameStr);
            if (!TextUtils.isEmpty(guideCar.getCarLicenceNo())) {
                holder.accept_confirm_car_brand.setVisibility(View.VISIBLE);
                holder.accept_confirm_car_brand.setText(guideCar.getCarLicenceNo());
            } else {
                holder.accept_confirm_car_brand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only composite orders show the structure row. Each sub-order with code 3, 1 or 2 adds its
     * label and a dot, other codes add nothing, and the final dot is cut off. Example: sub-orders
     * with codes 1, 3 and 2 give three labels joined by two dots.
     */
    private void updateOrderStructure() {
        if (order.getOrderType() == OrderType.COMPOSE) {
            holder.accept_confirm_order_struct_label.setVisibility(View.VISIBLE);
            holder.accept_confirm_order_struct.setVisibility(View.VISIBLE);

            String structureStr = "";
            List<OrderSub> list = order.getGroupSubOrderList();
            if (list != null && list.size() > 0) {
                for (OrderSub orderSub : list) {
                    switch (orderSub.getOrderType().getCode()) {
                        case "3":
                            structureStr += "包车·";
                            break;
                        case "1":
                            structureStr += "接机·";
                            break;
                        case "2":
                            structureStr += "送机·";
                            break;
                    }
                }
            }
            if (structureStr.length() > 0) {
                structureStr = structureStr.substring(0, structureStr.length() - 1);
            }
            holder.accept_confirm_order_struct.setText(structureStr);
        } else {
            holder.accept_confirm_order_struct_label.setVisibility(View.GONE);
            holder.accept_confirm_order_struct.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of three states from the remaining seconds. Null means no countdown and
     * accepting is allowed. A value below 1 means time is up, so accepting is disabled and the
     * over tip is shown. Any other value starts a per-second countdown and fills the distance row.
     */
    private void updateCountdown() {
        // Cancelled first so that an older timer cannot keep writing into the views or the order.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        order.getServiceTimeDown();
        if (order.getServiceTimeDown() == null) {
            holder.accept_confirm_distance_and_time.setVisibility(View.GONE);
            holder.accept_confirm_over_tip.setVisibility(View.GONE);
            holder.accept_confirm_order.setBackgroundResource(R.drawable.order_bottom_menu_red_angel_bg);
            holder.accept_confirm_order.setEnabled(true);
        } else if (order.getServiceTimeDown() < 1) {
            holder.accept_confirm_distance_and_time.setVisibility(View.VISIBLE);
            holder.accept_confirm_order.setEnabled(false);
            holder.accept_confirm_order_distance_layout.setVisibility(View.GONE);
            holder.accept_confirm_order_time_layout.setVisibility(View.GONE);
            holder.accept_confirm_over_tip.setVisibility(View.VISIBLE);
            holder.accept_confirm_order.setBackgroundResource(R.drawable.accept_confirm_order_accept_disable);
        } else {
            holder.accept_confirm_order.setEnabled(true);
            holder.accept_confirm_order.setBackgroundResource(R.drawable.order_bottom_menu_red_angel_bg);
            holder.accept_confirm_over_tip.setVisibility(View.GONE);
            holder.accept_confirm_order_time_layout.setVisibility(View.VISIBLE);
            holder.accept_confirm_distance_and_time.setVisibility(View.VISIBLE);

            // Remaining seconds become milliseconds: 90 seconds gives a 90000 ms timer that ticks
            // every 1000 ms.
            countdownTimer = new OrderCountdownTimer(order.getServiceTimeDown() * 1000, 1000);
            countdownTimer.start();

            String myLocation = LocationService.getLastLocation();
            if (!TextUtils.isEmpty(myLocation)) {
                // The cached distance is reused only when the location matches the last requested
                // one. Otherwise a new request is sent, and the location is remembered before the
                // reply arrives.
                if (isSameLocation(myLocation) && distance != null) {
                    showOrderCount(distance);
                } else {
                    try {
                        // Expects two comma-separated parts and passes them to the presenter in
                        // swapped order. A string with a single part sends no request.
                        String[] location = myLocation.split(",");
                        if (location != null && location.length > 1) {
                            locationPresenter.loadOrderCount(order.getOrderNo(), location[1] + "," + location[0]);
                            lastLocation = myLocation;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without a known location, no distance is shown.
                holder.accept_confirm_order_distance_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares both parts rounded to three decimals, so 10.1231 and 10.1234 count as the same. An
     * empty lastLocation, a parse error or a missing part returns false, which leads to a fresh
     * request.
     */
    private boolean isSameLocation(String myLocation) {
        if (TextUtils.isEmpty(lastLocation)) {
            return false;
        }
        try {
            DecimalFormat df = new DecimalFormat("######0.000");
            String[] location = myLocation.split(",");
            String latitude = df.format(Double.parseDouble(location[0]));
            String longitude = df.format(Double.parseDouble(location[1]));
            location = lastLocation.split(",");
            String lastLatitude = df.format(Double.parseDouble(location[0]));
            String lastlongitude = df.format(Double.parseDouble(location[1]));
            return latitude.equals(lastLatitude) && longitude.equals(lastlongitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Cancels the timer and detaches from the presenter that the constructor attached.
     */
    public void release() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        locationPresenter.detachView();
    }

    /**
     * The distance is stored before the holder check, so a result that arrives before binding can
     * still be reused by a later refresh. A null distance hides the row.
     */
    @Override
    public void showOrderCount(Integer o) {
        distance = o;
        if (holder == null) {
            return;
        }
        if (distance != null) {
            holder.accept_confirm_order_distance_layout.setVisibility(View.VISIBLE);
            holder.accept_confirm_order_distance.setText("约" + o + "公里");
        } else {
            holder.accept_confirm_order_distance_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing lastLocation makes isSameLocation return false, so the next countdown refresh
     * requests the distance again instead of reusing the cache.
     */
    @Override
    public void showNetErrorToastMsg(APIException e) {
        lastLocation = "";
        if (holder == null) {
            return;
        }
        holder.accept_confirm_order_distance_layout.setVisibility(View.GONE);
    }

    /**
     * Handled the same way as a network error.
     */
    @Override
    public void showLogicExecption(ApiRequest request, RequestResult requestResult) {
        lastLocation = "";
        if (holder == null) {
            return;
        }
        holder.accept_confirm_order_distance_layout.setVisibility(View.GONE);
    }

    /**
     * No loading indicator is shown for the distance request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Inner timer that reads the enclosing view's holder and order. Each tick keeps the order's
     * remaining seconds current, so a later refresh restarts from that point.
     */
    class OrderCountdownTimer extends CountDownTimer {

        public OrderCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (holder == null || millisUntilFinished <= 0) {
                return;
            }
            // Milliseconds are truncated, so 1999 ms counts as 1 second.
            long seconds = millisUntilFinished / 1000;
            // Round up to the next whole minute for display
            long t = seconds;
            // Example: 3725 seconds is not a multiple of 60, so it becomes 3785 and shows 1 hour 3
            // minutes. Exactly 3600 is left as is and shows 1 hour 0 minutes.
            if (t % 60 != 0) {
                t += 60;
            }
            int hour = (int) (t / 60 / 60);
            int minute = (int) ((t - (hour * 60 * 60)) / 60);
            String timeStr = hour > 0 ? (hour + "小时" + minute + "分钟") : (minute + "分钟");
            holder.accept_confirm_order_time.setText(timeStr);
            // Writing the seconds back lets updateCountdown resume from the remaining time if
            // refreshAll runs again.
            order.setServiceTimeDown(seconds);
        }

        @Override
        public void onFinish() {
            if (holder != null) {
                holder.accept_confirm_order_time.setText("0分钟");
                holder.accept_confirm_order.setEnabled(false);
                holder.accept_confirm_over_tip.setVisibility(View.VISIBLE);
                holder.accept_confirm_order.setBackgroundResource(R.drawable.accept_confirm_order_accept_disable);
            }
            order.setServiceTimeDown(0L);
        }
    }

    /**
     * Inner class so onClick can reach the enclosing view's fields and setVisibility. Its fields
     * are filled by the binding class.
     */
    class ViewHolder {
        @BindView(R.id.confirm_tag_layout)
        View confirm_tag_layout;
        @BindView(R.id.order_list_item_urgent_icon)
        View order_list_item_urgent_icon;

        @BindView(R.id.frag_order_item_tag_cla)
        TextView frag_order_item_tag_cla;
        @BindView(R.id.frag_order_item_tag_add_price)
        View frag_order_item_tag_add_price;
        @BindView(R.id.frag_order_item_tag_service_type)
        TextView frag_order_item_tag_service_type;
        @BindView(R.id.accept_confirm_order_type_and_date)
        TextView accept_confirm_order_type_and_date;
        @BindView(R.id.accept_confirm_order_type_and_linename)
        TextView accept_confirm_order_type_and_linename;

        @BindView(R.id.accept_confirm_order_tags_layout)
        View accept_confirm_order_tags_layout;
        @BindView(R.id.accept_confirm_children_seat)
        TextView accept_confirm_children_seat;
        @BindView(R.id.accept_confirm_flight_sign_brand)
        View accept_confirm_flight_sign_brand;
        @BindView(R.id.accept_confirm_checkin)
        View accept_confirm_checkin;
        @BindView(R.id.frag_order_item_tag_insted)
        View accept_confirm_task;
        @BindView(R.id.accept_confirm_hotel_checkin)
        View accept_confirm_hotel_checkin;

        @BindView(R.id.accept_confirm_order_struct_label)
        View accept_confirm_order_struct_label;
        @BindView(R.id.accept_confirm_order_struct)
        TextView accept_confirm_order_struct;

        @BindView(R.id.accept_confirm_car_type)
        TextView accept_confirm_car_type;
        @BindView(R.id.accept_confirm_car_detail)
        TextView accept_confirm_car_detail;
        @BindView(R.id.accept_confirm_car_brand)
        TextView accept_confirm_car_brand;

        @BindView(R.id.accept_confirm_distance_and_time)
        View accept_confirm_distance_and_time;
        @BindView(R.id.accept_confirm_order_distance_layout)
        View accept_confirm_order_distance_layout;
        @BindView(R.id.accept_confirm_order_distance)
        TextView accept_confirm_order_distance;
        @BindView(R.id.accept_confirm_order_time_layout)
        View accept_confirm_order_time_layout;
        @BindView(R.id.accept_confirm_order_time)
        TextView accept_confirm_order_time;

        @BindView(R.id.accept_confirm_order)
        TextView accept_confirm_order;
        @BindView(R.id.accept_confirm_over_tip)
        View accept_confirm_over_tip;

        /**
         * Give up hides the panel, then notifies the activity if one is set. Close hides the panel
         * and reopens the price span view only when the order and this view both hold a price span
         * and the activity has that view.
         */
        @OnClick({R.id.accept_order_confirm_view_close, R.id.accept_confirm_give_up, R.id.accept_confirm_order})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.accept_confirm_give_up:
                    setVisibility(View.GONE);
                    if (activity != null) {
                        activity.giveUpOrder();
                    }
                    break;
                case R.id.accept_order_confirm_view_close:
                    setVisibility(View.GONE);
                    if (order != null && null != order.guidePriceSpan && null != activity && null != activity.getPriceSpanView() && null != guidePriceSpan) {
                        activity.showPriceSpanView();
                    }
                    break;
                case R.id.accept_confirm_order:
                    if (activity == null || order == null) {
                        return;
                    }
                    // With PK cards available, the choice is made in a dialog: declining passes 0
                    // cards and accepting passes the card count. The panel hides only after a
                    // button is chosen. Without cards, the order is accepted with 0 at once.
                    if (order.getPkCardNumber() > 0) {
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.order_do_dialog_title)
                                .setMessage("是否使用PK速通卡")
                                .setNegativeButton("不使用", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.acceptOrder(guidePriceSpan, 0);
                                        setVisibility(View.GONE);
                                    }
                                })
                                .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.acceptOrder(guidePriceSpan, order.getPkCardNumber());
                                        setVisibility(View.GONE);
                                    }
                                })
                                .show();
                    } else {
                        activity.acceptOrder(guidePriceSpan, 0);
                        setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
