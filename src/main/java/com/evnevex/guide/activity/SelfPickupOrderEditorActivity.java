/*
 * Collects the pickup form and keeps the save button in step with it. onLoadData is the single
 * gate, and the text watcher, the airport result, the date callback and onRetry2 all call it. On
 * save, onOrderChanged writes the flight, airport, address and time fields into the inherited
 * requestParams and calls addOrder or modifyOrder. Afterwards onOrderChangedWithId requests
 * calendar permissions and mirrors the change into the device calendar before closing. The time
 * helpers decide which time of day is sent, using the inherited startDateBean, endDateBean and
 * orderDetail (null for a new order).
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

/**
 * Editor for an airport pickup ("[接机]", order type 1): flight date, flight number, arrival
 * airport from ChooseAirPortActivity, destination address and an optional end. Save needs the
 * date, the flight number, the airport and the address.
 */
public class SelfPickupOrderEditorActivity extends BaseSelfOrderEditorActivity {

    /**
     * The layout of orderDetail.serviceTime and flightFlyTime, and of the times this screen sends.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @BindView(R.id.self_order_pickup_date)
    TextView selfOrderPickupDate;
    @BindView(R.id.self_order_pickup_flight_no)
    EditText selfOrderFlightNo;
    @BindView(R.id.self_order_pickup_airport)
    TextView selfOrderAirport;
    @BindView(R.id.self_order_pickup_dest_address)
    EditText selfOrderDestAddress;
    /**
     * Set only through setAirport, which is also the only place that fills the airport text.
     * onOrderChanged reads it once that text has enabled save.
     */
    AirPort airport;

