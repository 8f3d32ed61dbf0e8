/*
 * Edits an airport drop-off order. A start address, a destination airport picked in
 * ChooseAirPortActivity and a start date-time are all required before onLoadData enables saving;
 * an end time is optional. submitWithPrivilege shows a confirmation dialog, and onOrderChanged
 * then fills requestParams and calls addOrder or modifyOrder. The inherited startDateBean and
 * endDateBean drive validation, the request fields and the calendar entry, which becomes all-day
 * when no end is set. Once the order changes, calendar permission is requested and the local event
 * is added, replaced or deleted before the screen finishes.
 */
package com.evnevex.guide.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.garravex.mobile.permission.PermissionCallback;
import com.garravex.mobile.permission.PermissionDeniedCallback;
import com.garravex.mobile.permission.PermissionUtils;
import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.AirPort;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelfTransferOrderEditorActivity extends BaseSelfOrderEditorActivity {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    @BindView(R.id.self_order_transfer_time)
    TextView selfOrderTransferTime;
    @BindView(R.id.self_order_transfer_start_address)
    EditText selfOrderStartAddress;
    @BindView(R.id.self_order_transfer_airport)
    TextView selfOrderAirport;
    /**
     * Last chosen airport. onOrderChanged reads its fields directly, so it must be set by the
     * picker result or by onRetry2 before saving.
     */
    AirPort airport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportUserStatus(2);
        // Registers the watcher that revalidates on every start-address edit.
        parsePickupDates();
    }

    @Override
    protected void onOrderChangedWithId(int orderType, String id) {
        this.orderType = orderType;
        defaultTitle = id;
        // Only the WRITE_CALENDAR result is acted on: a grant applies the calendar change, and a
        // denial just finishes the screen.
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
                    @Override
                    public void onAllowed(String permission, String description) {
                        if (permission.equals(Manifest.permission.WRITE_CALENDAR)) {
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
     * Handles orderType like the single editor does. 0 adds an event under defaultTitle. 1 deletes
     * the orderDetail.orderNo event and re-adds it if the switch is on. 2 deletes the event under
     * defaultTitle. Each then calls finishDelayed(200). The flag passed to addCalendarEvent is
     * true when no end time is set.
     */
    public void loadIntentData() {
        switch (orderType) {
            case 0:
                addCalendarEvent(defaultTitle, sendCalendarChangedBroadcast());
                finishDelayed(200);
                break;
            case 1:
                deleteCalendarEvent(orderDetail.orderNo);
                if (selfOrderLocalCalendarSwitch.isChecked()) {
                    addCalendarEvent(orderDetail.orderNo, sendCalendarChangedBroadcast());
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
     * Calendar write denied: the screen finishes without touching the calendar.
     */
    public void parseOrderDetail() {
        finishDelayed(200);
    }

    private void parsePickupDates() {
        selfOrderStartAddress.addTextChangedListener(new TextWatcher() {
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
        });
    }

    @Override
    protected void onRetry2() {
        // After the reload, restores the airport (setAirport also revalidates) and the start
        // address from orderDetail.
        super.onRetry2();
        parseDailyDates();
        parseRentDates();
    }

    private void parseDailyDates() {
        // Rebuilds an AirPort from the three saved flight-airport fields, so setAirport and
        // onOrderChanged get the same shape as a picker result.
        AirPort airPort = new AirPort();
        airPort.cityName = orderDetail.flightAirportCityName;
        airPort.airportName = orderDetail.flightAirportName;
        airPort.airportCode = orderDetail.flightAirportCode;
        setAirport(airPort);
    }

    private void parseRentDates() {
        selfOrderStartAddress.setText(orderDetail.startAddress);
    }

    @OnClick({R.id.self_order_transfer_time_layout, R.id.self_order_transfer_airport_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.self_order_transfer_airport_layout:
                fillContactFields();
                break;
            case R.id.self_order_transfer_time_layout:
                openDatePicker("上车时间", 4);
                break;
        }
    }

    private void fillContactFields() {
        Intent intent = new Intent(this, ChooseAirPortActivity.class);
        // Request code 3 is matched in onActivityResult to take the selected airport.
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current airport unchanged.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            AirPort obj = (AirPort) data.getSerializableExtra("key_airport");
            setAirport(obj);
        }
    }

    public void setAirport(AirPort airport) {
        this.airport = airport;
        // Label format is "city-airport". The argument must be non-null, because its fields are
        // read directly.
        selfOrderAirport.setText(airport.cityName + "-" + airport.airportName);
        onLoadData();
    }

    @Override
    protected boolean canPickEndTime() {
        // The end-time picker opens only after a start time is displayed. Otherwise an alert asks
        // for one and false is returned.
        if (TextUtils.isEmpty(selfOrderTransferTime.getText().toString())) {
            showAlert("请先设置出发时间");
            return false;
        }
        return true;
    }

    @Override
    public void onDateBeanChanged(ChooseDateBean dateBean) {
        if (dateBean != null) {
            startDateBean = dateBean;
        }
        // When editing an existing order, the label is refreshed from startDateBean even if no new
        // bean arrived. For a new order, only a fresh non-null bean updates it.
        if (orderDetail != null) {
            if (startDateBean != null) {
                updateEndTimeText();
            }
        } else {
            if (startDateBean != null && dateBean != null) {
                updateEndTimeText();
            }
        }
        onLoadData();
    }

    private void updateEndTimeText() {
        if (startDateBean.serviceDate == null) return;
        // Shows the date in the "yyyy年M月d日 EE" pattern followed by the time, then drops any end
        // time that now falls before the start.
        selfOrderTransferTime.setText(DateUtils.format("yyyy年M月d日 EE", startDateBean.serviceDate.getTime()) + " " + startDateBean.serverTime);
        parseFlightDates();
    }

    @Override
    protected void onLoadData() {
        // Saving needs a displayed start time, an airport label and a non-blank start address.
        boolean isDate = sendCalendarChangedBroadcastCheck();
        boolean isAirport = !TextUtils.isEmpty(selfOrderAirport.getText().toString());
        boolean isStartAddress = !TextUtils.isEmpty(selfOrderStartAddress.getText().toString().trim());
        if (isDate && isAirport && isStartAddress) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    @Override
    protected void onOrderChanged(int resultCode) {
        requestParams.put("flightAirportCityName", airport.cityName);
        requestParams.put("flightAirportName", airport.airportName);
        requestParams.put("flightAirportCode", airport.airportCode);
        requestParams.put("startAddress", selfOrderStartAddress.getText().toString().trim());

        String serviceTime = "";
        String serviceEndTime = "";

        // Start is always date plus time with seconds, e.g. "<date> 14:05:00". Unlike the end
        // there is no fallback, so startDateBean must hold both values.
        serviceTime = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " " + startDateBean.serverTime + ":00";
        requestParams.put("serviceTime", serviceTime);

        // The end is optional and is sent only when chosen.
        if (endDateBean != null) {
            serviceEndTime = DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00";
            requestParams.put("serviceEndTime", serviceEndTime);
        }

        // 1 modifies the existing order, anything else creates a new one
        if (resultCode == 1) {
            requestParams.put("orderNo", orderDetail.orderNo);
            modifyOrder(2);
        } else {
            addOrder(2);
        }
    }

    @Override
    protected boolean isTimeRangeValid() {
        // Start needs both a date and a time. With no end, the range is valid. With an end, the
        // start must be strictly earlier when compared to the minute, and a parse failure counts
        // as invalid.
        if (startDateBean == null || startDateBean.serviceDate == null || startDateBean.serverTime == null) {
            return false;
        } else {
            if (endDateBean == null) {
                return true;
            }
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date serviceTime = sdf.parse(formatDateTime(startDateBean));
                Date serviceEndTime = sdf.parse(formatDateTime(endDateBean));
                return serviceTime.before(serviceEndTime);
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    protected List<String> getEventDetails() {
        // Builds four strings. The title holds the custom name, date label, time and start
        // address. The second line holds the airport label and the remark. Then come the start and
        // the end.
        List<String> details = new ArrayList<>();
        String eventTitle = "[送机]";
        String customName = selfOrderCustomName.getText().toString().trim();
        if (!TextUtils.isEmpty(customName)) {
            eventTitle = "[送机] " + customName;
        }
        eventTitle = eventTitle +  " " + startDateBean.serviceDateStr + " " + startDateBean.serverTime + " " + selfOrderStartAddress.getText().toString();
        details.add(eventTitle);
        String airport = " 送达机场：" + selfOrderAirport.getText().toString();
        details.add(airport + buildRemarkSummary());
        // With no end time, the entry runs from serviceDate to 23:59:59 of that day.
        if (!sendCalendarChangedBroadcast()) {
            details.add(DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " " + startDateBean.serverTime + ":00");
            details.add(DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00");
        } else {
            details.add(DateUtils.format(DATE_TIME_FORMAT, startDateBean.serviceDate.getTime()));
            details.add(DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 23:59:59");
        }
        return details;
    }


    @Override
    protected void onCalendarSwitchOn() {
        // Warns that with no end time the event will be all-day; this is the same condition
        // sendCalendarChangedBroadcast reports.
        if (endDateBean == null) {
            showToast("未设置预计结束时间，该行程将以全天事件在本机日历展示");
        }
    }

    @Override
    protected void submitWithPrivilege() {
        try {
            // Start always uses the chosen time. With no end, 7,200,000 ms (two hours) is added,
            // so a 14:00 start shows an end of 04:00 PM. An exception ends the method with no
            // dialog.
            String startDate = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime());
            String startTime = startDate + " " + startDateBean.serverTime + ":00";
            String startMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", startTime);
            String endMsg = "";
            if (endDateBean == null) {
                // without an end time, two hours after the start are shown
                long endTime = DateUtils.parse(DATE_TIME_FORMAT, startTime);
                endMsg = DateUtils.format("MM-dd hh:mm aaa", endTime + 2 * 3600 * 1000);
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
     * True when no end time is set; this selects the all-day calendar entry.
     */
    private boolean sendCalendarChangedBroadcast() {
        if (endDateBean == null) {
            return true;
        }
        return false;
    }

    /**
     * Clears the end time and its label when the start is later than the end. Equal times are kept
     * here and left to isTimeRangeValid.
     */
    protected void parseFlightDates() {
        if (startDateBean == null || endDateBean == null) {
            return;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date serviceTime = sdf.parse(formatDateTime(startDateBean));
            Date serviceEndTime = sdf.parse(formatDateTime(endDateBean));

            if (serviceTime.after(serviceEndTime)) {
                endDateBean = null;
                selfEndTime.setText("");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_order_transfer;
    }

    /**
     * Reads the displayed start label, which updateEndTimeText sets.
     */
    private boolean sendCalendarChangedBroadcastCheck() {
        if (TextUtils.isEmpty(selfOrderTransferTime.getText().toString())) {
            return false;
        }
        return true;
    }
}
