/*
 * Fills the top block of an order-detail screen from one Order: it inflates a layout, binds its
 * child views, and then writes the type and time text, car info, tag chips, a trip button, a
 * new-track marker and a voucher-upload button. The fields `order` and `activity` are set by
 * super.bindOrder, and every other method and click handler reads them, so bindOrder has to run
 * before any of them is used. The inherited status hooks (showInitState through showGet) switch
 * between two panels. Pending states show estimated prices through updatePriceInfo, with the menu
 * hidden. Later states show a status line through showWorkingPriceInfo, with the menu shown. Menu
 * taps go to an optional OnMenuItemClickListener, and voucher taps open an upload screen for
 * result.
 */
package com.evnevex.guide.widget.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DailyOrderDetailActivity;
import com.evnevex.guide.activity.OrderDetailMapActvity;
import com.evnevex.guide.activity.UploadProvePictureActivity;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.OrderType;
import com.evnevex.guide.data.entity.OrderVoucher;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.NumberFormatter;
import com.evnevex.guide.utils.StatisticsTracker;

public class OrderDetailTopView extends BaseOrderView {

    /**
     * Pattern used to parse the order's service start and end time strings before
     * DateUtils.convertDateFormat reformats them.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Output pattern for orders counted in days: month and day with Chinese suffixes, no weekday
     * or time.
     */
    private static final String MONTH_DAY_PATTERN = "MM月dd日";

    /**
     * Shown only in the states from pickup onward, through setMenuVisible. Taps are forwarded to
     * menuItemListener by onClick.
     */
    @BindView(R.id.order_detail_menu_layout)
    View menuLayout;//菜单

    /**
     * Shown or hidden on each bindOrder, following order.isHasNewTrack().
     */
    @BindView(R.id.order_detail_top_new_track)
    View orderNewTrack;

    /**
     * Voucher-upload button. updateVoucherButton sets its visibility, and onClick starts the
     * upload screen from it.
     */
    @BindView(R.id.mine_toolbar_topthings)
    TextView mine_toolbar_topthings;

    //待确认订单信息
    @BindView(R.id.wait_order_price_info)
    ViewGroup wait_order_price_info;
    @BindView(R.id.order_local_price_info)
    TextView order_local_price_info;
    @BindView(R.id.order_cny_price_info)
    TextView order_cny_price_info;
    @BindView(R.id.order_real_income_price_info)
    TextView order_real_income_price_info;

    @BindView(R.id.order_real_income_price_info_advance_payment)
    TextView order_real_income_price_info_advance_payment;

    @BindView(R.id.order_local_price_increase)
    TextView order_local_price_increase;

    //服务中订单信息
    @BindView(R.id.work_order_price_info)
    ViewGroup work_order_price_info;
    @BindView(R.id.order_status_info)
    TextView order_status_info;

    //行程信息
    @BindView(R.id.order_detail_map_btn)
    TextView order_detail_map_btn;

    @BindView(R.id.order_detail_order_type_name)
    TextView order_detail_order_type_name;
    @BindView(R.id.order_detail_order_time_info)
    TextView order_detail_order_time_info;

    @BindView(R.id.order_detail_service_detail_info_ll)
    LinearLayout order_detail_service_detail_info_ll;
    @BindView(R.id.order_detail_service_detail_info)
    TextView order_detail_service_detail_info;

    @BindView(R.id.order_detail_order_linename_info)
    TextView order_detail_order_linename_info;

    @BindView(R.id.order_detail_child_tag_layout)
    LinearLayout order_detail_child_tag_layout;
    @BindView(R.id.order_detail_guest_designation)
    View order_detail_guest_designation;

