/*
 * Shows the vehicle-use part of an order: inflates its own layout, binds the child views with
 * ButterKnife, and fills them from an Order. bindOrder runs a fixed series of update methods, and
 * each one shows or hides one section based on the order type and on which fields are present. The
 * start and destination address methods also put an AddressTag on the address views, and onClick
 * later reads that tag to open navigation. Other click targets dial the service address phone,
 * open the airport pickup pictures, or copy the order number. The status overrides at the end hide
 * the mileage row after the base view handles the status.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.activity.OrderAirportPictureActivity;
import com.evnevex.guide.data.bean.OrderAirPortInfo;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderSub;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.service.LocationService;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.ToastUtils;
import com.evnevex.guide.widget.DrawableSpan;

import java.util.List;

/**
 * 订单用车信息 View
 */
public class OrderUseCarView extends BaseOrderView {

    /**
     * Bound to the order_car_address id even though the field name says start address. This is the
     * main start address text, and onClick reads its tag under that id.
     */
    @BindView(R.id.order_car_address)
    TextView order_detail_start_address; // 地址
    @BindView(R.id.order_no)
    TextView order_no; // 订单号
    @BindView(R.id.frag_order_work_item_time)
    TextView frag_order_work_item_time;// 上车时间
    @BindView(R.id.frag_order_work_item_airport)
    TextView frag_order_work_item_airport;// 接机位置查看
    @BindView(R.id.frag_order_work_item_data)
    TextView frag_order_work_item_data; //用车日期
    @BindView(R.id.frag_order_work_item_flight)
    TextView frag_order_work_item_flight; //航班号
    @BindView(R.id.frag_order_work_item_count)
    TextView frag_order_work_item_count;//乘客人数
    /**
     * Wraps the passenger count text, so updatePassengerCount can hide the label and the value
     * together.
     */
    @BindView(R.id.ll_frag_order_work_item_count)
    LinearLayout ll_frag_order_work_item_count;//包含乘客人数那部分的ll
    @BindView(R.id.frag_order_work_item_citys)
    TextView dailyCityText; // 包车城市
    /**
     * Card that holds the compose sub-order rows. Only updateComposeDays changes whether it is
     * visible.
     */
    @BindView(R.id.frag_order_work_item_content)
    LinearLayout composeDaysLayout; // 组合包含 小卡片view
    /**
     * Container for one inflated row per compose sub-order. It is cleared each time before
     * refilling.
     */
    @BindView(R.id.frag_order_work_item_content_list)
    LinearLayout composeDaysList; // 组合包含列表
    @BindView(R.id.frag_order_work_item_way)
    TextView waySizeTextView; // 用车里程
    @BindView(R.id.frag_order_work_item_way_layout)
    LinearLayout waySizeLayout; // 用车里程 layout
    @BindView(R.id.frag_order_work_item_updata_layout)
    LinearLayout upCarDateLayout; // 上车时间 layout
    @BindView(R.id.frag_order_work_item_citys_layout)
    View frag_order_work_item_citys_layout; // 包车城市
    @BindView(R.id.order_detail_start_address_layout)
    View order_detail_start_address_layout; // 出发地
    @BindView(R.id.order_detail_dest_address_layout)
    View order_detail_dest_address_layout; // 目的地
    @BindView(R.id.frag_order_work_item_luggage)
    TextView frag_order_work_item_luggage;
    @BindView(R.id.ll_frag_order_work_item_luggage)
    LinearLayout ll_frag_order_work_item_luggage;
    @BindView(R.id.order_info_guestmsg)
    TextView guestmsg;
    @BindView(R.id.order_info_guestmsg_layout)
    LinearLayout guestmsgLayout;
    @BindView(R.id.frag_order_work_item_flight_layout)
    View frag_order_work_item_flight_layout; // 航班

    // 上车地址
    @BindView(R.id.order_detail_start_address_detail)
    TextView order_detail_start_address_detail;
    @BindView(R.id.order_detail_start_address_label)
    TextView order_detail_start_address_label;

