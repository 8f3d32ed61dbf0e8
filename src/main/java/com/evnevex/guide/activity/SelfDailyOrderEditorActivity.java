/*
 * Works on the fields of BaseSelfOrderEditorActivity. Pickers and callbacks fill the three date
 * beans, and onLoadData enables save from the range and the address. onOrderChanged puts the
 * address, start, end and day count into requestParams before it adds or modifies the order as
 * type 3. Start and end are built from the range's first and last day plus the picked times, with
 * 00:00:00 and 23:59:59 as defaults. The same strings feed the time check, the calendar event and
 * the confirmation message, and onOrderChangedWithId asks for calendar permission before the local
 * event is updated.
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

/**
 * Editor for a charter by the day ("[按天包车]", order type 3): a date range, a start time of day,
 * a start address and an optional end time of day on the last day. Save needs the range and the
 * address. The range lives in startDateBean (startDate, endDate), the start time in
 * dailyDateBean and the end time in endDateBean.
 */
public class SelfDailyOrderEditorActivity extends BaseSelfOrderEditorActivity {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @BindView(R.id.self_order_daily_date)
    TextView selfOrderDailyDate;
    @BindView(R.id.self_order_daily_time)
    TextView selfOrderDailyTime;
    @BindView(R.id.self_order_daily_start_address)
    EditText selfOrderStartAddress;