    /**
     * Every edit of the flight number or address re-runs the save gate.
     */
    TextWatcher inputWatcher = new TextWatcher() {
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
        reportUserStatus(1);
        // The bound views are used right after super.onCreate, so binding has happened by then.
        selfOrderFlightNo.addTextChangedListener(inputWatcher);
        selfOrderDestAddress.addTextChangedListener(inputWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_order_pickup;
    }

    /**
     * Calendar work runs only with WRITE_CALENDAR granted; otherwise the screen closes after
     * 200 ms.
     */
    @Override
    protected void onOrderChangedWithId(int orderType, String id) {
        // Both are stored because updateCalendarEvent runs later, from the permission callback.
        this.orderType = orderType;
        defaultTitle = id;
        // Both calendar permissions are requested, but only the WRITE_CALENDAR outcome leads
        // anywhere.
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
                            // Denial still closes the screen; the order change itself is not
                            // undone.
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
        // Any other orderType does nothing, and the screen stays open.
        switch (orderType) {
            case 0:
                // The flag is true when no end time was picked, the case onCalendarSwitchOn warns
                // will show as an all-day event.
                addCalendarEvent(defaultTitle, endDateBean == null);
                finishDelayed(200);
                break;
            case 1:
                // An edit removes the old event by order number and re-adds it only while the
                // local calendar switch is on.
                deleteCalendarEvent(orderDetail.orderNo);
                if (selfOrderLocalCalendarSwitch.isChecked()) {
                    addCalendarEvent(orderDetail.orderNo, endDateBean == null);
                }
                finishDelayed(200);
                break;
            case 2:
                deleteCalendarEvent(defaultTitle);
                finishDelayed(200);
                break;
        }
    }

    @Override
    protected void onRetry2() {
        super.onRetry2();
        // Refills the pickup fields from the loaded order. setText triggers the text watcher, and
        // setAirport re-runs the save gate.
        selfOrderFlightNo.setText(orderDetail.flightNo);
        AirPort airPort = new AirPort();
        airPort.cityName = orderDetail.flightDestCityName;
        airPort.airportName = orderDetail.flightDestName;
        airPort.airportCode = orderDetail.flightDestCode;
        // The airport is rebuilt from the order's three flight destination fields.
        setAirport(airPort);
        selfOrderDestAddress.setText(orderDetail.destAddress);
    }

    @OnClick({R.id.self_order_pickup_date_layout, R.id.self_order_pickup_airport_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.self_order_pickup_date_layout:
                openDatePicker("航班日期", 4);
                break;
            case R.id.self_order_pickup_airport_layout:
                Intent intent = new Intent(this, ChooseAirPortActivity.class);
                // Request code 3 is the one onActivityResult matches.
                startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current airport as it was.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            AirPort obj = (AirPort) data.getSerializableExtra("key_airport");
            if (obj != null) {
                setAirport(obj);
            }
        }
    }

    public void setAirport(AirPort airport) {
        this.airport = airport;
        // Shown as city and airport joined by a dash; for example, cityName "X" and airportName
        // "Y" give "X-Y".
        selfOrderAirport.setText(airport.cityName + "-" + airport.airportName);
        onLoadData();
    }

    @Override
    protected boolean canPickEndTime() {
        // An end time can be picked only after the flight date is set, because the time range is
        // checked against it.
        if (TextUtils.isEmpty(selfOrderPickupDate.getText().toString())) {
            showAlert("请先设置航班日期");
            return false;
        }
        return true;
    }

    @Override
    public void onDateBeanChanged(ChooseDateBean dateBean) {
        // A null bean keeps the previous start and only refreshes the text and the save state.
        if (dateBean != null) {
            startDateBean = dateBean;
        }
        if (startDateBean != null && !TextUtils.isEmpty(startDateBean.serviceDateStr)) {
            // The date text is serviceDateStr alone, or serviceDateStr, a space and serverTime
            // once a time is picked.
            selfOrderPickupDate.setText(startDateBean.serverTime == null ? startDateBean.serviceDateStr : startDateBean.serviceDateStr + " " + startDateBean.serverTime);
        }
        onLoadData();
    }

    /**
     * The isDate check stops before startDateBean when the date text is empty, so this is safe
     * before any date is picked. Save needs all four fields.
     */
    @Override
    protected void onLoadData() {
        // The date counts once it has its time of day.
        boolean isDate = !TextUtils.isEmpty(selfOrderPickupDate.getText().toString()) && startDateBean.serverTime != null;
        // Trimmed so that whitespace alone does not count; the airport text is set only by code
        // and is not trimmed.
        boolean isFlightNo = !TextUtils.isEmpty(selfOrderFlightNo.getText().toString().trim());
        boolean isAirport = !TextUtils.isEmpty(selfOrderAirport.getText().toString());
        boolean isDestAddress = !TextUtils.isEmpty(selfOrderDestAddress.getText().toString().trim());
        if (isDate && isFlightNo && isAirport && isDestAddress) {
            enableSaveButton();
        } else {
            disableSaveButton();
        }
    }

    /**
     * The flight date starts the service (at the edited order's time of day) and keeps the edited
     * order's flight time; without an end it runs to the end of that day.
     */
    @Override
    protected void onOrderChanged(int resultCode) {
        requestParams.put("flightNo", selfOrderFlightNo.getText().toString().trim());
        // The airport fields come from the object set in setAirport.
        requestParams.put("flightDestCityName", airport.cityName);
        requestParams.put("flightDestName", airport.airportName);
        requestParams.put("flightDestCode", airport.airportCode);
        requestParams.put("destAddress", selfOrderDestAddress.getText().toString().trim());

        // The day is taken from serviceDate. The time-of-day helpers append "HH:mm:ss", so both
        // values match DATE_TIME_FORMAT.
        String day = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime());
        String serviceTime = day + " " + startTimeOfDay();
        requestParams.put("flightFlyTime", day + " " + flightTimeOfDay());
        requestParams.put("serviceTime", serviceTime);
        if (endDateBean != null) {
            // The end's time is picked as HH:mm, so ":00" is added; for example, "18:30" becomes
            // "18:30:00".
            requestParams.put("serviceEndTime", DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00");
        }

        // A result code of 1 edits the existing order, identified by its orderNo; any other value
        // adds a new order. Both calls pass 1, the pickup order type.
        if (resultCode == 1) {
            requestParams.put("orderNo", orderDetail.orderNo);
            modifyOrder(1);
        } else {
            addOrder(1);
        }
    }

    /**
     * The time of day the service starts: the time picked with the date, unless an edited order's
     * own flight time is left as it was; then the order keeps its own. A new one without a time
     * starts at 00:00.
     */
    private String startTimeOfDay() {
        // For example, if the order flew at 09:15:00 and "09:15" is still picked, the order's own
        // serviceTime is used. If "10:00" is picked, the result is "10:00:00". A new order with no
        // time gives "00:00:00".
        if (keepsOrderTimes()) {
            return DateUtils.convertDateFormat(DATE_TIME_FORMAT, "HH:mm:ss", orderDetail.serviceTime);
        }
        return startDateBean.serverTime == null ? "00:00:00" : startDateBean.serverTime + ":00";
    }

    /**
     * The flight's time of day: an edited order keeps its own unless another time is picked with
     * the date; otherwise it flies at the service's.
     */
    private String flightTimeOfDay() {
        // For example, if "10:00" is picked on an edited order, both the flight and the service
        // use "10:00:00".
        return keepsOrderTimes() ? DateUtils.convertDateFormat(DATE_TIME_FORMAT, "HH:mm:ss", orderDetail.flightFlyTime) : startTimeOfDay();
    }

    /**
     * True for an edited order whose date step still holds its own flight time (the step opens at
     * it).
     */
    private boolean keepsOrderTimes() {
        // A null orderDetail means a new order, which never keeps times. startDateBean must be set
        // before this is called.
        return orderDetail != null && (startDateBean.serverTime == null
                || (startDateBean.serverTime + ":00").equals(DateUtils.convertDateFormat(DATE_TIME_FORMAT, "HH:mm:ss", orderDetail.flightFlyTime)));
    }

    @Override
    protected boolean isTimeRangeValid() {
        // Without a start date there is no range to check.
        if (startDateBean == null || startDateBean.serviceDate == null) {
            return false;
        }
        // With no end, the service runs to the end of the day, so the range is always valid.
        if (endDateBean == null) {
            return true;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // substring(0, 5) keeps only HH:mm, to match the parser's pattern.
            Date serviceTime = sdf.parse(new SimpleDateFormat(DATE_FORMAT).format(startDateBean.serviceDate) + " " + startTimeOfDay().substring(0, 5));
            Date serviceEndTime = sdf.parse(formatDateTime(endDateBean));
            // Equal times are rejected; the end must be strictly after the start.
            return serviceTime.before(serviceEndTime);
        } catch (Exception e) {
            // Any parse failure counts as an invalid range.
            return false;
        }
    }

    /**
     * Title, description, start and end, in that order.
     */
    @Override
    protected List<String> getEventDetails() {
        List<String> details = new ArrayList<>();
        String eventTitle = "[接机]";
        String customName = selfOrderCustomName.getText().toString().trim();
        if (!TextUtils.isEmpty(customName)) {
            eventTitle = "[接机] " + customName;
        }
        // For example, with customer name "N", the title is "[接机] N", then the flight number, then
        // the destination address.
        eventTitle = eventTitle + " " + selfOrderFlightNo.getText().toString().trim() + " " + selfOrderDestAddress.getText().toString();
        details.add(eventTitle);
        // The description is the airport text followed by the inherited remark summary.
        details.add(" 接机机场：" + selfOrderAirport.getText().toString() + buildRemarkSummary());
        details.add(DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " " + startTimeOfDay());
        if (endDateBean == null) {
            // With no end, the event runs to 23:59:59 on the flight date.
            details.add(DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 23:59:59");
        } else {
            details.add(DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00");
        }
        return details;
    }

    @Override
    protected void onCalendarSwitchOn() {
        // Only warns; the switch stays on.
        if (endDateBean == null) {
            showToast("未设置预计结束时间，该行程将以全天事件在本机日历展示");
        }
    }

    @Override
    protected void submitWithPrivilege() {
        try {
            String startTime = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " " + startTimeOfDay();
            // Converted to a 12-hour month-day time with an AM/PM marker for the confirmation
            // text.
            String startMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", startTime);
            String endMsg;
            if (endDateBean == null) {
                // The no-end case here ends at 23:59:00.
                endMsg = DateUtils.format(DATE_FORMAT, startDateBean.serviceDate.getTime()) + " 23:59:00";
            } else {
                endMsg = DateUtils.format(DATE_FORMAT, endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime + ":00";
            }
            endMsg = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "MM-dd hh:mm a", endMsg);
            String msg = "为了防止订单冲突，保存后我们将不再为你派发以下时间内服务的订单\n\n" + startMsg + " - " + endMsg;
            // Nothing is saved unless the guide confirms; cancel just closes the dialog.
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
        // The watchers are removed after super.onDestroy, so the fields must still be set at that
        // point.
        selfOrderFlightNo.removeTextChangedListener(inputWatcher);
        selfOrderDestAddress.removeTextChangedListener(inputWatcher);
    }
}