    // 送达地址
    @BindView(R.id.order_detail_dest_address)
    TextView order_detail_dest_address;
    @BindView(R.id.order_detail_dest_address_detail)
    TextView order_detail_dest_address_detail;
    @BindView(R.id.order_detail_dest_address_label)
    TextView order_detail_dest_address_label;
    @BindView(R.id.frag_order_work_item_flight_label)
    TextView frag_order_work_item_flight_label;

    @BindView(R.id.frag_order_work_item_from_hotel)
    TextView frag_order_work_item_from_hotel;
    @BindView(R.id.frag_order_work_item_to_hotel)
    TextView frag_order_work_item_to_hotel;

    /**
     * Start address text joined with its detail as "address,detail". setOrderStartAddress builds
     * it and copies it into the start AddressTag.
     */
    private String startAddress;

    /**
     * Pattern of the raw service time strings from the order, passed to DateUtils as the input
     * format.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Display pattern. EEE is the short weekday name in date pattern syntax, so the output reads
     * date, weekday, then hours and minutes.
     */
    private static final String DATE_WEEK_TIME_FORMAT = "yyyy-MM-dd EEE HH:mm";

    @BindView(R.id.order_info_assist_tuan_ll)
    LinearLayout order_info_assist_tuan_ll;
    @BindView(R.id.order_info_assist_tuan_name)
    TextView order_info_assist_tuan_name;
    @BindView(R.id.order_info_assist_fee_ll)
    LinearLayout order_info_assist_fee_ll;
    @BindView(R.id.order_info_assist_view)
    View order_info_assist_view;
    @BindView(R.id.order_info_assist_fee_name)
    TextView order_info_assist_fee_name;
    @BindView(R.id.order_info_assist_fee_add)
    TextView order_info_assist_fee_add;


    public OrderUseCarView(Context context) {
        // Delegates to the two-argument constructor with no attributes, so the layout is inflated
        // and bound in both cases.
        this(context, null);
    }

    public OrderUseCarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // inflate attaches the layout to this view and returns it. Binding against that result is
        // what fills the @BindView fields, so every update method depends on this line having run.
        ButterKnife.bind(this, inflate(context, R.layout.order_info_usecar_layout, this));
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        // The base call is expected to store the order in the inherited order field. If that
        // leaves it null, nothing here changes and the view keeps its previous state.
        super.bindOrder(activity, order);
        if (this.order == null) {
            return;
        }
        // The view becomes visible only once a non-null order is bound.
        setVisibility(VISIBLE);

