/*
 * Fills the top of a charter order's detail screen with the service type and time, the day count,
 * the line name, the assigned car, a status line, a journey or map button, a new-track marker, an
 * upload-voucher button and a menu entry. bindOrder fills the data-driven parts after the base
 * class stores the order, and most state callbacks then refresh the status text through
 * getServiceOrderStatus and toggle the menu. A tap on the voucher button starts
 * UploadProvePictureActivity for a result, and a tap on the menu goes to the
 * OnMenuItemClickListener that the host registers. The journey button calls back into the hosting
 * WorkCharterOrderDetailActivity, which the constructor captures.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.OrderDetailMapActvity;
import com.evnevex.guide.activity.OrderInfoActivity;
import com.evnevex.guide.activity.UploadProvePictureActivity;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.OrderTypeInit;
import com.evnevex.guide.data.entity.OrderVoucher;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.DateUtils;

/**
 * 包车订单详情顶部view
 */
public class OrderDetailTopContractCarNewView extends BaseOrderView {

    /**
     * Shown for GET and every later state, including cancelled and complaint; hidden for the
     * initial, agree and missed states.
     */
    @BindView(R.id.order_detail_menu_layout)
    View menuLayout;//菜单

    /**
     * Marker shown only while the order reports a new track.
     */
    @BindView(R.id.order_detail_top_new_track)
    View orderNewTrack;

    @BindView(R.id.mine_toolbar_topthings)
    TextView mine_toolbar_topthings;//上传凭据

    /**
     * Made visible each time updateOrderStatus runs with an order present.
     */
    @BindView(R.id.work_order_price_info)
    ViewGroup work_order_price_info;  //包车金额

    @BindView(R.id.order_status_info)
    TextView order_status_info;  //订单状态
    @BindView(R.id.order_detail_map_btn)
    TextView order_detail_map_btn;  //行程地图

    @BindView(R.id.order_detail_order_type_name)
    TextView order_detail_order_type_name;  //服务类型

    @BindView(R.id.order_detail_order_time_info)
    TextView order_detail_order_time_info;  //服务时间

    @BindView(R.id.order_detail_order_car_info_ll)
    LinearLayout order_detail_order_car_info_ll;//服务车辆view

    @BindView(R.id.order_detail_order_car_info)
    TextView order_detail_service_car_info;     // 服务车辆

    @BindView(R.id.order_detail_order_linename_info)
    TextView order_detail_order_linename_info;   // 线路信息

    /**
     * Set only when the context is a WorkCharterOrderDetailActivity, otherwise null. The charter journey
     * button calls it on click.
     */
    WorkCharterOrderDetailActivity workCharterActivity;

