/*
 * Collects an event's title, all-day switch, location, content, start and end. A new event is sent
 * with EventAddRequest, and an existing one with EventGuideUpdateRequest plus its eventNo. Start
 * and end are held as ChooseDateBean pairs of a day and an "HH:mm" time. They are filled from the
 * extras or replaced by DatePickerActivity results, shown in a long local form and sent as
 * "yyyy-MM-dd HH:mm:ss". After a successful save the screen broadcasts
 * EventDetailActivity.CALENDAR_CHANGED_ACTION and finishes.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.ChooseDateBean;
import com.evnevex.guide.data.bean.EventBean;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import app.config.UserPrefs;

import api.request.EventAddRequest;
import api.request.EventGuideUpdateRequest;

import java.util.HashMap;

/**
 * Adds a calendar event of the guide on the chosen day (extra chooseDateBean, starting at its
 * serverTime), or edits an existing one (extra key_event_bean). Start and end come from
 * DatePickerActivity as a day and a time; save needs a title and an end after the start.
 */
public class EventEditorActivity extends BasicActivity {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Request codes that tell onActivityResult which bean a picker result replaces.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_editor_title)
    EditText titleEdit;
    @BindView(R.id.event_editor_all_day)
    Switch allDaySwitch;
    @BindView(R.id.event_editor_start_time)
    TextView startTimeView;
    @BindView(R.id.event_editor_end_time)
    TextView endTimeView;
    @BindView(R.id.event_editor_location)
    EditText locationEdit;
    @BindView(R.id.event_editor_content)
    EditText contentEdit;

    /**
     * Set when an existing event is edited.
     */
    EventBean eventBean;
    /**
     * Start of the event. For a new event it is the caller's bean; for an edit it is parsed from
     * eventStartTime. When null, the start is shown blank.
     */
    ChooseDateBean startBean;
    /**
     * End of the event. It stays null until onCreate derives it or the picker returns one.
     */
    ChooseDateBean endBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_editor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        if (intent != null) {
            eventBean = intent.getParcelableExtra(EventBean.KEY_EVENT_BEAN);
            // The chooseDateBean extra is read only for a new event. An edit takes both times from
            // the event bean.
            if (eventBean == null) {
                startBean = (ChooseDateBean) intent.getSerializableExtra("chooseDateBean");
            }
        }
        if (eventBean != null) {
            setTitle("编辑事件");
            titleEdit.setText(eventBean.eventTitle);
            locationEdit.setText(eventBean.location);
            contentEdit.setText(eventBean.eventContent);
            // The switch is on only when eventAllDay is 1.
            allDaySwitch.setChecked(eventBean.eventAllDay == 1);
            startBean = toDateBean(eventBean.eventStartTime);
            endBean = toDateBean(eventBean.eventEndTime);
        } else {
            setTitle("添加事件");
        }
        // An end is derived only when there is a start day but no end yet. For example, a start at
        // "09:00" gets an end on the same day at "23:59". This end shares the start's Date object.
        if (startBean != null && endBean == null && startBean.serviceDate != null) {
            // A new event ends on its first day unless another end is picked.
            endBean = new ChooseDateBean();
            endBean.serviceDate = startBean.serviceDate;
            endBean.serverTime = "23:59";
        }
        showTimes();
    }

    /**
     * A ChooseDateBean holding the day and the "HH:mm" time of a "yyyy-MM-dd HH:mm:ss" text.
     */
    private ChooseDateBean toDateBean(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        ChooseDateBean bean = new ChooseDateBean();
        // The day comes from DateUtils.parseDate applied to the full text. The time keeps only
        // hours and minutes, so seconds are dropped.
        bean.serviceDate = DateUtils.parseDate(dateTime);
        bean.serverTime = DateUtils.convertDateFormat(DATE_TIME_FORMAT, "HH:mm", dateTime);
        return bean;
    }

    private void showTimes() {
        startTimeView.setText(formatShown(startBean));
        endTimeView.setText(formatShown(endBean));
    }

    private String formatShown(ChooseDateBean bean) {
        // A bean without a day is shown as empty text. The same case makes formatSent return "",
        // which blocks save.
        if (bean == null || bean.serviceDate == null) {
            return "";
        }
        // The day is shown with its weekday, and the time follows only when one is set.
        String day = DateUtils.formatMillis("yyyy年M月d日 EE", bean.serviceDate.getTime());
        return TextUtils.isEmpty(bean.serverTime) ? day : day + " " + bean.serverTime;
    }

    /**
     * "yyyy-MM-dd HH:mm:00" of the bean, or "" when it has no day.
     */
    private String formatSent(ChooseDateBean bean) {
        if (bean == null || bean.serviceDate == null) {
            return "";
        }
        // A missing time counts as "00:00", and seconds are always sent as 00. For example, a day
        // with the time "14:05" is sent as that date followed by " 14:05:00".
        String time = TextUtils.isEmpty(bean.serverTime) ? "00:00" : bean.serverTime;
        return DateUtils.format(DATE_FORMAT, bean.serviceDate.getTime()) + " " + time + ":00";
    }

    @OnClick({R.id.event_editor_start_layout, R.id.event_editor_end_layout, R.id.event_editor_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.event_editor_start_layout:
                openPicker("开始时间", startBean, REQUEST_START);
                break;
            case R.id.event_editor_end_layout:
                // The end picker opens on the current end, or on the start when no end exists yet.
                openPicker("结束时间", endBean != null ? endBean : startBean, REQUEST_END);
                break;
            case R.id.event_editor_save:
                save();
                break;
        }
    }

    private void openPicker(String title, ChooseDateBean bean, int requestCode) {
        Intent intent = new Intent(this, DatePickerActivity.class);
        intent.putExtra(DatePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(DatePickerActivity.EXTRA_TYPE, DatePickerActivity.TYPE_CONFIRM);
        // Without a bean, the picker is given no starting value.
        if (bean != null) {
            intent.putExtra(DatePickerActivity.EXTRA_CHOOSE_DATE_BEAN, bean);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a bean, leaves both times unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ChooseDateBean bean = (ChooseDateBean) data.getSerializableExtra(DatePickerActivity.EXTRA_CHOOSE_DATE_BEAN);
        if (bean == null) {
            return;
        }
        // Only the chosen side is replaced, and the other bean is not adjusted. The check that the
        // end comes after the start happens only at save.
        if (requestCode == REQUEST_START) {
            startBean = bean;
        } else if (requestCode == REQUEST_END) {
            endBean = bean;
        }
        showTimes();
    }

    private void save() {
        // The trimmed text is both checked and sent, so a title made only of spaces counts as
        // empty.
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(YDJApplication.instance, "请输入事件标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String startTime = formatSent(startBean);
        String endTime = formatSent(endBean);
        // Both times must have a day before anything else is checked.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Toast.makeText(YDJApplication.instance, "请设置开始和结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both texts share one pattern, so comparing them as strings orders them by time.
        if (endTime.compareTo(startTime) <= 0) {
            // Equal times are refused as well, so a saved event always has a positive length.
            Toast.makeText(YDJApplication.instance, "结束时间不能早于开始时间", Toast.LENGTH_LONG).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // guideId is the stored user id, or empty when none is stored.
        params.put("guideId", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        params.put("eventTitle", title);
        params.put("eventContent", contentEdit.getText().toString().trim());
        params.put("location", locationEdit.getText().toString().trim());
        params.put("eventStartTime", startTime);
        params.put("eventEndTime", endTime);
        // eventAllDay is sent as 1 or 0 from the switch. The times are sent exactly as picked,
        // whatever the switch says.
        params.put("eventAllDay", allDaySwitch.isChecked() ? 1 : 0);

        // One callback serves both requests. On success it broadcasts the calendar change first
        // and then closes the editor.
        ErrorHandlingCallback callback = new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(new Intent(EventDetailActivity.CALENDAR_CHANGED_ACTION));
                finish();
            }
        };
        if (eventBean == null) {
            new ApiRequest(this, new EventAddRequest(params), callback).execute();
        } else {
            // An update sends the same map with the event's number added.
            params.put("eventNo", eventBean.eventNo);
            new ApiRequest(this, new EventGuideUpdateRequest(params), callback).execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