        order_no.setText(this.order.getOrderNo());
        updateServiceTime();
        updateFlight();
        updateDailyCitys();
        updateComposeDays();
        updateUpCarDate();
        // Both address methods take the order type, and each returns early on null without
        // touching its layout.
        setOrderStartAddress(this.order.getOrderType());
        setOrderDestAddress(this.order.getOrderType());
        updateDistance();
        updatePassengerCount();
        updateLuggage();
        updateGuestMessage();
        updateAssistInfo(); //辅助信息
    }

    private void updateAssistInfo() {
        // The group row needs the industry tag to equal 1 and also a non-empty group service name.
        // Otherwise it is hidden.
        if (order != null && order.getTags() != null && order.getTags().getIsClaIndustry() == 1) { //显示游客信息头
            if (order.groupClapart != null && !TextUtils.isEmpty(order.groupClapart.groupServiceName)) {
                order_info_assist_tuan_ll.setVisibility(VISIBLE);//团队
                order_info_assist_tuan_name.setText(order.groupClapart.groupServiceName);
                // The separator view is hidden whenever the group row is shown.
                order_info_assist_view.setVisibility(GONE);
            } else {
                order_info_assist_tuan_ll.setVisibility(GONE);
            }
        } else {
            order_info_assist_tuan_ll.setVisibility(GONE);
        }
        if (order != null && !TextUtils.isEmpty(order.otherPayGatewayName)) {//额外选项
            order_info_assist_fee_ll.setVisibility(VISIBLE);
            order_info_assist_fee_name.setText(order.otherPayGatewayName);
            // The tips text is wrapped in parentheses. For example, tips "x" shows as "(x)" next
            // to the gateway name.
            order_info_assist_fee_add.setText("(" + order.otherPayGatewayTips + ")");
        } else {
            order_info_assist_fee_ll.setVisibility(GONE);
            order_info_assist_fee_add.setVisibility(GONE);
        }
        // When there is neither a gateway name nor a group service name, every assist row and the
        // separator are hidden, whatever the earlier branches set.
        if (TextUtils.isEmpty(order.otherPayGatewayName)
                && (order.groupClapart == null || TextUtils.isEmpty(order.groupClapart.groupServiceName))) {
            order_info_assist_view.setVisibility(GONE);
            order_info_assist_tuan_ll.setVisibility(GONE);
            order_info_assist_fee_ll.setVisibility(GONE);
            order_info_assist_fee_add.setVisibility(GONE);
        }
    }

    /**
     * 用车时间更新
     */
    private void updateServiceTime() {
        // Standard orders show only the start moment, with weekday and time.
        if (order.isGenerOrder()) {
            frag_order_work_item_data.setText(DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_TIME_FORMAT, order.getServiceTime()));
        } else {
            String startDateTime = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "yyyy-MM-dd", order.getServiceTime());
            String totalDays = order.getTotalDays();
            // A null total-days value becomes "", so it is treated as a multi-day range.
            totalDays = totalDays == null ? "" : totalDays;
            // A one-day order shows the single start moment with weekday and time, the same as a
            // standard order.
            if (totalDays.equals("1")) { // 1.如果是一日，单独处理
                frag_order_work_item_data.setText(DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_TIME_FORMAT, order.getServiceTime()));
            } else {
                String endDateTime = totalDays.equals("1") ? "" : DateUtils.convertDateFormat(DATE_TIME_FORMAT, "yyyy-MM-dd", order.getServiceEndTime());
                // Multi-day orders show date-only ends joined by " 至 ", taken from the service
                // start and end times.
                frag_order_work_item_data.setText(startDateTime + " 至 " + endDateTime);
            }
        }
    }

    private void updateFlight() {
        // The flight row needs both an order type and a flight number.
        if (order.getOrderType() == null || TextUtils.isEmpty(order.getFlightNo())) {
            frag_order_work_item_flight_layout.setVisibility(GONE);
            return;
        }
        frag_order_work_item_flight_layout.setVisibility(VISIBLE);
        // Only pickup and send orders keep the row. They differ only in the label, and any other
        // type hides the row again.
        if (order.getOrderType() == OrderType.PICKUP) {
            frag_order_work_item_flight_label.setText("接机航班");
            frag_order_work_item_flight.setText(order.getFlightNo());
        } else if (order.getOrderType() == OrderType.SEND) {
            frag_order_work_item_flight_label.setText("送机航班");
            frag_order_work_item_flight.setText(order.getFlightNo());
        } else {
            frag_order_work_item_flight_layout.setVisibility(GONE);
        }
    }

    private void updateDailyCitys() {
        if (order.getOrderType() == null) {
            frag_order_work_item_citys_layout.setVisibility(GONE);
            return;
        }
        // The charter city list is shown only for DAILY, DAILYFREE and LINENT orders.
        if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT) {
            frag_order_work_item_citys_layout.setVisibility(VISIBLE);
            dailyCityText.setText(getDailyCitys());
        } else {
            frag_order_work_item_citys_layout.setVisibility(GONE);
        }
    }

    /**
     * Joins the order's city names with " , ". For example, ["A","B","C"] gives "A , B , C". A
     * null or empty list gives "".
     */
    private String getDailyCitys() {
        StringBuilder sb = new StringBuilder();
        List<String> cityNames = order.getCityList();
        if (cityNames != null) {
            for (String cityName : cityNames) {
                // A separator goes in only after the first name, so there is none at the start or
                // end.
                if (sb.length() > 0) {
                    sb.append(" , ");
                }
                sb.append(cityName);
            }
        }
        return sb.toString();
    }

    /**
     * 组合单包含的子单
     */
    private void updateComposeDays() {
        List<OrderSub> composeDayList = order.getGroupSubOrderList();
        // The card is shown only for COMPOSE orders with at least one sub-order.
        if (order.getOrderType() == null || order.getOrderType() != OrderType.COMPOSE || composeDayList == null || composeDayList.size() <= 0) {
            composeDaysLayout.setVisibility(GONE);
            return;
        }
        composeDaysLayout.setVisibility(VISIBLE);
        // Old rows are removed first, so binding again replaces the list instead of adding to it.
        composeDaysList.removeAllViews();
        View composeItemView;
        for (OrderSub daySubOrder : composeDayList) {
            // Each row is inflated without a parent and then added to the list below.
            composeItemView = BasicActivity.layoutInflater.inflate(R.layout.order_info_compose_item, null);
            // The sub-order type code picks the row text. Code "1" shows the pickup start address
            // plus flight details, "2" the send destination, and "3" the charter cities. Any other
            // code still adds a row, but sets no text on it.
            switch (daySubOrder.getOrderType().getCode()) {
                case "1":
                    ((TextView) composeItemView.findViewById(R.id.frag_order_work_item_compose1)).setText("[接机]  " + daySubOrder.getStartAddress());
                    showFlightInfo((TextView) composeItemView.findViewById(R.id.frag_order_work_item_compose11), daySubOrder);
                    break;
                case "2":
                    ((TextView) composeItemView.findViewById(R.id.frag_order_work_item_compose1)).setText("[送机]  " + daySubOrder.getDestAddress());
                    break;
                case "3":
                    ((TextView) composeItemView.findViewById(R.id.frag_order_work_item_compose1)).setText("[包车]  " + joinCitys(daySubOrder));
                    break;
                default:
                    break;
            }
            composeDaysList.addView(composeItemView);
        }
    }

    /**
     * Shown only when the sub-order has a flight number. The text is "航班:" plus the number, and a
     * second line for the expected pickup time is added when an arrival time string exists.
     */
    private void showFlightInfo(TextView view, OrderSub daySubOrder) {
        if (!TextUtils.isEmpty(daySubOrder.getFlightNo())) {
            view.setVisibility(VISIBLE);
            StringBuilder lable_sb = new StringBuilder();
            lable_sb.append("航班:");
            lable_sb.append(daySubOrder.getFlightNo());

            if (!TextUtils.isEmpty(daySubOrder.getFlightArriveTimeStr())) {
                lable_sb.append("\n预计接机时间:");
                // The non-empty check uses the arrival time string, but the value formatted here
                // comes from getFlightArriveTime.
                lable_sb.append(DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_TIME_FORMAT, daySubOrder.getFlightArriveTime()));
            }
            view.setText(lable_sb.toString());
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Same joining rule as getDailyCitys, applied to a sub-order's city list.
     */
    private String joinCitys(OrderSub daySubOrder) {
        StringBuilder sb = new StringBuilder();
        List<String> cityNames = daySubOrder.getCityList();
        if (cityNames != null) {
            for (String cityName : cityNames) {
                if (sb.length() > 0) {
                    sb.append(" , ");
                }
                sb.append(cityName);
            }
        }
        return sb.toString();
    }

    /**
     * 上车日期
     */
    private void updateUpCarDate() {
        if (order.getOrderType() == null) {
            upCarDateLayout.setVisibility(GONE);
            return;
        }
        // The boarding time row applies to the same types as the city list plus COMPOSE, and it
        // stays hidden for order category 3.
        if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.COMPOSE) {
            if (order.getOrderCategory() != 3) {
                upCarDateLayout.setVisibility(VISIBLE);
                String upCarDate = DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_TIME_FORMAT, order.getServiceTime());
                frag_order_work_item_time.setText(upCarDate);
            } else {
                upCarDateLayout.setVisibility(GONE);
            }
        } else {
            upCarDateLayout.setVisibility(GONE);
        }

    }

    private void updateLuggage() {
        // Returns without changing visibility when there is no passenger info or the count is not
        // positive. The row is shown only by a later call that has a positive count.
        if (order.getPassengerInfo() == null || order.getPassengerInfo().getLuggageNumber() <= 0) {
            return;
        }
        ll_frag_order_work_item_luggage.setVisibility(VISIBLE);
        // For example, a luggage count of 3 gives "最多装载3件行李（24寸）".
        frag_order_work_item_luggage.setText("最多装载" + order.getPassengerInfo().getLuggageNumber() + "件行李（24寸）");
    }

    private void updateGuestMessage() {
        // For charter and compose types this returns before touching the guest message layout, so
        // its visibility stays as it was.
        if (order.getOrderType() == OrderType.DAILY || order.getOrderType() == OrderType.DAILYFREE || order.getOrderType() == OrderType.LINENT || order.getOrderType() == OrderType.COMPOSE) {
            return;
        } else {
            String userRemark = order.getUserRemark();
            if (!TextUtils.isEmpty(userRemark)) {
                guestmsgLayout.setVisibility(VISIBLE);
                guestmsg.setText(userRemark);
            } else {
                guestmsgLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 乘客人数
     */
    private void updatePassengerCount() {
        // Hidden when passenger info is missing or both counts are zero.
        if (order.getPassengerInfo() == null || (order.getPassengerInfo().getAdultNum() == 0 && order.getPassengerInfo().getChildNum() == 0)) {
            ll_frag_order_work_item_count.setVisibility(GONE);
            return;
        }
        ll_frag_order_work_item_count.setVisibility(VISIBLE);
        StringBuilder sBuilder = new StringBuilder();
        // Zero counts are left out. For example, 2 adults and 1 child gives "2 位成人，1 位儿童", and 0
        // adults and 1 child gives "1 位儿童".
        if (order.getPassengerInfo().getAdultNum() != 0) {
            sBuilder.append(order.getPassengerInfo().getAdultNum());
            sBuilder.append(" 位成人");
        }
        if (order.getPassengerInfo().getChildNum() != 0) {
            // The full-width comma is added only if an adult part was written first.
            if (sBuilder.length() > 0) {
                sBuilder.append("，");
            }
            sBuilder.append(order.getPassengerInfo().getChildNum());
            sBuilder.append(" 位儿童");
        }
        frag_order_work_item_count.setText(sBuilder.toString());
    }

    /**
     * 上车地址
     */
    private void setOrderStartAddress(OrderType orderType) {
        if (orderType == null) {
            return;
        }

        // An empty start address hides the whole start layout.
        if (!TextUtils.isEmpty(order.getStartAddress())) {
            order_detail_start_address_layout.setVisibility(VISIBLE);
            if (orderType == OrderType.PICKUP) {
                order_detail_start_address_label.setText("接机地址");
                frag_order_work_item_from_hotel.setVisibility(GONE);
                // For pickups, the first airport info's pickup description replaces the plain
                // start address when it is non-empty.
                if (order.getOrderAirPortInfos() != null && order.getOrderAirPortInfos().size() > 0) {
                    OrderAirPortInfo orderAirPortInfo = order.getOrderAirPortInfos().get(0);
                    if (!TextUtils.isEmpty(orderAirPortInfo.pickupDesc)) {
                        order_detail_start_address.setText(orderAirPortInfo.pickupDesc);
                    } else {
                        order_detail_start_address.setText(order.getStartAddress());
                    }
                    // The airport picture link is shown when a picture value exists, but this
                    // method never hides it.
                    if (!TextUtils.isEmpty(orderAirPortInfo.pickupPicL)) {
                        frag_order_work_item_airport.setVisibility(VISIBLE);
                    }
                } else {
                    order_detail_start_address.setText(order.getStartAddress());
                }
            } else {
                // The call-hotel button needs a service address phone, a non-cancelled status, and
                // tags that exist and are not marked missed. setOrderDestAddress uses the same
                // rule for its button.
                if (!TextUtils.isEmpty(order.getServiceAddressTel()) && order.getOrderStatus() != OrderState.CANCELLED && order.getTags() != null && !order.getTags().isMissed()) {
                    frag_order_work_item_from_hotel.setVisibility(VISIBLE);
                } else {
                    frag_order_work_item_from_hotel.setVisibility(GONE);
                }
                order_detail_start_address_label.setText("上车地址");
                order_detail_start_address.setText(order.getStartAddress());
            }

            startAddress = order.getStartAddress();
            if (!TextUtils.isEmpty(order.getStartAddressDetail())) {
                order_detail_start_address_detail.setVisibility(View.VISIBLE);
                // Two spaces are added because setTextWithMapIcon replaces the last character with
                // the map icon. One space then stays between the text and the icon.
                String detail = order.getStartAddressDetail() + "  ";
                setTextWithMapIcon(order_detail_start_address_detail, detail);
                startAddress = startAddress + "," + order.getStartAddressDetail();
            } else {
                order_detail_start_address_detail.setVisibility(View.GONE);
            }
            AddressTag startTag = new AddressTag();
            startTag.address = startAddress;
            // The location is the device's last known position from LocationService, with its two
            // parts swapped by reverseCoordinate. It is not the coordinate of the address itself.
            startTag.location = reverseCoordinate(LocationService.getLastLocation());
            startTag.poi = order.getStartAddressPoi();
            order_detail_start_address.setTag(startTag);//地址
            // The detail view gets the same tag whenever it was made visible above, whether or not
            // it is attached or its parent is currently shown.
            if (order_detail_start_address_detail.getVisibility() == View.VISIBLE) {
                // The detail view gets the same tag object, so a click on either view opens
                // navigation to the same target.
                order_detail_start_address_detail.setTag(startTag);//辅助地址
            }
        } else {
            order_detail_start_address_layout.setVisibility(GONE);
        }

    }

    /**
     * 设置地图标志
     */
    private void setTextWithMapIcon(TextView view, String source) {
        // Puts the map drawable over the final character of source, so source must not be empty.
        SpannableString span = new SpannableString(source);
        Drawable drawable = YDJApplication.getInstance().getResources().getDrawable(R.mipmap.details_map_icon);
        // The bounds are set to the drawable's minimum size so the span has a size to draw at.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        span.setSpan(new DrawableSpan(drawable), source.length() - 1, source.length(), 1);
        view.setText(span);
    }

    /**
     * 送达地址
     */
    private void setOrderDestAddress(OrderType orderType) {
        if (orderType == null) {
            return;
        }
        // A destination is shown only for standard orders that have a non-empty destination
        // address.
        if (!TextUtils.isEmpty(order.getDestAddress()) && order.isGenerOrder()) {
            order_detail_dest_address_layout.setVisibility(VISIBLE);
            // Send orders label the destination as the airport and never show the call-hotel
            // button.
            if (orderType == OrderType.SEND) {
                order_detail_dest_address_label.setText("送达机场");
                frag_order_work_item_to_hotel.setVisibility(GONE);
            } else {
                order_detail_dest_address_label.setText("送达地址");
                if (!TextUtils.isEmpty(order.getServiceAddressTel()) && order.getOrderStatus() != OrderState.CANCELLED && order.getTags() != null && !order.getTags().isMissed()) {
                    frag_order_work_item_to_hotel.setVisibility(VISIBLE);
                } else {
                    frag_order_work_item_to_hotel.setVisibility(GONE);
                }
            }
            order_detail_dest_address.setText(order.getDestAddress());

            String destAddress = order.getDestAddress();
            if (!TextUtils.isEmpty(order.getDestAddressDetail())) {
                order_detail_dest_address_detail.setVisibility(View.VISIBLE);
                String address_detail = order.getDestAddressDetail() + "  ";
                setTextWithMapIcon(order_detail_dest_address_detail, address_detail);
                // Builds "address,detail" the same way as the start side, for the destination tag.
                destAddress = destAddress + "," + order.getDestAddressDetail();
            } else {
                order_detail_dest_address_detail.setVisibility(View.GONE);
            }

            AddressTag dtag = new AddressTag();
            dtag.address = destAddress;
            dtag.location = reverseCoordinate(LocationService.getLastLocation());
            dtag.poi = order.getDestAddressPoi();
            order_detail_dest_address.setTag(dtag);
            if (order_detail_dest_address_detail.getVisibility() == View.VISIBLE) {
                order_detail_dest_address_detail.setTag(dtag);
            }
        } else {
            order_detail_dest_address_layout.setVisibility(GONE);
        }
    }

    // 翻转坐标
    private String reverseCoordinate(String coordinate) {
        // Swaps the first two comma-separated parts. For example, "31.2,121.4" becomes
        // "121.4,31.2". A null or empty input, or one with no comma, gives "".
        String result = "";
        try {
            if (!TextUtils.isEmpty(coordinate)) {
                String[] value = coordinate.split(",");
                if (value != null && value.length > 1) {
                    result = value[1] + "," + value[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void updateDistance() {
        // Mileage applies only to standard orders that have a distance value. For example, "12.5"
        // is shown as "12.5km".
        if (TextUtils.isEmpty(order.getDistance()) || !order.isGenerOrder()) {
            waySizeLayout.setVisibility(GONE);
            return;
        }
        waySizeLayout.setVisibility(VISIBLE);
        waySizeTextView.setText(order.getDistance() + "km");
    }

    @OnClick({R.id.frag_order_work_item_airport, R.id.order_car_address, R.id.frag_order_work_item_from_hotel, R.id.frag_order_work_item_to_hotel, R.id.order_detail_start_address_detail,
            R.id.order_detail_dest_address, R.id.order_no_copy, R.id.order_detail_dest_address_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_order_work_item_airport: //接机位置查看
                // Opens the picture screen only when airport info exists and the type code is "1",
                // the same code the compose rows show as a pickup.
                if (order.getOrderAirPortInfos() != null && order.getOrderAirPortInfos().size() > 0 && "1".equals(order.getOrderType().getCode())) {
                    StatisticsTracker.getInstance().trackEvent("airport_plan_ygapp");
                    // 跳转说明
                    Intent pictureIntent = new Intent(getContext(), OrderAirportPictureActivity.class);
                    pictureIntent.putExtra("key_order_airport_infos", order.getOrderAirPortInfos());
                    getContext().startActivity(pictureIntent);
                }
                break;
            case R.id.frag_order_work_item_from_hotel:/**拨打服务地址电话**/
                if (order != null) {
                    // The full number is the area code followed by the service address phone. For
                    // example, "86" and "12345" give "8612345", and the user must confirm before
                    // the call is made.
                    String totalPhoneNumber = order.getServiceAreaCode() + order.getServiceAddressTel();
                    if (!TextUtils.isEmpty(totalPhoneNumber) && !totalPhoneNumber.equals("")) {
                        ServiceCallHelper.getInstance().showCallConfirm(getContext(), totalPhoneNumber);
                    }
                }
                break;
            case R.id.frag_order_work_item_to_hotel:
                if (order != null) {
                    String totalPhoneNumber2 = order.getServiceAreaCode() + order.getServiceAddressTel();
                    if (!TextUtils.isEmpty(totalPhoneNumber2) && !totalPhoneNumber2.equals("")) {
                        ServiceCallHelper.getInstance().showCallConfirm(getContext(), totalPhoneNumber2);
                    }
                }
                break;
            // Both start views carry the AddressTag set in setOrderStartAddress. Clicks before
            // bindOrder find no tag and do nothing.
            case R.id.order_car_address:
            case R.id.order_detail_start_address_detail:
                Object tag = view.getTag();
                if (tag != null && tag instanceof AddressTag) {
                    // Navigation uses the activity field kept by the base view, not the view's own
                    // context.
                    openNavigation((AddressTag) tag, activity);
                }
                break;

            case R.id.order_detail_dest_address:
            case R.id.order_detail_dest_address_detail:
                tag = view.getTag();
                if (tag != null && tag instanceof AddressTag) {
                    openNavigation((AddressTag) tag, activity);
                }
                break;
            // Logs a tracking event, copies the plain order number under the label "orderNo", and
            // then shows a success toast.
            case R.id.order_no_copy:
                if (order == null) {
                    return;
                }
                StatisticsTracker.getInstance().trackEvent("order_number_ygapp");
                copyToClipboard(ClipData.newPlainText("orderNo", order.getOrderNo()));
                break;
        }
    }

    private void copyToClipboard(ClipData clip) {
        // Replaces the system clipboard's primary clip with the given clip.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showIconToast("复制成功", R.mipmap.icon_succeed);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        // Mileage is hidden after the base handling of each status. A later bindOrder can show it
        // again through updateDistance.
        waySizeLayout.setVisibility(GONE);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        waySizeLayout.setVisibility(GONE);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        waySizeLayout.setVisibility(GONE);
    }

}
