/*
 * Shows one self-placed guest order, fetched by the order number passed in the launching intent,
 * and lets the guide message or call the guest or open an editor for the order. onCreate reads the
 * extras and registers a local receiver that closes the screen. Each onResume with an order number
 * re-requests the detail, and each SelfOrderDetail response replaces orderDetail and redraws the
 * title, customer block, type-specific content, remark and service-time tip. The order type, 1 to
 * 4, picks the underline colour, the content layout and the editor activity. onDestroy unregisters
 * the receiver.
 */
package com.evnevex.guide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.SelfOrderDetail;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.SelfOrderDetailRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 自主下单客人订单详情
 */
public class OwnOrderDetailActivity extends BaseMessageHandlerActivity {

    /**
     * These are intent extra keys: the first two are read here at launch, and the third carries
     * the loaded detail to the editor activity.
     */
    public static final String EXTRA_ORDER_NUM = "self_order_num";
    public static final String EXTRA_IS_EXPIRE_TIME = "is_expire_time";
    public static final String EXTRA_ORDER_DETAIL = "self_order_detail";

    /**
     * Source pattern passed to DateUtils.convertDateFormat for every server time string shown on
     * this screen.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Long display pattern for start and end times: year, month, day, weekday, 24-hour time and an
     * AM/PM marker.
     */
    private static final String DATE_CHINESE_PATTERN = "yyyy年MM月dd日 EEE HH:mm a";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.own_order_title)
    TextView ownOrderTitle;
    @BindView(R.id.own_order_title_underline)
    View ownOrderTitleUnderLine;

    @BindView(R.id.own_order_custom_layout)
    View ownOrderCustomLayout;
    @BindView(R.id.own_order_custom_name)
    TextView ownOrderCustomName;
    @BindView(R.id.own_order_detail_contact_type_layout)
    View ownOrderContactLayout;

    @BindView(R.id.own_order_detail_content)
    ViewGroup ownOrderDetailContentParent;

    @BindView(R.id.own_order_detail_remark_layout)
    View ownOrderDetailRemarkLayout;
    @BindView(R.id.own_order_detail_remark)
    TextView ownOrderRemark;
    @BindView(R.id.own_order_detail_order_num)
    TextView ownOrderDetialOrderNum;

    @BindView(R.id.service_tip)
    TextView serviceTip;

    /**
     * Stays null until the first detail response arrives; the display and click code read it
     * without a null check.
     */
    SelfOrderDetail orderDetail;
    /**
     * Stays empty until the intent supplies it; onResume sends no request while it is empty or
     * null.
     */
    String orderNum = "";
    /**
     * When true, no options menu is inflated, so an expired order offers no edit entry.
     */
    boolean isExpired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read here, before the first onResume, because onResume needs orderNum to
        // decide whether to fetch.
        onRetry2();
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is paired with the unregister in onDestroy. The receiver goes to the
        // application-wide LocalBroadcastManager, which would otherwise keep holding it after the
        // activity is destroyed.
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_order_detail;
    }

    private void onRetry2() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and the isEmpty check in
            // onResume covers that case.
            orderNum = intent.getStringExtra(EXTRA_ORDER_NUM);
            isExpired = intent.getBooleanExtra(EXTRA_IS_EXPIRE_TIME, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, rather than once in onCreate, makes the screen show fresh data
        // after returning from an editor.
        if (!TextUtils.isEmpty(orderNum)) {
            requestDetail();
        }
    }

    private void requestDetail() {
        SelfOrderDetailRequest request = new SelfOrderDetailRequest(orderNum);
        // The display runs only for a SelfOrderDetail result; any other result leaves the previous
        // detail and views as they were.
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                if (result instanceof SelfOrderDetail) {
                    orderDetail = (SelfOrderDetail) result;
                    showDetail();
                }
            }
        });
        apiRequest.execute();
    }

    /**
     * This runs again on every detail response. The content step clears and re-inflates its area
     * each time, while the tip step can leave its view unchanged when times are missing.
     */
    private void showDetail() {
        showOrderTitle();
        showCustomInfo();
        showContent();
        showRemark();
        showServiceTip();
    }

    private void showServiceTip() {
        try {
            // The tip changes only when both start and end times are present; otherwise it keeps
            // whatever state it had. Any exception thrown while building the text is caught and
            // printed, and because that happens before setVisibility, the tip is left unchanged.
            if (!TextUtils.isEmpty(orderDetail.serviceEndTime) && !TextUtils.isEmpty(orderDetail.serviceTime)) {
                // The preference is stored as a string and compared to "true". The default "0", or
                // any other value, shows the warning that this time slot is not checked for
                // conflicts and that orders will still arrive. Only "true" shows the blocked time
                // range instead.
                if (!"true".equals(UserPrefs.getInstance(this).getString("user_show_privilege", "0"))) {
                    serviceTip.setVisibility(View.VISIBLE);
                    serviceTip.setText("请注意：我们不会对该订单所在的时间段进行服务时间冲突检查，你依然会持续接到该时间段派发的订单，请注意安排服务人员和车辆");
                    return;
                }
                String serviceRangeTime = "注意：为了防止订单冲突，我们将不再为你派发以下时间内服务的订单：";

                // Both ends use the short month-day pattern, so the text reads "<start> - <end>"
                // after the notice that no orders within that range will be dispatched.
                String orderTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, "MM月dd日 HH:mm a", orderDetail.serviceTime);
                String orderEndime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, "MM月dd日 HH:mm a", orderDetail.serviceEndTime);
                serviceRangeTime += orderTime + " - " + orderEndime;
                serviceTip.setVisibility(View.VISIBLE);
                serviceTip.setText(serviceRangeTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Expired orders get no menu items; returning true still reports the menu, which is then
        // empty.
        if (!isExpired) {
            getMenuInflater().inflate(R.menu.menu_layout, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!isExpired) {
            // This line is only reached when the menu was inflated, so common_menu exists; it is
            // relabelled "Edit".
            menu.findItem(R.id.common_menu).setTitle("编辑");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home check and the edit check run independently, and the event is still passed to
        // the superclass afterwards.
        if (item.getItemId() == R.id.common_menu) {
            openEditor();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showOrderTitle() {
        ownOrderTitle.setText(orderDetail.orderTypeName);
        // Types 1 to 4 use the pickup, send, daily and rent label colours in that order; any other
        // type keeps the underline's previous background.
        switch (orderDetail.orderType) {
            case 1:

                ownOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_pickup);
                break;
            case 2:
                ownOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_send);
                break;
            case 3:
                ownOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_daily);
                break;
            case 4:
                ownOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_rent);
                break;
        }
    }

    private void showContent() {

        // Types 1, 2 and 4 share one layout, filled by reportUserStatus, and type 3 uses the daily
        // layout. Any other type leaves the content area untouched.
        switch (orderDetail.orderType) {
            case 1:
            case 2:
            case 4:
                reportUserStatus(orderDetail.orderType);
                break;
            case 3:
                showDailyContent();
                break;
            default:
        }
    }

    /**
     * 日租线路显示
     */
    private void showDailyContent() {
        // Clearing first means each redraw, including the one after every onResume, shows exactly
        // one inflated content view.
        ownOrderDetailContentParent.removeAllViews();
        View contentView = LayoutInflater.from(this).inflate(R.layout.own_order_detail_daily_content, null);
        ownOrderDetailContentParent.addView(contentView);

        TextView dailyDays = (TextView) contentView.findViewById(R.id.daily_order_detail_days);
        TextView dailyCity = (TextView) contentView.findViewById(R.id.daily_order_detail_city);
        TextView dailyStart = (TextView) contentView.findViewById(R.id.daily_order_detail_start_address);

        TextView dailyBeginDate = (TextView) contentView.findViewById(R.id.daily_order_detail_order_time);
        TextView dailyEndDate = (TextView) contentView.findViewById(R.id.daily_order_detail_order_end_time);

        dailyCity.setText(orderDetail.serviceCityName);
        // An empty start address hides its row instead of showing a blank line.
        if (TextUtils.isEmpty(orderDetail.startAddress)) {
            dailyStart.setVisibility(View.GONE);
        } else {
            dailyStart.setText(orderDetail.startAddress);
            dailyStart.setVisibility(View.VISIBLE);
        }
        String beginString = "开始：" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_CHINESE_PATTERN, orderDetail.serviceTime);
        String endString = "结束：" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_CHINESE_PATTERN, orderDetail.serviceEndTime);
        dailyBeginDate.setText(beginString);
        dailyEndDate.setText(endString);
        // formatDateRange receives the two date strings joined by a colon, and the day count is
        // appended after it; for example, totalDays of 3 ends the text with " (3天)".
        dailyDays.setText(DateUtils.formatDateRange(DateUtils.toDateString(orderDetail.serviceTime) + ":" + DateUtils.toDateString(orderDetail.serviceEndTime)) + " (" + orderDetail.totalDays + "天)");
    }

    /**
     * 接机、送机、单次租车订单的内容展示
     */
    private void reportUserStatus(int type) {
        // Uses the same clear-then-inflate steps as the daily view, so a refresh or a change of
        // type does not stack layouts.
        ownOrderDetailContentParent.removeAllViews();
        View contentView = LayoutInflater.from(this).inflate(R.layout.own_order_detail_common_layout, null);
        ownOrderDetailContentParent.addView(contentView);

        TextView dailyBeginDate = (TextView) contentView.findViewById(R.id.common_order_detail_time);
        TextView dailyEndDate = (TextView) contentView.findViewById(R.id.common_order_detail_end_time);
        TextView startAddress = (TextView) contentView.findViewById(R.id.common_order_detail_start_address);
        TextView endAddress = (TextView) contentView.findViewById(R.id.common_order_detail_dest_address);

        View flightLayout = contentView.findViewById(R.id.common_order_detail_pickup_layout);
        TextView flightNo = (TextView) contentView.findViewById(R.id.common_order_detail_pickup_flight_no);
        TextView flightTime = (TextView) contentView.findViewById(R.id.common_order_detail_pickup_flight_time);

        // Type 1 shows the flight block. The start is the arrival city plus the airport name, the
        // end is destAddress, and the arrival time uses the compact "M月d日 HH:mm" pattern between
        // the words for "expected" and "arrive". Other types hide the flight block and use
        // startAddress as the start.
        if (type == 1) {
            flightLayout.setVisibility(View.VISIBLE);
            startAddress.setText(orderDetail.flightDestCityName + orderDetail.flightDestName);
            endAddress.setText(orderDetail.destAddress);
            flightNo.setText("接机航班：" + orderDetail.flightNo);
            flightTime.setText("预计" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, "M月d日 HH:mm", orderDetail.flightArriveTime) + "到达");
        } else {
            flightLayout.setVisibility(View.GONE);
            startAddress.setText(orderDetail.startAddress);
            // Type 2 ends at the airport city plus the airport name, while type 4 ends at
            // destAddress.
            if (type == 2) {
                endAddress.setText(orderDetail.flightAirportCityName + orderDetail.flightAirportName);
            } else {
                endAddress.setText(orderDetail.destAddress);
            }
        }

        String beginString = "开始：" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_CHINESE_PATTERN, orderDetail.serviceTime);
        String endString = "结束：" + DateUtils.convertDateFormat(DATE_TIME_PATTERN, DATE_CHINESE_PATTERN, orderDetail.serviceEndTime);
        dailyBeginDate.setText(beginString);
        dailyEndDate.setText(endString);
    }

    private void showCustomInfo() {
        // The whole customer block is hidden only when both name and mobile are empty. With a name
        // but no mobile, the block shows without the contact row; with a mobile but no name, the
        // name reads "客人".
        if (TextUtils.isEmpty(orderDetail.userName) && TextUtils.isEmpty(orderDetail.userMobile)) {
            ownOrderCustomLayout.setVisibility(View.GONE);
        } else {
            ownOrderCustomLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderDetail.userMobile)) {
                ownOrderContactLayout.setVisibility(View.GONE);
            } else {
                ownOrderContactLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderDetail.userName)) {
                ownOrderCustomName.setText("客人");
            } else {
                ownOrderCustomName.setText(orderDetail.userName);
            }
        }
    }

    private void showRemark() {
        // The order number is written on every redraw, whether or not a remark exists.
        ownOrderDetialOrderNum.setText(orderDetail.orderNo);
        if (TextUtils.isEmpty(orderDetail.userRemark)) {
            ownOrderDetailRemarkLayout.setVisibility(View.GONE);
        } else {
            ownOrderDetailRemarkLayout.setVisibility(View.VISIBLE);
            ownOrderRemark.setText(orderDetail.userRemark);
        }
    }

    @OnClick({R.id.own_order_detail_message, R.id.own_order_detail_phone})
    public void onClick(View v) {
        // The buttons can be tapped before the first response arrives, and such taps do nothing.
        if (orderDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.own_order_detail_message:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The area code and mobile are joined with no separator into a smsto: URI, which
                // opens an SMS app addressed to that number. The phone case builds the same number
                // as a tel: URI for the dialer, which opens the dialer without placing the call.
                intent.setData(Uri.parse("smsto:" + orderDetail.userAreaCode + orderDetail.userMobile));
                startActivity(intent);
                break;
            case R.id.own_order_detail_phone:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + orderDetail.userAreaCode + orderDetail.userMobile)));
                break;
            default:
        }
    }

    private void openEditor() {
        if (orderDetail == null) {
            return;
        }
        // The loaded detail goes to the editor as an extra, so the editor starts from the data
        // shown here. Types 1 to 4 choose the pickup, transfer, daily and single editor
        // respectively.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ORDER_DETAIL, orderDetail);
        switch (orderDetail.orderType) {
            case 3:
                intent.setClass(this, SelfDailyOrderEditorActivity.class);
                break;
            case 4:
                intent.setClass(this, SelfSingleOrderEditorActivity.class);
                break;
            case 2:
                intent.setClass(this, SelfTransferOrderEditorActivity.class);
                break;
            case 1:
                intent.setClass(this, SelfPickupOrderEditorActivity.class);
                break;
            default:
        }
        startActivity(intent);
    }

    private void registerReceiver() {
        // Any local broadcast with this action closes the screen, whatever else the intent
        // carries.
        IntentFilter intentFilter = new IntentFilter("com.evnevex.guide.order.calendar.changed_action");
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(finishReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(finishReceiver);
    }

    /**
     * Because this field is initialised at construction, the receiver exists before onCreate
     * registers it.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OwnOrderDetailActivity.this.finish();
        }
    };
}