    /**
     * Stays null until the host registers a listener; until then a tap on the menu does nothing.
     */
    OnMenuItemClickListener menuItemClickListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.menuItemClickListener = itemClickListener;
    }

    public OrderDetailTopContractCarNewView(Context context) {
        this(context, null);
    }

    public OrderDetailTopContractCarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding, because ButterKnife looks up every bound id inside
        // contentView.
        View contentView = View.inflate(context, R.layout.order_detail_top_contract_car_info, this);
        ButterKnife.bind(this, contentView);
        // Captured only when the hosting context is the charter detail activity, so the journey
        // button can call it later.
        if (context instanceof WorkCharterOrderDetailActivity) {
            workCharterActivity = (WorkCharterOrderDetailActivity) context;
        }
    }

    public OrderDetailTopContractCarNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // The base class may leave order null. In that case none of the fields are filled, and the
        // state callbacks still work because updateOrderStatus also checks for null.
        if (this.order == null) {
            return;
        }
        //服务信息
        updateServiceInfo();


        updateMapButton();

        if (this.order.isHasNewTrack()) {
            orderNewTrack.setVisibility(View.VISIBLE);
        } else {
            orderNewTrack.setVisibility(View.GONE);
        }

        // The voucher button is re-evaluated on every bind, so a later bind can hide it again.
        updateVoucherButton();
    }

    @Override
    public void showInitState() {
        super.showInitState();
        updateOrderStatus();
        setMenuVisible(false);
    }

    /**
     * The agree and missed states hide the menu and leave the status text as it was.
     */
    @Override
    public void showAgree() {
        super.showAgree();
        setMenuVisible(false);
    }

    @Override
    public void showMissed() {
        super.showMissed();
        setMenuVisible(false);
    }

    @Override
    public void showGet() {
        super.showGet();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        updateOrderStatus();
        setMenuVisible(true);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        updateOrderStatus();
        setMenuVisible(true);
    }

    private void setMenuVisible(boolean isVisible) {
        if (isVisible) {
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing without an order. Otherwise it shows the price and status area and writes the
     * text chosen by getServiceOrderStatus.
     */
    private void updateOrderStatus() {
        if (order == null) {
            return;
        }
        work_order_price_info.setVisibility(VISIBLE);
        order_status_info.setText(getServiceOrderStatus());
    }


    /**
     * Input format that DateUtils.convertDateFormat expects for the order's service, start and end
     * times.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Each bind replaces the button's listener. A non-gener order gets the charter journey action,
     * which does nothing when the host is not the charter activity, and a gener order opens the
     * trip map.
     */
    private void updateMapButton() {
        if (!order.isGenerOrder()) {
            order_detail_map_btn.setVisibility(View.VISIBLE);
            order_detail_map_btn.setText("包车行程");
            order_detail_map_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workCharterActivity != null) {
                        workCharterActivity.showJourneyDetail();
                    }
                }
            });
        } else {
            order_detail_map_btn.setText("行程地图");
            order_detail_map_btn.setVisibility(View.VISIBLE);
            order_detail_map_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsTracker.getInstance().trackEvent("travel_map_ygapp");
                    // Uses the activity that the base class stored during bindOrder.
                    OrderDetailMapActvity.start(activity, order);
                }
            });
        }
    }

    private void updateServiceInfo() {
        updateOrderTypeAndTime();
        updateCarInfo();
    }

    // 服务信息
    private static final String DATE_MONTH_DAY_PATTERN = "MM月dd日";

    /**
     * Example: a non-half-day DAILY order whose getIntegerTotalDays is 3 shows the start
     * month-day, a dash and the end month-day, followed by the getTotalDays value inside " (…天)".
     * A type not listed in the switch leaves both strings empty, so the time line shows a single
     * space.
     */
    private void updateOrderTypeAndTime() {
        order_detail_order_type_name.setText(order.getOrderTypeName(order, order.getOrderTypeInit()));

        String serviceTime = "";
        String serverDay = "";
        // Any parse failure, or a null order type in the switch, is caught here and keeps whatever
        // was already assigned. For example, if the end time fails to parse, the start date stays
        // and the day count is left empty.
        try {
            switch (order.getOrderType()) {
                case RENT:
                case SEND:
                case PICKUP:
                    serviceTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, "MM月dd日 EEE HH:mm", order.getServiceTime());
                    break;
                case DAILY:
                case LINENT:
                case DAILYFREE:
                    // A half-day order shows only the start day with a fixed "（0.5天）" label and
                    // ignores the total days.
                    if (isHalfDaily(order)) {
                        serviceTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_MONTH_DAY_PATTERN, order.getServiceTime());
                        serverDay = "（0.5天）";
                    } else {
                        serviceTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_MONTH_DAY_PATTERN, order.getServiceTime());
                        if (order.getIntegerTotalDays() > 1) {
                            serviceTime += "-" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_MONTH_DAY_PATTERN, order.getServiceEndTime());
                        }
                        serverDay = " (" + order.getTotalDays() + "天)";
                    }
                    break;
                // COMPOSE builds the same range as a multi-day daily order but has no half-day
                // case.
                case COMPOSE:
                    serviceTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_MONTH_DAY_PATTERN, order.getServiceTime());
                    if (order.getIntegerTotalDays() > 1) {
                        serviceTime += "-" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_MONTH_DAY_PATTERN, order.getServiceEndTime());
                    }
                    serverDay = " (" + order.getTotalDays() + "天)";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //线路和交通类订单展示线路名称
        OrderTypeInit orderTypeInit = order.getOrderTypeInit();
        // getOrderTypeInit must not be null, since switching on a null enum throws outside the try
        // block above.
        switch (orderTypeInit) {

            case LINENT:
            case TRAFFIC:
                order_detail_order_linename_info.setVisibility(View.VISIBLE);
                order_detail_order_linename_info.setText(order.getLineName());
                break;
            default:
                order_detail_order_linename_info.setVisibility(View.GONE);
                break;
        }
        order_detail_order_time_info.setText(serviceTime + " " + serverDay);
        String orderTypeAndTime = order_detail_order_type_name.getText().toString() + "," + order_detail_order_time_info.getText().toString();
    }


    /**
     * A cancelled order hides the car row. Otherwise brand and name are joined with a space and
     * the guide car info is added after " · ". For example, brand "A", an empty name and guide
     * info "B" give "A · B". When both brand and name are empty, the placeholder is shown and the
     * guide info is ignored.
     */
    private void updateCarInfo() {
        if (order.getOrderStatus() == OrderState.CANCELLED) {
            order_detail_order_car_info_ll.setVisibility(View.GONE);
        } else {
            order_detail_order_car_info_ll.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(order.getCarBrandName()) && TextUtils.isEmpty(order.getCarName())) {
                order_detail_service_car_info.setText("暂未分配车辆");
            } else {
                StringBuilder carInfoSb = new StringBuilder();
                if (!TextUtils.isEmpty(order.getCarBrandName())) {
                    carInfoSb.append(order.getCarBrandName());
                }
                if (!TextUtils.isEmpty(order.getCarName())) {
                    if (carInfoSb.length() > 0) {
                        carInfoSb.append(" ");
                    }
                    carInfoSb.append(order.getCarName());
                }
                // Reached only when brand or name is non-empty, so the separator never starts the
                // text.
                if (!TextUtils.isEmpty(order.getGuideCarInfo())) {
                    carInfoSb.append(" · ");
                    carInfoSb.append(order.getGuideCarInfo());
                }
                order_detail_service_car_info.setText(carInfoSb.toString());
            }
        }
    }

    /**
     * Returns an empty string when there is no order or no status. For the NOT_EVALUATED, COMPLETE
     * and COMPLAINT states, agent order status 2081 or 2082 replaces the usual text with a fixed
     * message.
     */
    private String getServiceOrderStatus() {
        String text = "";
        if (order == null || order.getOrderStatus() == null) {
            return text;
        }
        switch (order.getOrderStatus()) {
            case ARRIVED:
            case PICKED_UP:
                text = "正在服务此单";
                break;
            case STROKE_END:// 待确认服务
                text = "服务完成，待确认费用";
                break;
            case NOT_EVALUATED:// 订单完成
                if (order.getAgentOrderStatus() == 2081) {
                    text = "服务完成，待商户确认订单";
                    break;
                }
                if (order.getAgentOrderStatus() == 2082) {
                    text = "服务完成，待客服反馈";
                    break;
                }
                // If the completion time cannot be formatted, the text falls back to the bare
                // completion message without a time.
                String completeTime = "";
                try {
                    completeTime = DateUtils.formatShortTime(order.getCompleteTime()) + "服务已完成";
                } catch (Exception e) {
                    e.printStackTrace();
                    completeTime = "服务已完成";
                }
                text = completeTime;
                break;
            case COMPLETE: // 已评价
                if (order.getAgentOrderStatus() == 2081) {
                    text = "服务完成，待商户确认订单";
                    break;
                }
                if (order.getAgentOrderStatus() == 2082) {
                    text = "服务完成，待客服反馈";
                    break;
                }
                // text is still empty here, so each branch produces just its label.
                if (order.getGuideCommentReplay() == 1) {
                    text += "司导已回评";
                } else {
                    text = text + "客人已评价";
                }
                break;
            case CANCELLED: // 被取消
                String cancelTime = "";
                try {
                    // The cancel time is formatted before the missed check, so a formatting
                    // failure shows "被取消" even for a missed order.
                    cancelTime = DateUtils.formatShortTime(order.getCancelTime());
                    if (order.getTags() != null && order.getTags().isMissed()) {
                        text = "订单已错过";
                    } else {
                        text = cancelTime + YDJApplication.appContext.getString(R.string.order_list_state_cancal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    text = "被取消";
                }
                break;
            case COMPLAINT:
                if (order.getAgentOrderStatus() == 2081) {
                    text = "服务完成，待商户确认订单";
                    break;
                }
                if (order.getAgentOrderStatus() == 2082) {
                    text = "服务完成，待客服反馈";
                    break;
                }
                text = getResources().getString(R.string.order_list_state_custom);
                break;
            // Any other status shows a countdown to service start. The countdown runs through
            // formatTimeDown, and a null countdown or a formatted value of "0" shows the
            // time-is-up message.
            default:
                text = "";
                if (order.getServiceTimeDown() != null) {
                    String timeDown = DateUtils.formatTimeDown(String.valueOf(order.getServiceTimeDown()));
                    if (!timeDown.equals("0")) {
                        text = String.format(getContext().getString(R.string.services_starting), timeDown);
                    }else{
                        text = "时间已到，请尽快服务";
                    }
                }else{
                    text = "时间已到，请尽快服务";
                }
                break;

        }
        return text;
    }

    /**
     * 是否是半日包
     */
    private boolean isHalfDaily(Order order) {
        // True only when tags exist and getHalfDaily equals 1.
        return order.getTags() != null && (order.getTags().getHalfDaily() == 1);
    }

    private void updateVoucherButton() {
        // The button needs a non-empty list of voucher pictures and isRunningg to be true; failing
        // either hides it.
        if (order.getServiceVoucherPics() != null && order.getServiceVoucherPics().size() > 0 && order.isRunningg()) {
            mine_toolbar_topthings.setVisibility(View.VISIBLE);
        } else {
            mine_toolbar_topthings.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mine_toolbar_topthings, R.id.order_detail_menu_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_toolbar_topthings:
                Intent intent = new Intent(activity, UploadProvePictureActivity.class);
                // The voucher is built from the order with argument 1, and the result comes back
                // to the host activity's onActivityResult under request code 5001.
                OrderVoucher orderVoucher = OrderVoucher.generateOrderVocherByOrder(order, 1);
                intent.putExtra("key_order_vocher", orderVoucher);
                activity.startActivityForResult(intent, 5001);
                break;
            case R.id.order_detail_menu_layout:
                if (menuItemClickListener != null) {
                    menuItemClickListener.onMenuItemClick();
                }
                break;
        }
    }

    /**
     * The host implements this to react to taps on the menu entry; the view passes no arguments.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick();
    }
}