    /**
     * May stay null. onClick checks it before forwarding a menu tap.
     */
    OnMenuItemClickListener menuItemListener;
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemListener = listener;
    }

    public OrderDetailTopView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout with this view as parent and binds every annotated field. All later
     * methods assume these fields are non-null.
     */
    public OrderDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.order_detail_top_order_info, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Only calls super. It inflates no layout and binds no fields, so the annotated view fields
     * stay null when the view is built this way.
     */
    public OrderDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindOrder(Activity mainActivity, Order order) {
        // The base class stores the order and activity here. With a null order this returns early,
        // so the views keep whatever they showed before.
        super.bindOrder(mainActivity, order);
        if (this.order == null) {
            return;
        }
        // Fills the static info first. The trip button, the new-track marker and the voucher
        // button all depend on the same stored order.
        bindBasicInfo();
        setupMapButton();
        if(this.order.isHasNewTrack()){
            orderNewTrack.setVisibility(VISIBLE);
        }else{
            orderNewTrack.setVisibility(GONE);
        }
        // 初始化按钮是否显示
        updateVoucherButton();
    }

    @Override
    public void showInitState() {
        super.showInitState();
        // Pending states swap in the estimated-price panel and hide the working status panel.
        updatePriceInfo();
        // 待确认订单，不能菜单操作
        setMenuVisible(false);
    }

    @Override
    public void showAgree() {
        super.showAgree();
        updatePriceInfo();
        // 待支付，不能菜单操作
        setMenuVisible(false);
    }

    @Override
    public void showMissed() {
        super.showMissed();
        updatePriceInfo();
        // 待审核，不能菜单操作
        setMenuVisible(false);
    }

    @Override
    public void showPickedUp() {
        super.showPickedUp();
        // From pickup onward the price panel is hidden, and the status text from
        // getServiceOrderStatus is shown instead.
        showWorkingPriceInfo();
        // 服务中，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showArrived() {
        super.showArrived();
        showWorkingPriceInfo();
        // 到达目的地，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showStrokeEnd() {
        super.showStrokeEnd();
        showWorkingPriceInfo();
        // 行程结束未确认费用，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showNotEvaluated() {
        super.showNotEvaluated();
        showWorkingPriceInfo();
        // 服务已完成，待司导回评，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showComplete() {
        super.showComplete();
        showWorkingPriceInfo();
        // 服务已完成，司导不用回评，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showCancelled() {
        super.showCancelled();
        showWorkingPriceInfo();
        // 已取消，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showComplaint() {
        super.showComplaint();
        showWorkingPriceInfo();
        // 客服介入，能菜单操作
        setMenuVisible(true);
    }

    @Override
    public void showGet() {
        // Treated like the other in-service states: status panel plus menu.
        super.showGet();
        showWorkingPriceInfo();
        setMenuVisible(true);
    }

    /**
     * GONE rather than INVISIBLE, so the menu's space collapses when it is hidden.
     */
    private void setMenuVisible(boolean visible) {
        if(visible) {
            menuLayout.setVisibility(View.VISIBLE);
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the pending-order price panel. With no order or no price info it returns before
     * touching either panel. Without priceGuide it shows the panel but leaves its texts unchanged.
     */
    private void updatePriceInfo() {
        //未支付 未接单显示 费用信息
        if (order == null || order.getPriceInfo() == null) {
            return;
        }
        wait_order_price_info.setVisibility(VISIBLE);
        work_order_price_info.setVisibility(View.GONE);

        if (order.getPriceInfo() != null && order.getPriceInfo().priceGuide != null) {
            // 当地币预估价格
            if (order.getPriceInfo().priceGuide != null) {
                // Currency code, a space, then the integer price. With an empty currency the text
                // begins with the space.
                String estimatedPrice = "";
                if (!TextUtils.isEmpty(order.getPriceInfo().priceGuide.currency)) {
                    estimatedPrice += order.getPriceInfo().priceGuide.currency;
                }
                estimatedPrice += " " + NumberFormatter.formatInteger(order.getPriceInfo().priceGuide.price);
                order_local_price_info.setText(estimatedPrice);
            }
            // 人民币预估价格
            if (order.getPriceInfo().priceGuideRmb != null) {
                // The RMB estimate has a fixed "人民币 " prefix and is set only when priceGuideRmb
                // exists.
                String rmbEstiammtPrice = "人民币 " + NumberFormatter.formatInteger(order.getPriceInfo().priceGuideRmb.price);
                order_cny_price_info.setText(rmbEstiammtPrice);
            }

            // The price-increase label depends only on guidePriceSpan being non-null, not on its
            // value.
            if (order != null && order.guidePriceSpan != null) {
                order_local_price_increase.setVisibility(VISIBLE);
            } else {
                order_local_price_increase.setVisibility(GONE);
            }
            //没有附加费和服务费则预计收入不显示
            if (order.getPriceInfo().hasAttatchmentsMoney()) {
                order_real_income_price_info.setVisibility(VISIBLE);
                // If priceCar is null, the row shows only this label with no amount.
                String rmbRealIncome = "实际收入：¥";
                //实际收入
                if (order.getPriceInfo().priceCar != null) {
                    rmbRealIncome = "实际收入：¥" + NumberFormatter.formatInteger(order.getPriceInfo().priceCar.price);
                    // The order amount is priceCar.price minus advancePrice.price. For example,
                    // 1000 and 100 give 900 in brackets after a real income of 1000.
                    rmbRealIncome += "  （订单 ¥" + NumberFormatter.formatInteger(order.getPriceInfo().priceCar.price - order.getPriceInfo().advancePrice.price) + ",";
                    rmbRealIncome += "  预付款手续费: ¥ ";
                    // The fee amount and the closing bracket are added only when priceGuideRmb is
                    // non-null. Otherwise the text ends after "¥ ".
                    if (order.getPriceInfo().priceGuideRmb != null) {
                        rmbRealIncome += NumberFormatter.formatInteger(order.getPriceInfo().advancePrice.price) + ")";
                    }
                }
                order_real_income_price_info.setText(rmbRealIncome);

                //实收预付款
                if (order.getPriceInfo().priceGuideRmb != null && order.getPriceInfo().priceCar != null) {
                    order_real_income_price_info_advance_payment.setVisibility(VISIBLE);
                    // Advance payment is the RMB estimate minus the car price. For example, 1200 −
                    // 1000 gives "预付款：¥ 200".
                    String guidePrice = NumberFormatter.formatInteger(order.getPriceInfo().priceGuideRmb.price - order.getPriceInfo().priceCar.price);
                    order_real_income_price_info_advance_payment.setText("预付款：¥ " + guidePrice);
                } else {
                    order_real_income_price_info_advance_payment.setVisibility(GONE);
                }
            } else {
                order_real_income_price_info.setVisibility(GONE);
                order_real_income_price_info_advance_payment.setVisibility(GONE);
            }
        }
    }

    // 显示出行中订单信息
    private void showWorkingPriceInfo() {
        // With no order, both panels keep their previous visibility.
        if (order == null) {
            return;
        }
        wait_order_price_info.setVisibility(View.GONE);
        work_order_price_info.setVisibility(View.VISIBLE);
        order_status_info.setText(getServiceOrderStatus());
    }

    private void setupMapButton() {
        // Non-gener orders of the four day-based types get no listener, and the button keeps its
        // layout visibility. Other non-gener orders get "包车行程", which opens the daily detail
        // screen. Gener orders get "行程地图", which opens the map.
        if (!order.isGenerOrder()) {
            if (order.getOrderType() == OrderType.DAILY
                    || order.getOrderType() == OrderType.DAILYFREE
                    || order.getOrderType() == OrderType.LINENT
                    || order.getOrderType() == OrderType.COMPOSE) {
                //如果是包车\线路游\组合包\自由说，则不显示行程地图
            } else {
                order_detail_map_btn.setVisibility(View.VISIBLE);
                order_detail_map_btn.setText("包车行程");
                order_detail_map_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each trip-button tap logs its own event name before starting the screen.
                        StatisticsTracker.getInstance().trackEvent("charter_trip_ygapp");
                        DailyOrderDetailActivity.start(activity, order);
                    }
                });
            }
        } else {
            order_detail_map_btn.setText("行程地图");
            order_detail_map_btn.setVisibility(View.VISIBLE);
            order_detail_map_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsTracker.getInstance().trackEvent("travel_map_ygapp");
                    OrderDetailMapActvity.start(activity, order);
                }
            });
        }
    }

    private void bindBasicInfo() {
        bindTypeAndTime();
        bindServiceDetail();
        bindTags();
    }

    private void bindTypeAndTime() {
        // The type label comes from the order itself, given the order and its initial type.
        order_detail_order_type_name.setText(order.getOrderTypeName(order, order.getOrderTypeInit()));
        String orderDate = "";
        String orderDay = "";

        // Any parse or format failure is printed and swallowed. orderDate then stays as set so far
        // (empty if it failed at once), and the time line still shows.
        try {
            // 拼凑时间
            switch (order.getOrderType()) {
                case RENT:
                case SEND: //送机
                case PICKUP: //接机
                    // Point-in-time services show the date, weekday and clock time, and no day
                    // count.
                    orderDate = DateUtils.convertDateFormat(DATE_TIME_PATTERN, "MM月dd日 EEE HH:mm", order.getServiceTime());
                    break;
                case DAILY: //包天
                case LINENT: //线路游
                case DAILYFREE:
                    // Half-day orders show only the start date and "（0.5天）", never a date range.
                    if(isHalfDaily(order)) {
                        orderDate = DateUtils.convertDateFormat(DATE_TIME_PATTERN, MONTH_DAY_PATTERN, order.getServiceTime());
                        orderDay = "（0.5天）";
                    } else {
                        orderDate = DateUtils.convertDateFormat(DATE_TIME_PATTERN, MONTH_DAY_PATTERN, order.getServiceTime());
                        // The range test uses the integer day count, but the label uses
                        // getTotalDays(). A 3-day order shows "start-end" and then " (3天)".
                        if (order.getIntegerTotalDays() > 1) {
                            // 2天以上订单，加：开始 - 结束
                            orderDate += "-" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, MONTH_DAY_PATTERN, order.getServiceEndTime());
                        }
                        orderDay = " (" + order.getTotalDays() + "天)";
                    }
                    break;
                case COMPOSE://组合包
                    orderDate = DateUtils.convertDateFormat(DATE_TIME_PATTERN, MONTH_DAY_PATTERN, order.getServiceTime());
                    if (order.getIntegerTotalDays() > 1) {
                        // 2天以上订单，加：开始 - 结束
                        orderDate += "-" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, MONTH_DAY_PATTERN, order.getServiceEndTime());
                    }
                    // Combined packages prefer the journey day count when it is positive, and
                    // otherwise fall back to the total days.
                    if (order.getJourneryDays() > 0) {
                        orderDay = " (" + order.getJourneryDays() + "天)";
                    } else {
                        orderDay = " (" + order.getTotalDays() + "天)";
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 路线名称
        switch (order.getOrderTypeInit()) {
            case LINENT://线路游
            case TRAFFIC://大交通
                order_detail_order_linename_info.setVisibility(VISIBLE);
                order_detail_order_linename_info.setText(order.getLineName());
                break;
            default:
                order_detail_order_linename_info.setVisibility(GONE);
                break;
        }

        // Date and day count are always joined with a space. If both are empty, the view shows a
        // single space.
        order_detail_order_time_info.setText(orderDate + " " + orderDay);

        // Both views get the same "type,time" string as a tag, so tapping either one copies both
        // parts together.
        String dateTag = order_detail_order_type_name.getText().toString() + "," + order_detail_order_time_info.getText().toString();
        order_detail_order_type_name.setTag(dateTag);
        order_detail_order_time_info.setTag(dateTag);

        order_detail_order_type_name.setOnClickListener(tagCopyListener);
        order_detail_order_time_info.setOnClickListener(tagCopyListener);

    }

    /**
     * Shared by the type and time views. It does nothing unless the tag is a String. Otherwise it
     * logs an event and passes the text and a confirmation message to copyText.
     */
    View.OnClickListener tagCopyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (object != null && object instanceof String) {
                String copyString = (String) object;
                StatisticsTracker.getInstance().trackEvent("travel_time_ygapp");
                copyText(v.getContext(), copyString, "出行时间已复制");
            }
        }
    };

    private void bindServiceDetail() {
        //车型信息
        order_detail_service_detail_info_ll.setVisibility(VISIBLE);
        // The car-type row is always made visible, whatever the order type.
        order_detail_service_detail_info.setText(order.getCarTypeAndSeatInfo());
    }

    private void bindTags() {
        // The guest-designation marker shows only when the tags exist and the flag equals 1.
        if (order.getTags() != null && order.getTags().getIsCustmerAssign() == 1) {
            order_detail_guest_designation.setVisibility(VISIBLE);
        } else {
            order_detail_guest_designation.setVisibility(GONE);
        }

        // Old chips are removed first, so rebinding the same view never piles up duplicates.
        order_detail_child_tag_layout.removeAllViews();

        // One LayoutParams object is shared by both chips. rightMargin is in pixels, so 8 is not
        // scaled for screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //顺路 二转	标识
        if (order.getTags() != null && order.getTags().getSerialFlag() == 1) {
            TextView serialFlagText = new TextView(getContext());
            serialFlagText.setBackgroundResource(R.drawable.common_rect_gray_bg);
            // Opaque gray text in ARGB, with a 10sp size set next.
            serialFlagText.setTextColor(0xFF888888);
            serialFlagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            serialFlagText.setText("顺路");
            layoutParams.rightMargin = 8;
            order_detail_child_tag_layout.addView(serialFlagText, layoutParams);
        }

        if (order.getTags() != null && order.getTags().getIsResale() == 1) {
            TextView serialFlagText = new TextView(getContext());
            serialFlagText.setBackgroundResource(R.drawable.common_rect_gray_bg);
            serialFlagText.setTextColor(0xFF888888);
            serialFlagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            serialFlagText.setText("二转");
            layoutParams.rightMargin = 8;
            order_detail_child_tag_layout.addView(serialFlagText, layoutParams);
        }

        // The chip row is hidden when neither the serial flag nor the resale flag added a chip.
        if (order_detail_child_tag_layout.getChildCount() > 0) {
            order_detail_child_tag_layout.setVisibility(VISIBLE);
        } else {
            order_detail_child_tag_layout.setVisibility(GONE);
        }
    }

    /**
     * Builds the status line for the working panel. Statuses without a case here fall through to
     * the countdown below. Agent status 2081 or 2082 overrides the text for NOT_EVALUATED,
     * COMPLETE and COMPLAINT.
     */
    private String getServiceOrderStatus() {
        if (order == null || order.getOrderStatus() == null) {
            return "";
        }
        switch (order.getOrderStatus()) {
            case PICKED_UP://已接乘客
            case ARRIVED://到达目的地
                return "正在服务此单";


            case STROKE_END://行程结束，待确认费用
                return "服务完成，待确认费用";

            case NOT_EVALUATED:
                if (order.getAgentOrderStatus() == 2081) {
                    return "服务完成，待商户确认订单";
                } else if (order.getAgentOrderStatus() == 2082) {
                    return "服务完成，待客服反馈";
                } else {
                    try {
                        // Puts the formatted completion time first. If formatting throws, the code
                        // falls through to the plain "服务已完成".
                        return DateUtils.formatDate(order.getCompleteTime()) + "服务已完成";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return "服务已完成";

            case COMPLETE://已评价
                if (order.getAgentOrderStatus() == 2081) {
                    return "服务完成，待商户确认订单";
                } else if (order.getAgentOrderStatus() == 2082) {
                    return "服务完成，待客服反馈";
                }
                String rightString = "";
                // A guide reply flag of 1 means the guide has replied. Any other value shows that
                // the guest has rated.
                if (order.getGuideCommentReplay() == 1) {//回复评论
                    rightString += "司导已回评";
                } else {
                    rightString += "客人已评价";
                }
                return rightString;

            case CANCELLED://已取消
                try {
                    // The cancel time plus a string resource. If formatting throws, the fallback
                    // is "被取消".
                    return DateUtils.formatDate(order.getCancelTime()) + YDJApplication.instance.getString(R.string.order_list_state_cancal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "被取消";
            case COMPLAINT:
                if (order.getAgentOrderStatus() == 2081) {
                    return "服务完成，待商户确认订单";
                } else if (order.getAgentOrderStatus() == 2082) {
                    return "服务完成，待客服反馈";
                }
                return getResources().getString(R.string.order_list_state_custom);
        }

        // For statuses not handled above, shows a countdown when getServiceTimeDown() exists. A
        // formatted value of "0" means the start time has passed.
        if (order.getServiceTimeDown() != null) {
            String time = DateUtils.formatCountdown(String.valueOf(order.getServiceTimeDown()));
            if (!time.equals("0")) {
                // The formatted countdown is substituted into the services_starting string
                // template.
                return String.format(getContext().getString(R.string.services_starting), time);//服务将在72:53:35后开始
            } else {
                return "时间已到，请尽快服务";
            }
        }
        return "时间已到，请尽快服务";
    }

    /**
     * A half day requires tags to exist and the halfDaily flag to equal 1. Any other value counts
     * as a full day.
     */
    private boolean isHalfDaily(Order order) {
        return order.getTags() != null
                && order.getTags().getHalfDaily() == 1;
    }
    /**
     * 更新上传任务完成提交按钮
     */
    private void updateVoucherButton() {
        /*
        服务电子凭证的上传，前提是：1,服务凭证（有就是能上传，没有不能上传）2，订单状态（在进行中能上传，其他订单状态不能上传）
        如果其中一个条件不满足就不能上传
        */
        if (order.getServiceVoucherPics() != null
                && order.getServiceVoucherPics().size() > 0
                && order.isRunningg()) {
            mine_toolbar_topthings.setVisibility(VISIBLE);
        } else {
            mine_toolbar_topthings.setVisibility(GONE);
        }
    }


    /**
     * Called with no arguments when the menu layout is tapped.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick();
    }

    /**
     * One handler for both bound click targets, dispatched by view id.
     */
    @OnClick({R.id.order_detail_menu_layout, R.id.mine_toolbar_topthings})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_menu_layout: {
                if (menuItemListener != null) {
                    menuItemListener.onMenuItemClick();
                }
                break;
            }
            case R.id.mine_toolbar_topthings:
                Intent intent = new Intent(activity, UploadProvePictureActivity.class);
                // The voucher is built from the order with mode 1 and sent under the extra key
                // "key_order_vocher".
                intent.putExtra("key_order_vocher", OrderVoucher.generateOrderVocherByOrder(order, 1));
                // Uses the activity stored by bindOrder. The caller's onActivityResult must check
                // request code 5001 to see the upload result.
                activity.startActivityForResult(intent, 5001);
                break;
        }

    }
}
