/*
 * Renders the flight-status block of an order. bindOrder hides the whole view unless the order
 * carries flight data with dynamicInfoStatus 1. It then fills each row from the numeric
 * flightStatus, which falls into three bands: 1011–1018 before takeoff, 1021–1025 in flight and
 * 1031–1035 arrived. bindOrder saves the order number and updateServiceView saves an
 * abnormal-status label, and onClick reads both to open a customer-service chat. So a click only
 * carries order context after a visible bind. The two arrival icons are created lazily and kept
 * for the life of the view.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.qiyukf.unicorn.api.ProductDetail;

/**
 * 订单航班动态详情
 */
public class FlightInfoView  extends BaseOrderView{

    /**
     * Assigned by FlightInfoView_ViewBinding when the constructor calls ButterKnife.bind, and set
     * back to null by its unbind.
     */
    @BindView(R.id.flight_reminder_view)
    TextView flightRminderView;
    @BindView(R.id.flight_stauts)
    TextView flightStatusView;
    @BindView(R.id.flight_num)
    TextView flightNum;
    @BindView(R.id.flight_company)
    TextView flightCompany;
    @BindView(R.id.flight_dep_city_and_terminal)
    TextView flightDepCityAndTerminal;
    @BindView(R.id.flight_dep_time)
    TextView flightDepTime;
    @BindView(R.id.flight_dep_view)
    TextView flightDepView;
    @BindView(R.id.flight_dep_plan_datetime)
    TextView flightDepPlanDateTime;
    @BindView(R.id.flight_real_status)
    TextView flightRealStatus;
    @BindView(R.id.flight_real_status_image)
    ImageView flightRealStatusImage;
    @BindView(R.id.flight_arr_city_and_terminal)
    TextView flightArrCityAndTerminal;
    @BindView(R.id.flight_arr_time)
    TextView flightArrTime;
    @BindView(R.id.flight_arr_view)
    TextView flightArrView;
    @BindView(R.id.flight_arr_plan_datetime)
    TextView flightArrPlanDatetime;
    @BindView(R.id.flight_error_info)
    TextView flightErrorInfo;
    @BindView(R.id.contact_service_layout)
    View flightServiceView;

    /**
     * Both are null until showReminder first meets status 1033 or 1032, then reused on every later
     * bind.
     */
    private Drawable arriveGreenIcon, arriveRedIcon;

    /**
     * Set only on the visible path of bindOrder and sent by onClick as the chat card description.
     */
    private String orderNo;
    /**
     * Assigned only in the eight abnormal cases of updateServiceView and sent by onClick as the
     * chat card title; the default case leaves it unchanged.
     */
    private String errorStatusName;


    /**
     * This constructor delegates to the two-argument one, so the layout is inflated and bound
     * here too.
     */
    public FlightInfoView(Context context) {
        this(context, null);
    }