    /**
     * Re-runs the save check on every edit of the address, and onDestroy removes it again.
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
        reportUserStatus(3);
        selfOrderStartAddress.addTextChangedListener(addressWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_order_daily;
    }

    /**
     * Calendar work runs only with WRITE_CALENDAR granted; otherwise the screen closes after
     * 200 ms.
     */
    @Override
    protected void onOrderChangedWithId(int orderType, String id) {
        // orderType and defaultTitle are stored before the permission request because
        // updateCalendarEvent reads them from the callback.
        this.orderType = orderType;
        defaultTitle = id;
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
                    @Override
                    public void onAllowed(String permission, String description) {
                        if (permission.equals(Manifest.permission.WRITE_CALENDAR)) {
                            updateCalendarEvent();
                        }
                    }
                }, new PermissionDeniedCallback() {
                    @Override
                    public void onDenied(String permission, String description) {
                        if (permission.equals(Manifest.permission.WRITE_CALENDAR)) {
                            // Only a denial of WRITE_CALENDAR closes the screen. A result for
                            // READ_CALENDAR alone does nothing here.
                            finishDelayed(200);
                        }
                    }
                },
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
    }

    /**
     * 0 adds the event, 1 replaces it, 2 deletes it.
     */
    private void updateCalendarEvent() {
        switch (orderType) {
            case 0:
                // A new order's event is keyed by defaultTitle, the id passed in, and is all-day
                // when a time of day is missing.
                addCalendarEvent(defaultTitle, isAllDay());
                finishDelayed(200);
                break;
            case 1:
                // The old event is removed by order number and added again only when the calendar
                // switch is on, so with the switch off it simply disappears.
                deleteCalendarEvent(orderDetail.orderNo);
                if (selfOrderLocalCalendarSwitch.isChecked()) {
                    addCalendarEvent(orderDetail.orderNo, isAllDay());
                }
                finishDelayed(200);
                break;
            case 2:
                // Deletes the event keyed by the id passed in, with no new event.
                deleteCalendarEvent(defaultTitle);
                finishDelayed(200);
                break;
        }
    }

    /**
     * True when the start or the end time of day is missing.
     */
    private boolean isAllDay() {
        // A null bean or an empty serverTime on either side counts as missing. Only when both are
        // set is the event timed.
        return dailyDateBean == null || endDateBean == null || TextUtils.isEmpty(dailyDateBean.serverTime) || TextUtils.isEmpty(endDateBean.serverTime);
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        // Restores the address after the base retry. Setting the text also fires the watcher, and
        // with it the save check.
        selfOrderStartAddress.setText(orderDetail.startAddress);
    }

    @OnClick({R.id.self_order_daily_date_layout, R.id.self_order_daily_time_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.self_order_daily_date_layout:
                openDatePicker("包车日期", DatePickerActivity.TYPE_RANGE);
                break;
            case R.id.self_order_daily_time_layout:
                // A time of day needs the start date, because getStartTime joins the picked time
                // to it.
                if (startDateBean == null || startDateBean.startDate == null) {
                    Toast.makeText(YDJApplication.instance, "请先选择包车日期", Toast.LENGTH_SHORT).show();
                } else {
                    openDailyDatePicker("出发时间");
                }
                break;
        }
    }

    @Override
    protected boolean canPickEndTime() {
        // The end time belongs to the range's last day, so it needs endDate first.
        if (startDateBean == null || startDateBean.endDate == null) {
            showAlert("请先设置包车日期");
            return false;
        }
        return true;
    }

    @Override
    public void onDateBeanChanged(ChooseDateBean dateBean) {
        // A null bean keeps the previous range. The label is redrawn only when both ends are set,
        // so a range whose daysBetween is 2 shows 共3天.
        if (dateBean != null) {
            startDateBean = dateBean;
        }
        if (startDateBean != null && startDateBean.startDate != null && startDateBean.endDate != null) {
            selfOrderDailyDate.setText(startDateBean.showStartDateStr + " - " + startDateBean.showEndDateStr + " 共" + getTotalDays() + "天");
        }
        // The save state is checked again even when the range is still incomplete.
        onLoadData();
    }

    @Override
    protected void onDailyDateChanged() {
        if (dailyDateBean != null && !TextUtils.isEmpty(dailyDateBean.serverTime)) {
            selfOrderDailyTime.setText(dailyDateBean.serverTime);
        }
    }

    /**
     * The end is shown as the last day of the range and the picked time of day.
     */
    @Override
    protected void refreshDailyEnd() {
        if (endDateBean == null || TextUtils.isEmpty(endDateBean.serverTime)) {
            return;
        }
        // Without an end date the day prefix is empty and only the time shows.
        String endDay = startDateBean != null && startDateBean.endDate != null
                ? DateUtils.formatMillis("yyyy年M月d日 EE", startDateBean.endDate.getTime()) + " " : "";
        selfEndTime.setText(endDay + endDateBean.serverTime);
    }

    private int getTotalDays() {
        // Counts both ends as daysBetween plus one, so a range whose daysBetween is 0 gives 1.
        return (int) DateUtils.daysBetween(startDateBean.startDate, startDateBean.endDate) + 1;
    }

    @Override
    protected void onLoadData() {
        boolean isDate = startDateBean != null && startDateBean.startDate != null && startDateBean.endDate != null;
        // An address of only whitespace does not count.
        boolean isStartAddress = !TextUtils.isEmpty(selfOrderStartAddress.getText().toString().trim());
        if (isDate && isStartAddress) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    private String getStartTime() {
        // A picked 08:30 becomes 08:30:00 on the first day, and without a pick the start is
        // 00:00:00. This throws when startDateBean or its startDate is null.
        String time = dailyDateBean != null && !TextUtils.isEmpty(dailyDateBean.serverTime) ? dailyDateBean.serverTime + ":00" : "00:00:00";
        return DateUtils.format(DATE_FORMAT, startDateBean.startDate.getTime()) + " " + time;
    }

    private String getEndTime() {
        // The end takes the last day with the picked time plus :00, or 23:59:59 when no time was
        // picked.
        String time = endDateBean != null && !TextUtils.isEmpty(endDateBean.serverTime) ? endDateBean.serverTime + ":00" : "23:59:59";
        return DateUtils.format(DATE_FORMAT, startDateBean.endDate.getTime()) + " " + time;
    }

    @Override
    protected void onOrderChanged(int resultCode) {
        // All four values go into the shared requestParams before addOrder or modifyOrder reads
        // them.
        requestParams.put("startAddress", selfOrderStartAddress.getText().toString().trim());
        requestParams.put("serviceTime", getStartTime());
        requestParams.put("serviceEndTime", getEndTime());
        requestParams.put("totalDays", getTotalDays());

        // resultCode 1 edits the existing order and needs its orderNo. Any other code adds a new
        // order.
        if (resultCode == 1) {
            requestParams.put("orderNo", orderDetail.orderNo);
            modifyOrder(3);
        } else {
            addOrder(3);
        }
    }

    /**
     * With both times of day the start must be strictly before the end; otherwise only the range
     * is needed.
     */
    @Override
    protected boolean isTimeRangeValid() {
        if (startDateBean == null || startDateBean.startDate == null || startDateBean.endDate == null) {
            return false;
        }
        // All-day ranges skip the comparison. Because before is strict, a single day with start
        // 08:00 and end 08:00 fails.
        if (isAllDay()) {
            return true;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT);
            Date start = sdf.parse(getStartTime());
            Date end = sdf.parse(getEndTime());
            return start.before(end);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Title, description, start and end, in that order.
     */
    @Override
    protected List<String> getEventDetails() {
        List<String> details = new ArrayList<>();
        String eventTitle = "[按天包车]";
        String customName = selfOrderCustomName.getText().toString().trim();
        if (!TextUtils.isEmpty(customName)) {
            eventTitle = "[按天包车] " + customName;
        }
        // The title is built as [按天包车], then the custom name, the start time and the address,
        // separated by spaces.
        if (dailyDateBean != null && !TextUtils.isEmpty(dailyDateBean.serverTime)) {
            eventTitle = eventTitle + " " + dailyDateBean.serverTime;
        }
        eventTitle = eventTitle + " " + selfOrderStartAddress.getText().toString();
        details.add(eventTitle);
        // The description line is indented by two spaces.
        details.add("  " + buildRemarkSummary());
        details.add(getStartTime());
        details.add(getEndTime());
        return details;
    }

    @Override
    protected void onCalendarSwitchOn() {
        // This only warns, and the event is still written as all-day.
        if (isAllDay()) {
            showToast("未完整设置开始和结束时间，该行程将以全天事件在本机日历展示");
        }
    }

    @Override
    protected void submitWithPrivilege() {
        // Saving happens only from the dialog's positive button. If either time fails to convert,
        // no dialog appears and nothing is saved.
        try {
            // Both ends are shown in the 12-hour MM-dd hh:mm a form.
            String startMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", getStartTime());
            String endMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", getEndTime());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the watcher that onCreate added.
        selfOrderStartAddress.removeTextChangedListener(addressWatcher);
    }
}
