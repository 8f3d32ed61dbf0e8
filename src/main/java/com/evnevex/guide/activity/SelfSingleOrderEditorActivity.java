/*
 * Edits a single pickup-and-drop order. Two address fields, a date and an optional time of day
 * feed onLoadData, which enables saving only once a date is shown and both addresses are
 * non-blank. Saving goes through submitWithPrivilege, whose confirmation dialog calls saveAndExit.
 * onOrderChanged fills requestParams with the addresses and a service window, then calls addOrder
 * or modifyOrder. The inherited startDateBean, dailyDateBean and endDateBean feed validation, the
 * request and the calendar entry; when the time or the end is missing, the window falls back to
 * the whole day. After the order changes, calendar permission is requested and the local event is
 * added, replaced or deleted before the screen finishes.
 */
package com.evnevex.guide.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionDeniedCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelfSingleOrderEditorActivity extends BaseSelfOrderEditorActivity {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @BindView(R.id.self_order_single_date)
    TextView selfOrderSingleDate;
    @BindView(R.id.self_order_single_dest_address)
    EditText selfOrderDestAddress;
    @BindView(R.id.self_order_single_start_address)
    EditText selfOrderStartAddress;
    @BindView(R.id.self_order_single_time)
    TextView selfOrderSingleTime;

    /**
     * One watcher serves both address fields, so an edit in either one re-runs onLoadData and
     * refreshes the save button.
     */
    TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onLoadData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportUserStatus(4);
        // Attaches addressWatcher to both bound address fields, after super.onCreate has run.
        parseFlightDates();
    }

    @Override
    protected void onOrderChangedWithId(int orderType, String id) {
        // Stores the type and id for loadIntentData, then requests both calendar permissions. Only
        // the WRITE_CALENDAR result is acted on, so a READ_CALENDAR callback on its own changes
        // nothing.
        this.orderType = orderType;
        defaultTitle = id;
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
                    @Override
                    public void onAllowed(String permission, String description) {
                        if (permission.equals(Manifest.permission.WRITE_CALENDAR)) {
                            // Write access granted: apply the calendar change for this order type.
                            loadIntentData();
                        }
                    }
                }, new PermissionDeniedCallback() {
                    @Override
                    public void onDenied(String permission, String description) {
                        // 权限被拒绝的结果回调
                        if (permission.equals(Manifest.permission.WRITE_CALENDAR)) {
                            parseOrderDetail();
                        }
                    }
                },
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
    }

    /**
     * Applies the order change to the device calendar according to orderType. 0 adds an event
     * under defaultTitle. 1 deletes the event for orderDetail.orderNo and re-adds it only if the
     * local calendar switch is on. 2 deletes the event under defaultTitle. Each of these calls
     * finishDelayed(200); any other value does nothing. The flag passed to addCalendarEvent is
     * parseDailyDates(), which is true when the time of day or the end is missing.
     */
    public void loadIntentData() {
        switch (orderType) {
            case 0:
                addCalendarEvent(defaultTitle, parseDailyDates());
                finishDelayed(200);
                break;
            case 1:
                deleteCalendarEvent(orderDetail.orderNo);
                if (selfOrderLocalCalendarSwitch.isChecked()) {
                    addCalendarEvent(orderDetail.orderNo, parseDailyDates());
                }
                finishDelayed(200);
                break;
            case 2:
                deleteCalendarEvent(defaultTitle);
                finishDelayed(200);
                break;
        }
    }

    /**
     * Used when calendar write is denied: the calendar is left untouched and the screen just
     * finishes.
     */
    public void parseOrderDetail() {
        finishDelayed(200);
    }

    @Override
    protected void onRetry2() {
        // After the base reload, copies the saved addresses back into the fields. Each setText
        // fires addressWatcher, so the save button is re-checked.
        super.onRetry2();
        selfOrderStartAddress.setText(orderDetail.startAddress);
        selfOrderDestAddress.setText(orderDetail.destAddress);
    }

    private void parseFlightDates() {
        selfOrderStartAddress.addTextChangedListener(addressWatcher);
        selfOrderDestAddress.addTextChangedListener(addressWatcher);
    }

    @OnClick({R.id.self_order_single_date_layout, R.id.self_order_single_time_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.self_order_single_date_layout:
                openDatePicker("上车时间", 1);
                break;
            case R.id.self_order_single_time_layout:
                // The time picker needs a chosen date first. Without startDateBean.serviceDate, a
                // toast asks for the date instead.
                if (startDateBean == null || startDateBean.serviceDate == null) {
                    Toast.makeText(YDJApplication.instance, "请先选择用车日期", Toast.LENGTH_SHORT).show();
                } else {
                    openDailyDatePicker("");
                }
                break;
        }
    }

    @Override
    protected boolean canPickEndTime() {
        return true;
    }

    @Override
    public void onDateBeanChanged(ChooseDateBean dateBean) {
        // A null bean keeps the previously chosen date but still refreshes the label and the
        // validation.
        if (dateBean != null) {
            startDateBean = dateBean;
        }
        if (startDateBean != null && !TextUtils.isEmpty(startDateBean.serviceDateStr)) {
            selfOrderSingleDate.setText(startDateBean.serviceDateStr);
        }
        onLoadData();
    }

    @Override
    protected void onDailyDateChanged() {
        // Shows the picked time only when it is non-empty. It does not call onLoadData, because
        // the save condition reads the date label and the addresses, not the time.
        if (dailyDateBean != null && !TextUtils.isEmpty(dailyDateBean.serverTime)) {
            selfOrderSingleTime.setText(dailyDateBean.serverTime);
        }
    }

    @Override
    protected void onLoadData() {
        // Enabled only when the date label is non-empty and both addresses are non-blank after
        // trimming, so text made only of spaces counts as empty.
        boolean isDate = parsePickupDates();
        boolean isStartAddress = !TextUtils.isEmpty(selfOrderStartAddress.getText().toString().trim());
        boolean isDestAddress = !TextUtils.isEmpty(selfOrderDestAddress.getText().toString().trim());
        if (isDate && isStartAddress && isDestAddress) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    @Override
    protected void onOrderChanged(int resultCode) {
        requestParams.put("startAddress", selfOrderStartAddress.getText().toString().trim());
        requestParams.put("destAddress", selfOrderDestAddress.getText().toString().trim());

        // Start is the chosen date plus the picked time with seconds appended: a time of 09:30
        // gives "<date> 09:30:00". With no time, the start is 00:00:00.
        String serviceTime = "";
        if (dailyDateBean != null) {
            serviceTime = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " " + dailyDateBean.serverTime + ":00";
        } else {
            serviceTime = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 00:00:00";
        }
        // End comes from endDateBean when set. Otherwise it is 23:59:59 of the start day, so a
        // date-only order covers the whole day.
        String serviceEndTime = "";
        if (endDateBean != null) {
            serviceEndTime = DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00";
        } else {
            serviceEndTime = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 23:59:59";
        }

        requestParams.put("serviceTime", serviceTime);
        // The end is sent when there is no time of day or when an explicit end exists. With a time
        // but no end, only serviceTime is sent.
        if (dailyDateBean == null || endDateBean != null) {
            requestParams.put("serviceEndTime", serviceEndTime);
        }

        // 0 creates a new order, anything else modifies the existing one
        if (resultCode == 0) {
            addOrder(4);
        } else {
            requestParams.put("orderNo", orderDetail.orderNo);
            modifyOrder(4);
        }
    }

    @Override
    protected boolean isTimeRangeValid() {
        // A date is required. If either the time or the end is missing there is nothing to
        // compare, and the range counts as valid.
        if (startDateBean == null || startDateBean.serviceDate == null) {
            return false;
        } else {
            if (dailyDateBean == null || endDateBean == null) {
                return true;
            }
            // Start (date plus picked time) must be strictly before the end, compared to the
            // minute. Equal times or a value that fails to parse return false.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date serviceTime = sdf.parse(new SimpleDateFormat("yyyy-MM-dd").format(startDateBean.serviceDate) + " " + dailyDateBean.serverTime);
                Date serviceEndTime = sdf.parse(formatDateTime(endDateBean));
                return serviceTime.before(serviceEndTime);
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    protected List<String> getEventDetails() {
        // Builds four strings: the title, a remark line, the start and the end. The title is the
        // bracketed tag, followed where present by the custom name, then the time, then the start
        // address.
        List<String> details = new ArrayList<>();
        String eventTitle = "[单次接送]";
        String customName = selfOrderCustomName.getText().toString().trim();
        if (!TextUtils.isEmpty(customName)) {
            eventTitle = "[单次接送] " + customName;
        }
        if (dailyDateBean != null && !TextUtils.isEmpty(dailyDateBean.serverTime)) {
            eventTitle = eventTitle + " " + dailyDateBean.serverTime;
        }
        eventTitle = eventTitle + " " + selfOrderStartAddress.getText().toString();
        details.add(eventTitle);
        details.add("  " + buildRemarkSummary());
        // A timed entry is built only when both the time and the end are set. Otherwise the start
        // is the raw serviceDate and the end is 23:59:59 on the same day.
        if (!parseDailyDates()) {
            details.add(DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " " + dailyDateBean.serverTime + ":00");
            details.add(DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00");
        } else {
            details.add(DateUtils.format(DATE_TIME_FORMAT, startDateBean.serviceDate.getTime()));
            details.add(DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 23:59:59");
        }
        return details;
    }

    @Override
    protected void onCalendarSwitchOn() {
        // Same condition under which parseDailyDates returns true: the user is warned that the
        // event will be shown as all-day.
        if (endDateBean == null || dailyDateBean == null) {
            showToast("未完整设置开始和结束时间，该行程将以全天事件在本机日历展示");
        }
    }

    @Override
    protected void submitWithPrivilege() {
        // Formats the dispatch-blocking window as "MM-dd hh:mm a" and saves only when the user
        // confirms. Any exception during formatting ends the method without showing the dialog.
        try {
            String startDate = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime());
            String startTime = "";
            // Without a time of day, the window starts at midnight.
            if (dailyDateBean == null) {
                startTime = startDate + " 00:00:00";
            } else {
                startTime = startDate + " " + dailyDateBean.serverTime + ":00";
            }
            String startMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", startTime);
            String endMsg = "";

            if (endDateBean == null) {
                if (dailyDateBean != null) {
                    // without an end time, two hours after the start are shown
                    long endTime = DateUtils.parse(DATE_TIME_FORMAT, startTime);
                    // 2 * 3600 * 1000 is 7,200,000 ms: a 09:30 start shows an end of 11:30 AM.
                    endMsg = DateUtils.format("MM-dd hh:mm aaa", endTime + 2 * 3600 * 1000);
                } else {
                    // Date only: the window ends at 23:59:00 of the start day.
                    endMsg = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 23:59:00";
                }
            } else {
                endMsg = DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00";
            }
            endMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", endMsg);

            String msg = "为了防止订单冲突，保存后我们将不再为你派发以下时间内服务的订单\n\n" + startMsg + " - " + endMsg;
            new AlertDialog.Builder(this).setMessage(msg).setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveAndExit();
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    /**
     * True when the time of day or the end is missing. This selects the all-day branch in
     * getEventDetails and is the flag passed to addCalendarEvent.
     */
    private boolean parseDailyDates() {
        if (endDateBean == null || dailyDateBean == null) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selfOrderStartAddress.addTextChangedListener(null);
        selfOrderDestAddress.addTextChangedListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_order_single;
    }

    /**
     * Checks the date label rather than startDateBean, so it reflects what onDateBeanChanged last
     * displayed.
     */
    private boolean parsePickupDates() {
        if (TextUtils.isEmpty(selfOrderSingleDate.getText().toString())) {
            return false;
        }
        return true;
    }
}
