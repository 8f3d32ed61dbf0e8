/*
 * Fills an order-detail panel from an Order: service dates, an industry nomination, flight,
 * cities, one row per sub-order for combined orders, boarding time, start and destination
 * addresses, distance and order number. bindOrder hands the order to the superclass and then runs
 * one show or set method per section. Each of these sets its own rows to VISIBLE or GONE from the
 * order's type and fields. The address setters store an AddressTag on the address views, and
 * onClick reads those tags to open navigation, so an address click only navigates after a bind has
 * set a tag. The same click handler also shows a call confirmation for the service address phone
 * and copies the order number to the clipboard.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.BasicActivity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderState;
import com.evnevex.guide.data.entity.OrderSub;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.service.LocationService;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.widget.DrawableSpan;

import java.util.List;

public class OrderAddressView extends BaseOrderView {

    /**
     * Order timestamps are parsed with the first pattern and shown with the second, which adds the
     * weekday name and drops the seconds.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_WEEK_FORMAT = "yyyy-MM-dd EEE HH:mm";

    /**
     * Start address block: a label, the main address, and an optional detail line that ends in a
     * map icon. The from-hotel view acts as a phone button for the service address.
     */
    @BindView(R.id.order_detail_start_address_layout)
    View order_detail_start_address_layout;
    @BindView(R.id.order_detail_start_address_label)
    TextView order_detail_start_address_label;
    @BindView(R.id.order_detail_start_address)
    TextView order_detail_start_address;
    @BindView(R.id.order_detail_start_address_detail)
    TextView order_detail_start_address_detail;
    @BindView(R.id.frag_order_work_item_from_hotel)
    TextView frag_order_work_item_from_hotel;

    /**
     * Destination block, built the same way as the start block, with the to-hotel view as its
     * phone button.
     */
    @BindView(R.id.order_detail_dest_address_layout)
    View order_detail_dest_address_layout;
    @BindView(R.id.order_detail_dest_address_label)
    TextView order_detail_dest_address_label;
    @BindView(R.id.order_detail_dest_address)
    TextView order_detail_dest_address;
    @BindView(R.id.order_detail_dest_address_detail)
    TextView order_detail_dest_address_detail;
    @BindView(R.id.frag_order_work_item_to_hotel)
    TextView frag_order_work_item_to_hotel;

    @BindView(R.id.frag_order_work_item_flight_layout)
    View frag_order_work_item_flight_layout;
    @BindView(R.id.frag_order_work_item_flight_label)
    TextView frag_order_work_item_flight_label;
    @BindView(R.id.frag_order_work_item_flight)
    TextView frag_order_work_item_flight;

    @BindView(R.id.frag_order_work_item_citys_layout)
    View frag_order_work_item_citys_layout;
    @BindView(R.id.frag_order_work_item_citys)
    TextView dailyCityText;

    /**
     * The outer layout is shown only for combined orders, and the inner list receives one inflated
     * row per sub-order.
     */
    @BindView(R.id.frag_order_work_item_content)
    LinearLayout composeDaysLayout;
    @BindView(R.id.frag_order_work_item_content_list)
    LinearLayout composeDaysList;

    @BindView(R.id.cla_nominate_layout)
    View claNominateLayout;
    @BindView(R.id.cla_nominate)
    TextView claNominate;


    @BindView(R.id.frag_order_work_item_data)
    TextView dateTextView;


    @BindView(R.id.frag_order_work_item_way_layout)
    LinearLayout waySizeLayout;
    @BindView(R.id.frag_order_work_item_way)
    TextView waySizeTextView;

    @BindView(R.id.order_no)
    TextView orderNo;

    @BindView(R.id.frag_order_work_item_updata)
    TextView upCarDate;

    @BindView(R.id.frag_order_work_item_updata_layout)
    LinearLayout upCarDateLayout;

    public OrderAddressView(Context context) {
        // The one-argument constructor delegates with a null AttributeSet to the constructor
        // below, so the layout is inflated and bound the same way.
        this(context, null);
    }

    public OrderAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.order_info_address_layout, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindOrder(Activity activity, Order order) {
        super.bindOrder(activity, order);
        // The order checked here is the field held by the superclass after its bindOrder, so
        // nothing is drawn when that field is null.
        if (this.order == null) return;
        showServiceTime();
        showClaNominate();
        showFlightInfo();
        showDailyCitys();
        showComposeDays();
        showUpCarDate();
        // Each address setter reads the order type again and returns early on a null type, which
        // leaves its layout exactly as it was.
        setOrderStartAddress(this.order.getOrderType());
        setOrderDestAddress(this.order.getOrderType());
        showDistance();
        showOrderNo();
    }

    private void showServiceTime() {
        // Generic orders show one start time with the weekday. Other orders show dates only: a
        // single date when the total day count is exactly "1", otherwise a "start 至 end" range
        // built from the service end time.
        if (order.isGenerOrder()) {
            dateTextView.setText(DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_FORMAT, order.getServiceTime()));
        } else {
            String dateT = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "yyyy-MM-dd", order.getServiceTime());
            String dateTwo = order.getTotalDays();
            // A missing day count becomes empty, which is not "1", so such orders fall through to
            // the range form.
            if (null == dateTwo) {
                dateTwo = "";
            }
            if (dateTwo.equals("1")) {
                dateTextView.setText(dateT);
            } else {
                String dateEnd = dateTwo.equals("1") ? ""
                        : DateUtils.convertDateFormat(DATE_TIME_FORMAT, "yyyy-MM-dd", order.getServiceEndTime());
                dateTextView.setText(dateT + " 至 " + dateEnd);
            }
        }
    }

    private void showClaNominate() {
        // The nomination row appears only when the tags carry the industry flag equal to 1 and the
        // group service name is non-empty. Missing tags, missing group data or a blank name all
        // hide it.
        if (order != null && order.getTags() != null && order.getTags().getIsClaIndustry() == 1) {
            if (order.groupClapart != null && !TextUtils.isEmpty(order.groupClapart.groupServiceName)) {
                claNominateLayout.setVisibility(View.VISIBLE);
                claNominate.setText(order.groupClapart.groupServiceName);
            } else {
                claNominateLayout.setVisibility(View.GONE);
            }
        } else {
            claNominateLayout.setVisibility(View.GONE);
        }
    }

    private void showFlightInfo() {
        // Only PICKUP and SEND orders that have a flight number show this row, labelled as a
        // pickup flight or a send flight. Other types hide it even when a flight number is
        // present.
        if (order.getOrderType() != null && !TextUtils.isEmpty(order.getFlightNo())) {
            frag_order_work_item_flight_layout.setVisibility(View.VISIBLE);
            if (order.getOrderType() == OrderType.PICKUP) {
                frag_order_work_item_flight_label.setText("接机航班");
                frag_order_work_item_flight.setText(order.getFlightNo());
            } else if (order.getOrderType() == OrderType.SEND) {
                frag_order_work_item_flight_label.setText("送机航班");
                frag_order_work_item_flight.setText(order.getFlightNo());
            } else {
                frag_order_work_item_flight_layout.setVisibility(View.GONE);
            }
        } else {
            frag_order_work_item_flight_layout.setVisibility(View.GONE);
        }
    }


    private void showDailyCitys() {
        // DAILY, DAILYFREE and LINENT orders list their cities, joined by getDailyCitys.
        if (order.getOrderType() != null && (
                order.getOrderType() == OrderType.DAILY
                        || order.getOrderType() == OrderType.DAILYFREE
                        || order.getOrderType() == OrderType.LINENT)) {
            frag_order_work_item_citys_layout.setVisibility(View.VISIBLE);
            dailyCityText.setText(getDailyCitys());
        } else {
            frag_order_work_item_citys_layout.setVisibility(View.GONE);
        }
    }

    private void showComposeDays() {
        List<OrderSub> orderSubs = order.getGroupSubOrderList();
        // Shown only for COMPOSE orders with at least one sub-order. A null or empty list hides
        // the section.
        if (order.getOrderType() != null
                && order.getOrderType() == OrderType.COMPOSE && orderSubs != null && orderSubs.size() > 0) {
            composeDaysLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps rows from piling up when the same view is bound again.
            composeDaysList.removeAllViews();
            for (OrderSub subOrder : orderSubs) {
                View compserView = BasicActivity.layoutInflater.inflate(R.layout.order_info_compose_item, null);
                // Codes "1", "2" and "3" produce rows marked as pickup (start address plus flight
                // text), send (destination address) and charter (joined cities). Any other code
                // still adds a row, but with the layout's own text.
                switch (subOrder.getOrderType().getCode()) {
                    case "1":
                        ((TextView) compserView.findViewById(R.id.frag_order_work_item_compose1)).setText("[接机]  " + subOrder.getStartAddress());
                        setFlightText((TextView) compserView.findViewById(R.id.frag_order_work_item_compose11), subOrder);
                        break;
                    case "2":
                        ((TextView) compserView.findViewById(R.id.frag_order_work_item_compose1)).setText("[送机]  " + subOrder.getDestAddress());
                        break;
                    case "3":
                        ((TextView) compserView.findViewById(R.id.frag_order_work_item_compose1)).setText("[包车]  " + joinSubCitys(subOrder));
                        break;
                }
                composeDaysList.addView(compserView);
            }
        } else {
            composeDaysLayout.setVisibility(View.GONE);
        }
    }

    private void setFlightText(TextView textView, OrderSub subOrder) {
        // With no flight number the line is hidden. With one, it reads "航班:" plus the number. A
        // second line with the expected pickup time is added only when the arrival time string is
        // non-empty, and that time is formatted from getFlightArriveTime with the weekday pattern.
        if (!TextUtils.isEmpty(subOrder.getFlightNo())) {
            textView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("航班:").append(subOrder.getFlightNo());
            if (!TextUtils.isEmpty(subOrder.getFlightArriveTimeStr())) {
                sb.append("\n预计接机时间:").append(DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_FORMAT, subOrder.getFlightArriveTime()));
            }
            textView.setText(sb.toString());
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    private void showUpCarDate() {
        // The boarding time row covers the DAILY, DAILYFREE, LINENT and COMPOSE types, and within
        // those types it is hidden for order category 3.
        if (order.getOrderType() != null && (order.getOrderType() == OrderType.DAILY
                || order.getOrderType() == OrderType.DAILYFREE
                || order.getOrderType() == OrderType.LINENT
                || order.getOrderType() == OrderType.COMPOSE)) {
            if (order.getOrderCategory() != 3) {
                upCarDateLayout.setVisibility(VISIBLE);
                String dateT = DateUtils.convertDateFormat(DATE_TIME_FORMAT, DATE_WEEK_FORMAT, order.getServiceTime());
                upCarDate.setText(dateT);
            } else {
                upCarDateLayout.setVisibility(View.GONE);
            }

        } else {
            upCarDateLayout.setVisibility(View.GONE);
        }
    }

    private void setOrderStartAddress(OrderType orderType) {
        if (orderType == null) return;
        // With no start address the whole block is hidden. Otherwise PICKUP orders get the
        // pickup-address label and every other type gets the boarding-address label.
        if (!TextUtils.isEmpty(order.getStartAddress())) {
            order_detail_start_address_layout.setVisibility(View.VISIBLE);
            if (orderType == OrderType.PICKUP) {  //接机单
                order_detail_start_address_label.setText("接机地址");
                frag_order_work_item_from_hotel.setVisibility(View.GONE);
            } else {
                // The phone button appears only when there is a service address phone, the status
                // is not CANCELLED, and the tags exist and are not marked missed. The destination
                // button uses the same test.
                if (!TextUtils.isEmpty(order.getServiceAddressTel()) && order.getOrderStatus() != OrderState.CANCELLED && order.getTags() != null && !order.getTags().isMissed()) {
                    frag_order_work_item_from_hotel.setVisibility(View.VISIBLE);
                } else {
                    frag_order_work_item_from_hotel.setVisibility(View.GONE);
                }
                order_detail_start_address_label.setText("上车地址");
            }
            order_detail_start_address.setText(order.getStartAddress());
            String orderDetailStartAddress = order.getStartAddress();

            if (!TextUtils.isEmpty(order.getStartAddressDetail())) {
                order_detail_start_address_detail.setVisibility(View.VISIBLE);
                String addressDetail = order.getStartAddressDetail() + "  ";
                setAddressWithMapIcon(order_detail_start_address_detail, addressDetail);
                // The navigation address joins the main and detail text with a comma, so "Station"
                // and "Exit B" give "Station,Exit B". With no detail it is the main address alone.
                orderDetailStartAddress = orderDetailStartAddress + "," + order.getStartAddressDetail();
            } else {
                order_detail_start_address_detail.setVisibility(View.GONE);
            }
            // The tag bundles the address text, the device's last known location with its two
            // parts swapped, and the order's start POI. openNavigation receives it when either
            // start view is clicked.
            AddressTag addressTag = new AddressTag();
            addressTag.address = orderDetailStartAddress;
            addressTag.location = swapLatLng(LocationService.getLastLocation());
            addressTag.poi = order.getStartAddressPoi();
            order_detail_start_address.setTag(addressTag);
            // The detail line gets the tag only while it is visible.
            if (order_detail_start_address_detail.getVisibility() == View.VISIBLE) {
                order_detail_start_address_detail.setTag(addressTag);
            }
        } else {
            order_detail_start_address_layout.setVisibility(View.GONE);
        }
    }

    private void setOrderDestAddress(OrderType orderType) {
        if (orderType == null) return;
        // Unlike the start block, this block needs a generic order as well as a non-empty address.
        // SEND orders get the drop-off airport label and never show the phone button.
        if (!TextUtils.isEmpty(order.getDestAddress()) && order.isGenerOrder()) {
            order_detail_dest_address_layout.setVisibility(View.VISIBLE);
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
            String orderDetailDestAddress = order.getDestAddress();
            if (!TextUtils.isEmpty(order.getDestAddressDetail())) {
                order_detail_dest_address_detail.setVisibility(View.VISIBLE);
                String destAddressDetail = order.getDestAddressDetail() + "  ";
                setAddressWithMapIcon(order_detail_dest_address_detail, destAddressDetail);
                orderDetailDestAddress = orderDetailDestAddress + "," + order.getDestAddressDetail();
            } else {
                order_detail_dest_address_detail.setVisibility(GONE);
            }
            // Built the same way as the start tag, but with the destination address and POI.
            AddressTag addressTag = new AddressTag();
            addressTag.address = orderDetailDestAddress;
            addressTag.location = swapLatLng(LocationService.getLastLocation());
            addressTag.poi = order.getDestAddressPoi();
            order_detail_dest_address.setTag(addressTag);
            if (order_detail_dest_address_detail.getVisibility() == View.VISIBLE) {
                order_detail_dest_address_detail.setTag(addressTag);
            }
        } else {
            order_detail_dest_address_layout.setVisibility(View.GONE);
        }
    }

    /**
     * String lat,long  -> String long,lat
     */
    private String swapLatLng(String latLng) {
        // Starting from an empty result means empty input or input with no comma returns "". For
        // example, "31.2,121.4" gives "121.4,31.2", and any parts after the second are dropped.
        String newLatLng = "";
        try {
            if (!TextUtils.isEmpty(latLng)) {
                String[] strings = latLng.split(",");
                if (strings != null && strings.length > 1) {
                    newLatLng = strings[1] + "," + strings[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newLatLng;
    }

    private void setAddressWithMapIcon(TextView weatherTextView, String text) {
        SpannableString spanString = new SpannableString(text);
        Drawable d = YDJApplication.getInstance().getResources().getDrawable(R.mipmap.details_map_icon);
        // Without explicit bounds a drawable has zero size, so the icon's minimum width and height
        // are used.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        DrawableSpan span = new DrawableSpan(d);
        // Callers append two spaces, so the span sits on the final space. "Exit B" plus padding is
        // 8 characters, and the span covers index 7 to 8, leaving the address and one space
        // uncovered. The text must be non-empty, or the start index would be negative.
        spanString.setSpan(span, text.length() - 1, text.length(), 1);
        weatherTextView.setText(spanString);
    }

    /**
     * 显示里程公里数
     */
    private void showDistance() {
        // The distance row needs both a non-empty distance and a generic order, and shows the
        // value with a "km" suffix: "12.5" becomes "12.5km".
        if (!TextUtils.isEmpty(order.getDistance()) && order.isGenerOrder()) {
            waySizeLayout.setVisibility(View.VISIBLE);
            waySizeTextView.setText(order.getDistance() + "km");
        } else {
            waySizeLayout.setVisibility(View.GONE);
        }
    }

    private void showOrderNo() {
        orderNo.setText(order.getOrderNo());
    }

    @OnClick({R.id.frag_order_work_item_from_hotel, R.id.frag_order_work_item_to_hotel, R.id.order_detail_dest_address, R.id.order_detail_dest_address_detail, R.id.order_detail_start_address, R.id.order_detail_start_address_detail, R.id.order_no_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_order_work_item_from_hotel:
                if (order != null) {
                    // The number is the area code followed by the service address phone, passed to
                    // ServiceCallHelper.showCallConfirm. The button is only visible when the phone
                    // test in the address setters passed.
                    String memoPhone = order.getServiceAreaCode() + order.getServiceAddressTel();
                    if (!TextUtils.isEmpty(memoPhone) && !memoPhone.equals("")) {
                        ServiceCallHelper.getInstance().showCallConfirm(getContext(), memoPhone);
                    }
                }
                break;

            case R.id.frag_order_work_item_to_hotel:
                if (order != null) {
                    String memoPhone = order.getServiceAreaCode() + order.getServiceAddressTel();
                    if (!TextUtils.isEmpty(memoPhone) && !memoPhone.equals("")) {
                        ServiceCallHelper.getInstance().showCallConfirm(getContext(), memoPhone);
                    }
                }
                break;
            case R.id.order_detail_dest_address:
            case R.id.order_detail_dest_address_detail:
                // The tag was stored by setOrderDestAddress. The instanceof check skips views that
                // were never given one, and activity is the field held by the superclass.
                Object destTmp = view.getTag();
                if (destTmp != null && destTmp instanceof AddressTag) {
                    openNavigation((AddressTag) destTmp, activity);
                }
                break;
            case R.id.order_detail_start_address:
            case R.id.order_detail_start_address_detail:
                Object startTmp = view.getTag();
                if (startTmp != null && startTmp instanceof AddressTag) {
                    openNavigation((AddressTag) startTmp, activity);
                }
                break;
            case R.id.order_no_copy:
                if (order == null) {
                    return;
                }
                // A tracking event is recorded first. The order number is then placed on the
                // clipboard under the label "orderNo", and a short toast confirms it.
                StatisticsTracker.getInstance().trackEvent("order_number_ygapp");
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("orderNo", order.getOrderNo()));
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Joins the sub-order's cities with " , " placed only between items, so A and B give "A , B".
     * A null list gives "".
     */
    private String joinSubCitys(OrderSub order) {
        StringBuilder sb = new StringBuilder();
        List<String> subCitys = order.getCityList();
        if (subCitys != null) {
            for (String subCity : subCitys) {
                if (sb.length() > 0) {
                    sb.append(" , ");
                }
                sb.append(subCity);
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same joining rule as joinSubCitys, applied to the bound order's own city list.
     */
    private String getDailyCitys() {
        StringBuilder sb = new StringBuilder();
        List<String> subCitys = order.getCityList();
        if (subCitys != null) {
            for (String subCity : subCitys) {
                if (sb.length() > 0) {
                    sb.append(" , ");
                }
                sb.append(subCity);
            }
        }
        return sb.toString();
    }

    @Override
    public void showInitState() {
        super.showInitState();
    }

    @Override
    public void showAgree() {
        super.showAgree();
    }

    @Override
    public void showGet() {
        super.showGet();
    }

    @Override
    public void showArrived() {
        super.showArrived();
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
    }

    @Override
    public void showNotEvaluated() {
        // Once the superclass handler has run, the distance row is hidden. The complete and
        // cancelled states below do the same.
        super.showNotEvaluated();
        waySizeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        waySizeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        waySizeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
    }
}
