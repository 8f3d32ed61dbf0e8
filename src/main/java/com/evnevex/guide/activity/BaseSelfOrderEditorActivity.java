/*
 * Base screen for creating or editing a guide's own order, shared by the order-type subclasses,
 * which supply the type-specific steps through its abstract hooks. On start, loadIntentData either
 * parses an existing order from the "self_order_detail" extra into the start, end and daily
 * ChooseDateBean fields and the contact inputs, or takes a start bean from the "chooseDateBean"
 * extra. Date and country pickers are opened with startActivityForResult, and onActivityResult
 * writes their results back into those beans and views. Saving checks the time range and then
 * hands off to submitWithPrivilege or saveAndExit; subclasses then call addOrder or modifyOrder.
 * Those two fill the shared requestParams map from the form, send the request and report back
 * through onOrderChangedWithId. A local calendar event per order is keyed by EVENT_PREFIX plus the
 * order number.
 */
package com.evnevex.guide.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.data.bean.SelfOrderDetail;
import com.evnevex.guide.data.entity.Country;
import com.evnevex.guide.utils.CalendarUtils;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import app.config.UserPrefs;

import api.request.AddOwnOrderRequest;
import api.request.OwnOrderUpdateRequest;
import api.request.RemoveOwnOrderRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public abstract class BaseSelfOrderEditorActivity extends BaseMessageHandlerActivity {

    /**
     * Starting value of orderType; saveAndExit also passes 0 to onOrderChanged for an order that
     * has no loaded detail.
     */
    public static final int RESULT_ADD = 0;
    public static final int TYPE_PICKUP = 1;
    public static final int TYPE_SEND = 2;
    public static final int REQUEST_START_DATE = 1;
    public static final int REQUEST_END_DATE = 2;
    public static final int REQUEST_DAILY_DATE = 3;
    public static final int REQUEST_RENT_DATE = 4;
    /**
     * Sent as the picker "type" for daily pickers, including the end-time picker when this is a
     * SelfDailyOrderEditorActivity.
     */
    public static final int TYPE_DAILY = 5;
    public static final int TYPE_RENT = 6;
    /**
     * Delay used by addOrder before finishDelayed broadcasts the calendar change and closes the
     * screen when no calendar event is to be added.
     */
    public static final int FINISH_DELAY_MS = 200;
    /**
     * Prefixed to an order number to form one key, which is looked up in PreferenceStore to
     * restore the calendar switch and passed to CalendarUtils when an event is added or deleted.
     */
    public static final String EVENT_PREFIX = "event_";
    /**
     * Layout of the timestamp strings in orderDetail; each parser converts them to TIME_PATTERN to
     * get the time of day shown on its own.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_PATTERN = "HH:mm";

    /**
     * Request parameter keys written by collectFormData; addOrder reads the same keys back when it
     * calls trackOrder.
     */
    public static final String KEY_USER_AREA_CODE = "userAreaCode";
    public static final String KEY_USER_MOBILE = "userMobile";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_REMARK = "userRemark";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.modify_order_title_layout)
    View modifyOrderTitleLayout;
    @BindView(R.id.modify_order_title)
    TextView modifyOrderTitle;
    @BindView(R.id.self_order_save)
    TextView menuSave;
    @BindView(R.id.self_order_delete)
    View selfOrderDelete;
    @BindView(R.id.modify_order_title_underline)
    View modifyOrderTitleUnderLine;
    protected String defaultTitle = "";
    @BindView(R.id.self_order_end_time)
    TextView selfEndTime;
    @BindView(R.id.self_order_cn_code)
    TextView selfOrderPhoneNumCnCode;
    @BindView(R.id.self_order_phone_num)
    EditText selfOrderPhoneNum;
    @BindView(R.id.self_order_remark)
    EditText selfOrderRemark;
    @BindView(R.id.self_order_custom_name)
    EditText selfOrderCustomName;
    @BindView(R.id.self_order_add_local_calendar)
    Switch selfOrderLocalCalendarSwitch;
    /**
     * Start of the order: serviceDate, serviceDateStr and serverTime for most types, or startDate,
     * endDate, their display strings and dayNums for an order parsed by parseRentDates.
     */
    ChooseDateBean startDateBean;
    /**
     * Null whenever no end has been chosen. onActivityResult also resets it to null when a picked
     * end fails isTimeRangeValid.
     */
    ChooseDateBean endDateBean;
    /**
     * Holds the time of day for daily and rent orders. It is created lazily by the parsers and
     * replaced wholesale by the REQUEST_RENT_DATE picker result.
     */
    ChooseDateBean dailyDateBean;
    /**
     * Each save starts from an empty map (saveAndExit clears it).
     */
    HashMap<String, Object> requestParams = new HashMap<>();
    SelfOrderDetail orderDetail;

    protected int orderType = RESULT_ADD;

    /**
     * Receives null once while loading, after any parsing, and the picked bean after each
     * REQUEST_START_DATE result.
     */
    protected abstract void onDateBeanChanged(ChooseDateBean chooseDateBean);

    /**
     * Called after dailyDateBean gets a new time, from parsing or from the REQUEST_RENT_DATE
     * picker.
     */
    protected void onDailyDateChanged() {
    }

    /**
     * Receives 0 when there is no loaded orderDetail (a new order) and 1 when one is being edited.
     */
    protected abstract void onOrderChanged(int add);

    /**
     * The code is 0 after addOrder succeeds with the returned order number, 1 after modifyOrder
     * and 2 after a confirmed delete. The last two use orderDetail.orderNo.
     */
    protected abstract void onOrderChangedWithId(int modify, String orderNo);

    /**
     * Used by updateEndTimeText in place of the default end-time text for
     * SelfDailyOrderEditorActivity.
     */
    protected void refreshDailyEnd() {
    }

    protected abstract void onLoadData();

    /**
     * addCalendarEvent reads entries 0 to 3, so the list must have at least four items.
     */
    protected abstract List<String> getEventDetails();

    protected abstract void onCalendarSwitchOn();

    /**
     * Replaces saveAndExit on save when the "user_show_privilege" preference is exactly "true".
     */
    protected abstract void submitWithPrivilege();

    /**
     * Gates the end-time field click; when false, the picker does not open.
     */
    protected abstract boolean canPickEndTime();

    /**
     * Checked on save, where a false result shows a toast and stops the save. It is also checked
     * after an end time is picked, which is why it runs after endDateBean has been replaced.
     */
    protected abstract boolean isTimeRangeValid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadIntentData sets text and visibility on @BindView fields, so the views must already
        // be bound when it runs.
        loadIntentData();
        setSupportActionBar(toolbar);
        //返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    protected void showToast(String text) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(YDJApplication.instance, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Edit mode is decided by the presence of the parcelable "self_order_detail" extra. When it is
     * absent the screen is for a new order, and the start bean may be preset by the caller.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderDetail = intent.getParcelableExtra("self_order_detail");
            if (orderDetail != null) {
                onRetry2();
            } else {
                startDateBean = (ChooseDateBean) intent.getSerializableExtra("chooseDateBean");
            }
            // Runs in both modes, after any parsing, so subclasses can render whatever beans are
            // now set.
            onDateBeanChanged(null);
        }
        if (orderDetail != null) {
            // A non-zero stored value under EVENT_PREFIX + orderNo marks the order as already
            // having a calendar event. A missing value reads as 0L and leaves the switch off.
            if (PreferenceStore.getInstance(this).getLong(EVENT_PREFIX + orderDetail.orderNo, 0L) != 0L) {
                selfOrderLocalCalendarSwitch.setChecked(true);
            } else {
                selfOrderLocalCalendarSwitch.setChecked(false);
            }
        }

        //日历开关开启时通知子类
        selfOrderLocalCalendarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on reaches the subclass; switching off does nothing here. The
                // listener is registered after the restore above, so setting the initial state
                // never triggers onCalendarSwitchOn.
                if (isChecked) {
                    onCalendarSwitchOn();
                }
            }
        });
    }

    /**
     * 编辑界面时处理标题
     */
    protected void reportUserStatus(int type) {
        // With no loaded order, the toolbar shows an "add" title for type 1 to 4 and any other
        // type leaves the title unchanged. When editing, the toolbar title is blanked and the
        // label layout shows the type name with an underline colour for that type.
        if (orderDetail == null) {
            modifyOrderTitleLayout.setVisibility(View.GONE);
            switch (type) {
                case 1:
                    setTitle("添加接机");
                    break;
                case 2:
                    setTitle("添加送机");
                    break;
                case 3:
                    setTitle("添加按天包车");
                    break;
                case 4:
                    setTitle("添加单次接送");
                    break;
            }
        } else {
            modifyOrderTitleLayout.setVisibility(View.VISIBLE);
            setTitle("");
            switch (type) {
                case 1:
                    modifyOrderTitle.setText(R.string.pickup);
                    modifyOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_pickup);
                    break;
                case 2:
                    modifyOrderTitle.setText(R.string.transfer_send);
                    modifyOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_send);
                    break;
                case 3:
                    modifyOrderTitle.setText("按天包车");
                    modifyOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_daily);
                    break;
                case 4:
                    modifyOrderTitle.setText(R.string.rent);
                    modifyOrderTitleUnderLine.setBackgroundResource(R.color.order_info_toolbar_label_rent);
                    break;
            }
        }
    }

    /**
     * Fills the form from orderDetail: dates first, then contact fields. It assumes orderDetail is
     * non-null.
     */
    protected void onRetry2() {
        parseOrderDetail();
        fillContactFields();
    }

    /**
     * The delete button is shown only on this edit path, so confirmDelete can rely on orderDetail
     * being set.
     */
    private void parseOrderDetail() {
        selfOrderDelete.setVisibility(View.VISIBLE);
        startDateBean = new ChooseDateBean();
        // An order saved without an end has none to edit.
        endDateBean = TextUtils.isEmpty(orderDetail.serviceEndTime) ? null : new ChooseDateBean();
        // Order type 1 reads flightFlyTime; types 2 and 4 read serviceTime into the start or daily
        // beans; type 3 fills the startDate/endDate range. An unknown type leaves the fresh beans
        // empty.
        switch (orderDetail.orderType) {
            case 1:
                parseFlightDates();
                break;
            case 2:
                parsePickupDates();
                break;
            case 3:
                parseRentDates();
                break;
            case 4:
                parseDailyDates();
                break;
        }
    }

    /**
     * A parse failure inside the try leaves the beans partly filled and is only printed. An empty
     * flightFlyTime skips the end time as well.
     */
    private void parseFlightDates() {
        if (!TextUtils.isEmpty(orderDetail.flightFlyTime)) {
            try {
                startDateBean.serviceDate = DateUtils.parseDate(orderDetail.flightFlyTime);
                startDateBean.serviceDateStr = DateUtils.formatMillis("yyyy年M月d日", startDateBean.serviceDate.getTime());
                // serverTime keeps just the time of day, reformatted from DATE_TIME_PATTERN to
                // TIME_PATTERN.
                startDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.flightFlyTime);

                // endDateBean is non-null here because parseOrderDetail created it under this same
                // non-empty test.
                if (!TextUtils.isEmpty(orderDetail.serviceEndTime)) {
                    endDateBean.serviceDate = DateUtils.parseDate(orderDetail.serviceEndTime);
                    endDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceEndTime);
                    updateEndTimeText();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as parseFlightDates, but it reads serviceTime and ignores parse failures
     * silently.
     */
    private void parsePickupDates() {
        if (!TextUtils.isEmpty(orderDetail.serviceTime)) {
            try {
                startDateBean.serviceDate = DateUtils.parseDate(orderDetail.serviceTime);
                startDateBean.serviceDateStr = DateUtils.formatMillis("yyyy年M月d日", startDateBean.serviceDate.getTime());
                startDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceTime);

                if (!TextUtils.isEmpty(orderDetail.serviceEndTime)) {
                    endDateBean.serviceDate = DateUtils.parseDate(orderDetail.serviceEndTime);
                    endDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceEndTime);
                    updateEndTimeText();
                }
            } catch (Exception e) {
            }
        }
    }

    private void parseDailyDates() {
        if (!TextUtils.isEmpty(orderDetail.serviceTime)) {
            try {
                startDateBean.serviceDate = DateUtils.parseDate(orderDetail.serviceTime);
                // The display pattern adds the weekday, unlike the flight and pickup parsers.
                startDateBean.serviceDateStr = DateUtils.formatMillis("yyyy年M月d日 EE", startDateBean.serviceDate.getTime());
                String serviceTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceTime);
                if (dailyDateBean == null) {
                    dailyDateBean = new ChooseDateBean();
                }
                // For daily orders the start time of day goes into dailyDateBean, not
                // startDateBean.serverTime.
                dailyDateBean.serverTime = serviceTime;

                if (!TextUtils.isEmpty(orderDetail.serviceEndTime)) {
                    endDateBean.serviceDate = DateUtils.parseDate(orderDetail.serviceEndTime);
                    endDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceEndTime);
                    updateEndTimeText();
                }
                onDailyDateChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * One try covers both halves, so a failure while parsing the start also skips the end and
     * dayNums and only logs a warning.
     */
    private void parseRentDates() {
        try {
            if (!TextUtils.isEmpty(orderDetail.serviceTime)) {
                startDateBean.startDate = DateUtils.parseDate(orderDetail.serviceTime);
                startDateBean.showStartDateStr = DateUtils.formatMillis("M月d日", startDateBean.startDate.getTime());

                if (dailyDateBean == null) {
                    dailyDateBean = new ChooseDateBean();
                }
                dailyDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceTime);
                onDailyDateChanged();
            }
            if (!TextUtils.isEmpty(orderDetail.serviceEndTime)) {
                startDateBean.endDate = DateUtils.parseDate(orderDetail.serviceEndTime);
                startDateBean.showEndDateStr = DateUtils.formatMillis("M月d日", startDateBean.endDate.getTime());
                // Only the end's time of day is stored in endDateBean here; the end date itself
                // goes into startDateBean.endDate.
                endDateBean.serverTime = DateUtils.convertDateFormat(DATE_TIME_PATTERN, TIME_PATTERN, orderDetail.serviceEndTime);
                updateEndTimeText();
            }
            // Copied even when both timestamps are empty, as long as nothing before it threw.
            startDateBean.dayNums = orderDetail.totalDays;
        } catch (Exception e) {
            Logger2.logWarn(e.getMessage());
        }
    }

    private void fillContactFields() {
        // Area code display always carries a leading "+": an empty code falls back to "+86", and a
        // stored "86" becomes "+86".
        if (TextUtils.isEmpty(orderDetail.userAreaCode)) {
            selfOrderPhoneNumCnCode.setText("+86");
        } else if (!TextUtils.isEmpty(orderDetail.userAreaCode)) {
            if (orderDetail.userAreaCode.startsWith("+")) {
                selfOrderPhoneNumCnCode.setText(orderDetail.userAreaCode);
            } else {
                selfOrderPhoneNumCnCode.setText("+" + orderDetail.userAreaCode);
            }
        }
        if (!TextUtils.isEmpty(orderDetail.userMobile)) {
            selfOrderPhoneNum.setText(orderDetail.userMobile);
        }
        if (!TextUtils.isEmpty(orderDetail.userRemark)) {
            selfOrderRemark.setText(orderDetail.userRemark);
        }
        if (!TextUtils.isEmpty(orderDetail.userName)) {
            selfOrderCustomName.setText(orderDetail.userName);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finishAndSave calls finish(), and the result still comes from the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finishAndSave();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.self_order_cn_code, R.id.self_order_end_time, R.id.self_order_save, R.id.self_order_delete})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.self_order_cn_code:
                openCountryPicker();
                break;
            case R.id.self_order_save:
                // Blocks the save when the end is before the start; the toast text says exactly
                // that.
                if (!isTimeRangeValid()) {
                    Toast.makeText(YDJApplication.instance, "结束时间不能早于开始时间", Toast.LENGTH_LONG).show();
                    return;
                }
                // Defaults to "0" when the preference is missing, which takes the saveAndExit
                // path.
                String showPrivilege = UserPrefs.getInstance(this).getString("user_show_privilege", "0");
                if ("true".equals(showPrivilege)) {
                    submitWithPrivilege();
                } else {
                    saveAndExit();
                }
                break;
            case R.id.self_order_end_time:
                if (canPickEndTime()) {
                    openEndDatePicker();
                }
                break;
            case R.id.self_order_delete:
                confirmDelete();
                break;
        }

    }

    /**
     * Always uses REQUEST_START_DATE whatever the type, so every result goes to onDateBeanChanged.
     * The picker is seeded with the current startDateBean, which may be null.
     */
    protected void openDatePicker(String title, int type) {
        Intent intent = new Intent(this, DatePickerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("chooseDateBean", startDateBean);
        startActivityForResult(intent, REQUEST_START_DATE);
    }

    /**
     * Results come back under REQUEST_RENT_DATE and replace dailyDateBean.
     */
    protected void openDailyDatePicker(String title) {
        Intent intent = new Intent(this, DatePickerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", TYPE_DAILY);
        intent.putExtra("chooseDateBean", dailyDateBean);
        startActivityForResult(intent, REQUEST_RENT_DATE);
    }

    /**
     * 10010 is the request code that onActivityResult matches to read the "key_country" result.
     */
    protected void openCountryPicker() {
        Intent intent = new Intent(this, CountryChooseActivity.class);
        intent.putExtra("key_from", 1);
        startActivityForResult(intent, 10010);
    }

    protected void openEndDatePicker() {
        Intent intent = new Intent(this, DatePickerActivity.class);
        intent.putExtra("title", "预计结束时间");

        // Picks the picker mode from the concrete subclass type, not from orderType.
        if (this instanceof SelfDailyOrderEditorActivity) {
            intent.putExtra("type", TYPE_DAILY);
        } else {
            intent.putExtra("type", 4);
        }

        // Seeds the picker with the current end, or with the start when no end exists yet. If both
        // are null, no bean extra is sent.
        if (endDateBean == null) {
            if (startDateBean != null) {
                intent.putExtra("chooseDateBean", startDateBean);
            }
        } else {
            intent.putExtra("chooseDateBean", endDateBean);
        }
        startActivityForResult(intent, 6);
    }

    /**
     * Each branch acts only on RESULT_OK with data. Cancelled pickers leave every bean unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_START_DATE:
                if (resultCode == RESULT_OK && data != null) {
                    ChooseDateBean tmpBean = (ChooseDateBean) data.getSerializableExtra("chooseDateBean");
                    onDateBeanChanged(tmpBean);
                }
                break;
            case REQUEST_RENT_DATE:
                if (resultCode == RESULT_OK && data != null) {
                    // Replaced even when the extra is missing, which would set dailyDateBean to
                    // null.
                    dailyDateBean = (ChooseDateBean) data.getSerializableExtra("chooseDateBean");
                    onDailyDateChanged();
                }
                break;
            case 10010:
                if (resultCode == RESULT_OK && data != null) {
                    Country country = (Country) data.getSerializableExtra("key_country");
                    if (country != null) {
                        setCountryCode(country);
                    }
                }
                break;
            // 6 matches the request code used by openEndDatePicker.
            case 6:
                if (resultCode == RESULT_OK && data != null) {
                    ChooseDateBean tmpBean = (ChooseDateBean) data.getSerializableExtra("chooseDateBean");
                    if (tmpBean != null) {
                        // Assigned before the check so the validation sees the candidate end. On
                        // failure the field becomes null, not the previous end, so the user must
                        // pick again.
                        endDateBean = tmpBean;

                        if (isTimeRangeValid()) {
                            updateEndTimeText();
                        } else {
                            Toast.makeText(YDJApplication.instance, "预计结束时间不能早于开始时间", Toast.LENGTH_LONG).show();
                            endDateBean = null;
                        }
                    }
                }
                break;

        }
    }

    /**
     * Outside the daily subclass this needs endDateBean.serviceDate to be set. The text is the
     * date with weekday, a space, then the HH:mm serverTime.
     */
    private void updateEndTimeText() {
        String endTimeStr;
        if (this instanceof SelfDailyOrderEditorActivity) {
            refreshDailyEnd();
        } else {
            endTimeStr = DateUtils.formatMillis("yyyy年M月d日 EE", endDateBean.serviceDate.getTime()) + " " + endDateBean.serverTime;
            selfEndTime.setText(endTimeStr);
        }
    }

    /**
     * The text colour changes with the enabled state so the button looks active or inactive.
     */
    public void enableSaveButton() {
        menuSave.setEnabled(true);
        menuSave.setTextColor(0xff111111);
    }

    public void disableSaveButton() {
        menuSave.setEnabled(false);
        menuSave.setTextColor(0xffADADAD);
    }

    /**
     * 选择国别完成
     *
     * @param country
     */
    public void setCountryCode(Country country) {
        // Adds "+" before the picked country code; collectFormData strips it again when an
        // existing order is edited.
        selfOrderPhoneNumCnCode.setText("+" + country.getCode());
    }

    /**
     * Clears parameters left by earlier saves or by finishAndSave before the subclass builds a new
     * request.
     */
    protected void saveAndExit() {
        requestParams.clear();
        if (orderDetail == null) {
            onOrderChanged(0);
        } else {
            onOrderChanged(1);
        }
    }

    /**
     * Gives "yyyy-MM-dd" followed by a space and serverTime, e.g. an end time of "14:30" yields
     * "<date> 14:30". It returns an empty string when the bean, its date or its time is null, or
     * formatting throws.
     */
    protected String formatDateTime(ChooseDateBean chooseDateBean) {
        try {
            if (chooseDateBean != null && chooseDateBean.serviceDate != null && chooseDateBean.serverTime != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateTimeStr = formatter.format(chooseDateBean.serviceDate) + " " + chooseDateBean.serverTime;
                return dateTimeStr;
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Adds to requestParams without clearing it, so keys from earlier calls remain unless
     * overwritten.
     */
    private void collectFormData(int orderType) {
        requestParams.put("guideId", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        requestParams.put("guideName", UserPrefs.getInstance(YDJApplication.instance).getString("username", ""));
        requestParams.put("orderType", orderType);

        String areaCode = "";
        String mobile = selfOrderPhoneNum.getText().toString().trim();
        String customName = selfOrderCustomName.getText().toString().trim();
        String remark = selfOrderRemark.getText().toString().trim();
        // For a new order, empty fields are left out of the map entirely, and the area code is
        // sent only with a mobile number.
        if (orderDetail == null) {
            if (!TextUtils.isEmpty(mobile)) {
                areaCode = selfOrderPhoneNumCnCode.getText().toString();
                requestParams.put(KEY_USER_AREA_CODE, areaCode);
                requestParams.put(KEY_USER_MOBILE, mobile);
            }
            if (!TextUtils.isEmpty(customName)) {
                requestParams.put(KEY_USER_NAME, customName);
            }
            if (!TextUtils.isEmpty(remark)) {
                requestParams.put(KEY_USER_REMARK, remark);
            }
        } else {//修改拼接参数

            // When editing, empty fields are sent as empty strings so the stored values are
            // cleared rather than kept.
            if (TextUtils.isEmpty(mobile)) {
                requestParams.put(KEY_USER_AREA_CODE, "");
                requestParams.put(KEY_USER_MOBILE, "");
            } else {
                // The edit request takes the code without "+", so "+86" is sent as "86". The add
                // path sends "+86" unchanged.
                areaCode = selfOrderPhoneNumCnCode.getText().toString().replace("+", "");
                requestParams.put(KEY_USER_AREA_CODE, areaCode);
                requestParams.put(KEY_USER_MOBILE, mobile);
            }

            if (TextUtils.isEmpty(customName)) {
                requestParams.put(KEY_USER_NAME, "");
            } else {
                requestParams.put(KEY_USER_NAME, customName);
            }
            if (TextUtils.isEmpty(remark)) {
                requestParams.put(KEY_USER_REMARK, "");
            } else {
                requestParams.put(KEY_USER_REMARK, remark);
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled before super so the form data is collected when leaving with the back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishAndSave();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only fills requestParams from the form and closes; no request is sent here. Without a start
     * bean there is no order type to use, so collection is skipped.
     */
    private void finishAndSave() {
        if (startDateBean != null) {
            collectFormData(startDateBean.orderType);
        }
        finish();
    }

    protected void addOrder(final int orderType) {
        // Hides the keyboard before the network call, since the screen may close on success.
        hideKeyboard(selfOrderCustomName);
        collectFormData(orderType);
        AddOwnOrderRequest request = new AddOwnOrderRequest(requestParams);
        new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object result) {
                // A String result is taken as the new order number; other result types change
                // nothing.
                if (result instanceof String) {
                    // Sets the "key_add_event_tip" flag to false once an order has been added.
                    PreferenceStore.getInstance(YDJApplication.instance).putBoolean("key_add_event_tip", false);
                    if (selfOrderLocalCalendarSwitch.isChecked()) {
                        onOrderChangedWithId(0, result.toString());
                    } else {
                        finishDelayed(FINISH_DELAY_MS);
                    }
                    // String.valueOf turns a missing key into the text "null", which trackOrder
                    // filters out. A new order without a phone number is therefore not tracked
                    // with one.
                    trackOrder(orderTypeName(orderType), String.valueOf(requestParams.get("userAreaCode")), String.valueOf(requestParams.get("userMobile")), String.valueOf(requestParams.get("userRemark")), selfOrderLocalCalendarSwitch.isChecked() ? "添加" : "未添加");
                }
            }
        }).execute();
    }

    /**
     * Uses orderDetail.orderNo in the callback, so this is only valid in edit mode.
     */
    protected void modifyOrder(int orderType) {
        hideKeyboard(selfOrderCustomName);
        collectFormData(orderType);
        OwnOrderUpdateRequest updateRequest = new OwnOrderUpdateRequest(requestParams);
        new ApiRequest(BaseSelfOrderEditorActivity.this, updateRequest, new ErrorHandlingCallback(BaseSelfOrderEditorActivity.this) {
            @Override
            public void onResponse(Object result) {
                // Runs whatever the response content is, as long as the callback delivers a
                // response.
                onOrderChangedWithId(1, orderDetail.orderNo);
            }
        }).execute();
    }

    protected void confirmDelete() {
        hideKeyboard(selfOrderCustomName);
        new AlertDialog.Builder(this)
                .setMessage("确定要删除此行程吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is built only after the user confirms; cancelling closes the
                        // dialog with no request.
                        RemoveOwnOrderRequest removeRequest = new RemoveOwnOrderRequest(orderDetail.orderNo);
                        new ApiRequest(BaseSelfOrderEditorActivity.this, removeRequest, new ErrorHandlingCallback(BaseSelfOrderEditorActivity.this) {
                            @Override
                            public void onResponse(Object result) {
                                onOrderChangedWithId(2, orderDetail.orderNo);
                            }
                        }).execute();
                    }
                }).show();
    }

    /**
     * 拼接客人姓名、手机和备注
     */
    String buildRemarkSummary() {
        // Adds each non-empty field with a leading space label, e.g. name X and mobile M with
        // "+86" gives " 客人姓名:X 手机:+86M". It returns an empty string when all three fields are
        // empty.
        String NAME_LABEL = " 客人姓名:";
        String PHONE_LABEL = " 手机:";
        String REMARK_LABEL = " 备注:";

        String summary = "";
        if (!TextUtils.isEmpty(selfOrderCustomName.getText())) {
            summary += NAME_LABEL + selfOrderCustomName.getText().toString();
        }
        if (!TextUtils.isEmpty(selfOrderPhoneNum.getText())) {
            summary += PHONE_LABEL + selfOrderPhoneNumCnCode.getText().toString() + selfOrderPhoneNum.getText().toString();
        }
        if (!TextUtils.isEmpty(selfOrderRemark.getText())) {
            summary += REMARK_LABEL + selfOrderRemark.getText().toString();
        }
        return summary;
    }

    protected void addCalendarEvent(String orderNo, boolean saveId) {
        List<String> allList = getEventDetails();
        // The first four getEventDetails entries are passed in order, with an empty string after
        // saveId. The last argument is the same EVENT_PREFIX key that loadIntentData checks.
        CalendarUtils.addCalendarEvent(this, allList.get(0), allList.get(1), allList.get(2), allList.get(3), saveId, "", EVENT_PREFIX + orderNo);
    }

    protected void deleteCalendarEvent(String orderNo) {
        // Uses the same key form as addCalendarEvent, so the event added for an order number is
        // the one targeted here.
        CalendarUtils.deleteCalendarEvent(this, EVENT_PREFIX + orderNo);
    }

    /**
     * 发送本地日历数据发生变更的广播
     */
    private void sendCalendarChangedBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered in this app process get
        // it.
        Intent intent = new Intent("com.evnevex.guide.order.calendar.changed_action");
        LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
    }

    /**
     * 点击输入框以外的区域隐藏键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On touch-down, a focused EditText loses its keyboard when the touch lands outside
            // its bounds. The event is then dispatched normally, so the touched view still gets
            // it.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {
                    hideKeyboard(v);
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            // Falls back to the activity's own handler when no view in the window consumed the
            // event.
            return onTouchEvent(ev);
        } catch (Exception e) {
            // Any exception during custom dispatch reverts to the standard dispatch.
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * v must be non-null since its window token is read. The touch path only calls it after
     * isTouchOutsideEditText returned true, which needs a non-null view.
     */
    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Returns false for a null focus or for any non-EditText view, so only a focused EditText can
     * trigger hiding.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null) {
            if (v instanceof EditText) {
                int[] editLocation = {0, 0};
                v.getLocationInWindow(editLocation);
                int left = editLocation[0], top = editLocation[1];
                // Bounds are in window coordinates with strict comparisons, so a touch exactly on
                // an edge counts as outside. For example, left 100 and width 200 give right 300,
                // and x = 300 is outside.
                int bottom = top + v.getHeight(), right = left + v.getWidth();
                // 判断点击点是否在EditText外部
                return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
            }
        }
        return false;
    }

    /**
     * Posting through menuSave runs the work on the UI thread after the delay. The broadcast is
     * sent before finish so listeners hear of the calendar change as the screen closes.
     */
    protected void finishDelayed(int finishDelayMs) {
        menuSave.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendCalendarChangedBroadcast();
                finish();
            }
        }, finishDelayMs);
    }

    /**
     * @param orderType 订单类型名称
     */
    public void trackOrder(String orderType, String areaCode, String mobile, String remark, String isLocalCalender) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_type", orderType);
        // The phone entry is added only when both parts are non-empty and not the text "null"; it
        // joins code and number directly.
        if (!TextUtils.isEmpty(areaCode) && !"null".equals(areaCode) && !TextUtils.isEmpty(mobile) && !"null".equals(mobile)) {
            map.put("is_phonenNO", areaCode + mobile);
        }
        if (!TextUtils.isEmpty(remark) && !"null".equals(remark)) {
            map.put("is_remark", remark);
        }
        map.put("is_local_calender", isLocalCalender);

    }

    /**
     * Plain alert with a single button that just closes it.
     */
    public void showAlert(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("好的", null)
                .show();
    }

    /**
     * Maps order types 1 to 4 to names for trackOrder; any other value gives an empty string.
     */
    private String orderTypeName(int typeNum) {
        String type = "";
        switch (typeNum) {
            case 1:
                type = "接机";
                break;
            case 2:
                type = "送机";
                break;
            case 3:
                type = "按天包车游";
                break;
            case 4:
                type = "单次接送";
                break;
        }
        return type;
    }
}