    /**
     * Inflating and binding here means every bound field exists before bindOrder can run.
     */
    public FlightInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout to this view and returns it, so bind sees
        // the whole child tree.
        View view = inflate(context, R.layout.order_flight_info, this);
        ButterKnife.bind(this, view);
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size is
     * set once when the icon is created.
     */
    private void loadArriveGreenIcon() {
        if (arriveGreenIcon == null) {
            // Loaded through the application instance rather than the view's context, so the
            // cached drawable does not depend on the hosting activity.
            arriveGreenIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.flight_arrive_green);
            arriveGreenIcon.setBounds(0, 0, arriveGreenIcon.getIntrinsicWidth(), arriveGreenIcon.getIntrinsicHeight());
        }
    }

    private void loadArriveRedIcon() {
        if (arriveRedIcon == null) {
            arriveRedIcon = ContextCompat.getDrawable(YDJApplication.instance, R.mipmap.flight_arrive_red);
            arriveRedIcon.setBounds(0, 0, arriveRedIcon.getIntrinsicWidth(), arriveRedIcon.getIntrinsicHeight());
        }
    }

    /**
     * Calls the superclass first, then either hides the view or fills every row from
     * order.flightDynamicInfoVo.
     */
    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // A null order, missing flight data or any dynamicInfoStatus other than 1 hides the block
        // and leaves the children showing whatever the last bind put there.
        if (order == null || order.flightDynamicInfoVo == null || order.flightDynamicInfoVo.dynamicInfoStatus != 1) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            orderNo = order.getOrderNo();

            Order.FlightDynamicInfoVo flightDynamicInfoVo = order.flightDynamicInfoVo;

            // 公司
            if (!TextUtils.isEmpty(flightDynamicInfoVo.flightCompany)) {
                flightCompany.setText(flightDynamicInfoVo.flightCompany);
                flightCompany.setVisibility(VISIBLE);
            } else {
                flightCompany.setVisibility(GONE);
            }
            // 航班号
            flightNum.setText(flightDynamicInfoVo.flightNo);
            // 航班状态
            int flightStatus = flightDynamicInfoVo.flightStatus;
            // Maps the status to a coarse label by band. For example, 1024 gives 在途中 and 1033
            // gives 到达; values between bands such as 1019 or 1026, and 0, give 未知.
            if (flightStatus > 1010 && flightStatus < 1019) {
                flightStatusView.setText("未起飞");
            } else if (flightStatus > 1020 && flightStatus < 1026) {
                flightStatusView.setText("在途中");
            } else if (flightStatus > 1030 && flightStatus < 1036) {
                flightStatusView.setText("到达");
            } else {
                flightStatusView.setText("未知");
            }
            // 提醒
            showReminder(flightDynamicInfoVo.friendlyReminder, flightStatus);
            // 出发信息
            showDepartureInfo(flightDynamicInfoVo);
            // 到达信息
            showArrivalInfo(flightDynamicInfoVo);
            // 更新实时状态
            updateRealStatus(flightDynamicInfoVo);
            // 服务
            updateServiceView(flightDynamicInfoVo);
        }
    }

    /**
     * Shows the reminder only when its text is non-empty. Codes 1031–1033 use the arrival
     * background with grey text, 1033 adds the green icon and 1032 the red one, and every other
     * code uses the default background with white text.
     */
    private void showReminder(String flightReminder, int flightStatus) {
        if (!TextUtils.isEmpty(flightReminder)) {
           flightRminderView.setVisibility(VISIBLE);
            // 到达后
            switch (flightStatus) {
                case 1033:
                    loadArriveGreenIcon();
                    // Relies on loadArriveGreenIcon having set bounds just above.
                    flightRminderView.setCompoundDrawables(arriveGreenIcon, null, null, null);
                    flightRminderView.setBackgroundResource(R.drawable.order_flight_remder_arr_bg);
                    flightRminderView.setTextColor(0xFF898989);
                    break;
                case 1032:
                    loadArriveRedIcon();
                    flightRminderView.setCompoundDrawables(arriveRedIcon, null, null, null);
                    flightRminderView.setBackgroundResource(R.drawable.order_flight_remder_arr_bg);
                    flightRminderView.setTextColor(0xFF898989);
                    break;
                case 1031:
                    // The icon is cleared explicitly because a view rebound after a 1033 or 1032
                    // state would otherwise keep the old icon.
                    flightRminderView.setCompoundDrawables(null, null, null, null);
                    flightRminderView.setBackgroundResource(R.drawable.order_flight_remder_arr_bg);
                    flightRminderView.setTextColor(0xFF898989);
                    break;
                default:
                    flightRminderView.setCompoundDrawables(null, null, null, null);
                    flightRminderView.setCompoundDrawables(null, null, null, null);
                    flightRminderView.setBackgroundResource(R.drawable.order_flight_remder_bg);
                    flightRminderView.setTextColor(0xFFFFFFFF);
                    break;
            }

            flightRminderView.setText(flightReminder);
        } else {
            flightRminderView.setVisibility(GONE);
        }
    }

    /**
     * Joins airport and terminal with one space. For example, airport PEK and terminal T3 give
     * "PEK T3", an empty airport gives "T3", and an empty terminal gives "PEK " with a trailing
     * space.
     */
    private void showDepartureInfo(Order.FlightDynamicInfoVo data) {
        // 出发地航站楼
        String flightDepCityAndTerminalStr = "";
        if (!TextUtils.isEmpty(data.flightDepAirport)) {
            flightDepCityAndTerminalStr = data.flightDepAirport + " ";
        }
        if (!TextUtils.isEmpty(data.flightDepTerminal)) {
            flightDepCityAndTerminalStr += data.flightDepTerminal;
        }
        flightDepCityAndTerminal.setText(flightDepCityAndTerminalStr);

        // 计划时间
        flightDepPlanDateTime.setText("计划 " + data.flightDeptimePlanDate);

        // 起飞前
        if (data.flightStatus > 1010 && data.flightStatus < 1019) {
            flightDepView.setText("预计当地时间");
            flightDepTime.setText(data.flightDeptimeReadyDate);
        } else {
            flightDepView.setText("实际当地时间");
            flightDepTime.setText(data.flightDeptimeDate);
        }
    }

    private void showArrivalInfo(Order.FlightDynamicInfoVo data) {
        // 到达地航站楼
        String flightDepCityAndTerminalStr = "";
        if (!TextUtils.isEmpty(data.flightArrAirport)) {
            flightDepCityAndTerminalStr = data.flightArrAirport + " ";
        }
        if (!TextUtils.isEmpty(data.flightArrTerminal)) {
            flightDepCityAndTerminalStr += data.flightArrTerminal;
        }
        flightArrCityAndTerminal.setText(flightDepCityAndTerminalStr);
        // 计划时间
        flightArrPlanDatetime.setText("计划 " + data.flightArrtimePlanDate);
        // 到达前
        if (data.flightStatus > 1010 && data.flightStatus < 1026) {
            flightArrView.setText("预计当地时间");
            flightArrTime.setText(data.flightArrtimeReadyDate);
        } else {
            flightArrView.setText("实际当地时间");
            flightArrTime.setText(data.flightArrtimeDate);
        }
    }

    /**
     * The text is always replaced. Colour and icon change only for codes 1011–1018, 1021–1025 and
     * 1031–1035, which the switches cover in full, so any other code keeps the previous bind's
     * colour and icon.
     */
    private void updateRealStatus(Order.FlightDynamicInfoVo data) {
        int flightStatus = data.flightStatus;
        flightRealStatus.setText(data.variFlightStatusName);

        if (flightStatus > 1010 && flightStatus < 1019) {
            // 起飞前
            switch (flightStatus) {
                case 1011:
                    flightRealStatus.setTextColor(0xFF4695F2);
                    flightRealStatusImage.setImageResource(R.mipmap.airplane_blue);
                    break;
                case 1012:
                    flightRealStatus.setTextColor(0xFFFFA544);
                    flightRealStatusImage.setImageResource(R.mipmap.airplane_orange);
                    break;
                case 1013: // 取消
                case 1014: // 备降
                case 1015: // 返航
                case 1016: // 提前取消
                case 1017: // 备降取消
                case 1018: // 返航取消
                    flightRealStatus.setTextColor(0xFFEB544E);
                    flightRealStatusImage.setImageResource(R.mipmap.airplane_red);
                    break;
            }
        } else if (flightStatus > 1020 && flightStatus < 1026) {
            // 起飞后
            switch (flightStatus) {
                case 1024:
                    flightRealStatus.setTextColor(0xFFFFA544);
                    flightRealStatusImage.setImageResource(R.mipmap.airplane_orange);
                    break;
                case 1025:
                case 1021:
                    flightRealStatus.setTextColor(0xFFA4CA3F);
                    flightRealStatusImage.setImageResource(R.mipmap.airplane_green);
                    break;
                case 1022: // 返航
                case 1023: // 备降
                    flightRealStatus.setTextColor(0xFFEB544E);
                    flightRealStatusImage.setImageResource(R.mipmap.airplane_red);
                    break;
            }
        } else if (flightStatus > 1030 && flightStatus < 1036) {
            // 到达后
            flightRealStatus.setTextColor(0xFFA4CA3F);
            flightRealStatusImage.setImageResource(R.mipmap.airplane_green);
        }
    }

    // 延误 服务行展示
    private void updateServiceView(Order.FlightDynamicInfoVo data) {
        // The row is made visible first, and the default branch hides it again, so it ends up
        // visible only for 1013–1018, 1022 and 1023.
        flightServiceView.setVisibility(View.VISIBLE);

        switch (data.flightStatus) {
            case 1013: // 取消
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班取消，请联系客服报备");
                errorStatusName = "航班取消";
                break;
            case 1014: // 备降
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班备降，请联系客服报备");
                errorStatusName = "航班备降";
                break;
            case 1015: // 返航
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班返航，请联系客服报备");
                errorStatusName = "航班返航";
                break;
            case 1016: // 提前取消
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班提前取消，请联系客服报备");
                errorStatusName = "航班提前取消";
                break;
            case 1017: // 备降取消
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班备降取消，请联系客服报备");
                errorStatusName = "航班备降取消";
                break;
            case 1018: // 返航取消
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班返航取消，请联系客服报备");
                errorStatusName = "航班返航取消";
                break;
            case 1022: // 返航
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班返航起飞，请联系客服报备");
                errorStatusName = "航班返航起飞";
                break;
            case 1023: // 备降
                flightServiceView.setVisibility(View.VISIBLE);
                flightErrorInfo.setText("航班备降起飞，请联系客服报备");
                errorStatusName = "航班备降起飞";
                break;
            // Normal statuses hide the row without clearing errorStatusName.
            default:
                flightServiceView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Wired by FlightInfoView_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.flight_goto_service_line)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.flight_goto_service_line) {
            // 跳转客服
            String title = errorStatusName;
            String desc = orderNo;
            String picture = "https://cdn.example/im/im_default.png";

            // The chat card uses the stored status label as its title and the order number as its
            // description, with a fixed image link.
            ProductDetail productDetail = new ProductDetail.Builder()
                    .setTitle(title)
                    .setPicture(picture)
                    .setDesc(desc)
                    .setAlwaysSend(true)
                    .setShow(1).build();

            // Falls back to a plain chat with no card when either the label or the order number is
            // null or empty. For example, a view never bound with an abnormal status has a null
            // title.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
                ServiceCallHelper.getInstance().startServiceChat(view.getContext());
            } else {
                ServiceCallHelper.getInstance().startProductChat(view.getContext(), productDetail);
            }
        }
    }
}
