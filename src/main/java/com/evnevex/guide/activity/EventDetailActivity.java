/*
 * Reads the event number and the expiry flag from the intent, loads the event with
 * SelectEventRequest and fills the text views from the returned EventBean. Edit and delete stay
 * hidden until that load succeeds, and after that appear only for an event that is not expired.
 * Edit passes the loaded bean to EventEditorActivity. Delete asks for confirmation and then calls
 * DeleteEventRequest. A local broadcast receiver, registered in onCreate and removed in onDestroy,
 * finishes this screen whenever CALENDAR_CHANGED_ACTION is sent, whether by this screen's delete
 * or by the editor's save.
 */
package com.evnevex.guide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.EventBean;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;

import api.request.DeleteEventRequest;
import api.request.SelectEventRequest;

/**
 * Shows one calendar event of the guide, loaded by its number (extra key_event_no). An event
 * that is not over (extra key_is_expire_time false) can be edited or deleted. Any calendar change
 * closes the screen, as the own-order detail does.
 */
public class EventDetailActivity extends BasicActivity {

    public static final String KEY_IS_EXPIRE_TIME = "key_is_expire_time";
    /**
     * Local broadcast action for a changed calendar. This screen closes when it receives it.
     */
    public static final String CALENDAR_CHANGED_ACTION = "com.evnevex.guide.order.calendar.changed_action";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_detail_title)
    TextView titleView;
    @BindView(R.id.event_detail_time)
    TextView timeView;
    @BindView(R.id.event_detail_location)
    TextView locationView;
    @BindView(R.id.event_detail_content)
    TextView contentView;
    @BindView(R.id.event_detail_edit)
    View editView;
    @BindView(R.id.event_detail_delete)
    View deleteView;

    /**
     * Event number from the extras. When it is empty, nothing is loaded and the actions stay
     * hidden.
     */
    String eventNo;
    boolean isExpired;
    /**
     * The last loaded event, or null until the load succeeds. Edit checks it before opening the
     * editor.
     */
    EventBean eventBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        if (intent != null) {
            eventNo = intent.getStringExtra(EventBean.KEY_EVENT_NO);
            isExpired = intent.getBooleanExtra(KEY_IS_EXPIRE_TIME, false);
        }
        // The actions are hidden first, so an event that fails to load offers neither edit nor
        // delete.
        editView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        loadEvent();
        // The receiver is registered through the application-wide LocalBroadcastManager, so it
        // must be unregistered in onDestroy.
        LocalBroadcastManager.getInstance(YDJApplication.instance).registerReceiver(finishReceiver, new IntentFilter(CALENDAR_CHANGED_ACTION));
    }

    private void loadEvent() {
        if (TextUtils.isEmpty(eventNo)) {
            return;
        }
        new ApiRequest(this, new SelectEventRequest(eventNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                if (data instanceof EventBean) {
                    showEvent((EventBean) data);
                }
            }
        }).execute();
    }

    private void showEvent(EventBean event) {
        eventBean = event;
        titleView.setText(event.eventTitle);
        timeView.setText(formatEventTime(event));
        locationView.setText(event.location);
        contentView.setText(event.eventContent);
        int actionVisibility = isExpired ? View.GONE : View.VISIBLE;
        editView.setVisibility(actionVisibility);
        deleteView.setVisibility(actionVisibility);
    }

    /**
     * An all-day event shows its days only; others show start and end down to the minute.
     */
    private String formatEventTime(EventBean event) {
        // eventAllDay 1 selects the day-only pattern. Any other value shows hours and minutes as
        // well.
        String pattern = event.eventAllDay == 1 ? "yyyy年M月d日" : "yyyy年M月d日 HH:mm";
        // Server times arrive as "yyyy-MM-dd HH:mm:ss" and are reformatted into the local pattern
        // chosen above.
        String start = DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", pattern, event.eventStartTime);
        String end = DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", pattern, event.eventEndTime);
        // The range collapses to the start alone when the end is empty or formats the same as the
        // start, so a one-day all-day event shows its day once.
        String time = TextUtils.isEmpty(end) || end.equals(start) ? start : start + " - " + end;
        return event.eventAllDay == 1 ? time + " 全天" : time;
    }

    @OnClick({R.id.event_detail_edit, R.id.event_detail_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.event_detail_edit:
                // Edit does nothing until an event has been loaded.
                if (eventBean != null) {
                    Intent intent = new Intent(this, EventEditorActivity.class);
                    intent.putExtra(EventBean.KEY_EVENT_BEAN, eventBean);
                    // The editor is started without waiting for a result. After a save it
                    // broadcasts CALENDAR_CHANGED_ACTION, which closes this screen.
                    startActivity(intent);
                }
                break;
            case R.id.event_detail_delete:
                confirmDelete();
                break;
        }
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setMessage("确定要删除此事件吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEvent();
                    }
                }).show();
    }

    private void deleteEvent() {
        // Deletion is keyed by eventNo from the extras, not by the loaded bean.
        new ApiRequest(this, new DeleteEventRequest(eventNo), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                // The broadcast refreshes the calendar and closes this screen through finishReceiver.
                LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(new Intent(CALENDAR_CHANGED_ACTION));
            }
        }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. Without it, LocalBroadcastManager
        // would keep referencing the receiver and this activity.
        LocalBroadcastManager.getInstance(YDJApplication.instance).unregisterReceiver(finishReceiver);
    }

    /**
     * Created with the activity instance, so it already exists when onCreate registers it.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            EventDetailActivity.this.finish();
        }
    };
}
