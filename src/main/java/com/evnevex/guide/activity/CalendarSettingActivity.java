/*
 * Lets the guide change the serviceable state of the days in one month. loadDays fetches the
 * month's stock, and showDays filters it into the parallel lists days and dayLabels, checking the
 * rows whose status is 302. onClick compares each row's check state with its status. saveChanges
 * then sends one ModifyCalendar per changed day, each request started from the previous one's
 * callback. When all are sent, it broadcasts CALENDAR_CHANGED_ACTION locally and closes.
 */
package com.evnevex.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.calendar.CalendarUtils;

import api.request.GuideStockRequest;
import api.request.ModifyCalendar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lets the guide mark the days of one month (extras key_year, key_month, month zero-based) as not
 * serviceable, or serviceable again. Days already past and days with orders are not listed. On
 * save each changed day is sent with ModifyCalendar (1 = not serviceable, 2 = serviceable), then
 * the calendar is told: with only newly marked days, their dates go along so it can mark them
 * locally; otherwise it reloads.
 */
public class CalendarSettingActivity extends BaseMessageHandlerActivity {

    /**
     * Action of the local broadcast sent once all changes are saved.
     */
    public static final String CALENDAR_CHANGED_ACTION = "com.evnevex.guide.order.calendar.changed_action";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendar_setting_list)
    ListView dayListView;
    @BindView(R.id.calendar_setting_save)
    TextView saveView;

    /**
     * Month is zero-based, as java.util.Calendar uses it.
     */
    int year;
    int month;

    /**
     * days and dayLabels stay index-aligned with the list rows: position i in the ListView, days
     * and dayLabels is the same day.
     */
    List<GuideStockEntity> days = new ArrayList<>();
    List<String> dayLabels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        year = intent.getIntExtra("key_year", 0);
        month = intent.getIntExtra("key_month", 0);
        // When isDateInvalid rejects the passed year and month, the current month is used instead.
        if (CalendarUtils.isDateInvalid(year, month, 1)) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            year = calendar.get(java.util.Calendar.YEAR);
            month = calendar.get(java.util.Calendar.MONTH);
        }
        // The title shows the month one-based, so month 0 gives "1月".
        setTitle(year + "年" + (month + 1) + "月");
        dayListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        loadDays();
    }

    private void loadDays() {
        // formatDate is given month + 1 while getDaysOfMonth is given the zero-based month, so
        // February (month 1) covers day 1 through its last day with 2 in the date strings.
        String startDate = CalendarUtils.formatDate(year, month + 1, 1);
        String endDate = CalendarUtils.formatDate(year, month + 1, CalendarUtils.getDaysOfMonth(year, month));
        new ApiRequest(this, new GuideStockRequest(startDate, endDate), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                // A result that is not a List is ignored; the cast assumes its elements are
                // GuideStockEntity.
                if (data instanceof List) {
                    showDays((List<GuideStockEntity>) data);
                }
            }
        }).execute();
    }

    private void showDays(List<GuideStockEntity> stocks) {
        days.clear();
        dayLabels.clear();
        for (GuideStockEntity stock : stocks) {
            int status = stock.getStockStatus();
            // Rows with either of these two statuses are never listed, so they cannot be changed
            // here.
            if (status == 201 || status == 102) {
                continue;
            }
            java.util.Date date = DateUtils.parseDate(stock.getServiceDate());
            // Dates that cannot be parsed, and past dates, are skipped as well.
            if (date == null || CalendarUtils.isPastDate(date)) {
                continue;
            }
            days.add(stock);
            // Labels use the pattern "M月d日 EE", giving the month, the day and the short weekday.
            dayLabels.add(DateUtils.formatDate("M月d日 EE", date.getTime()));
        }
        // The adapter must be set before setItemChecked, because the checks refer to its
        // positions.
        dayListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, dayLabels));
        for (int i = 0; i < days.size(); i++) {
            dayListView.setItemChecked(i, days.get(i).getStockStatus() == 302);
        }
    }

    @OnClick(R.id.calendar_setting_save)
    public void onClick(View view) {
        List<GuideStockEntity> changed = new ArrayList<>();
        List<Integer> statuses = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            // Status 302 is what a checked row starts from.
            boolean wasUnavailable = days.get(i).getStockStatus() == 302;
            boolean unavailable = dayListView.isItemChecked(i);
            if (wasUnavailable != unavailable) {
                changed.add(days.get(i));
                // A newly checked day is sent as 1 and a newly unchecked one as 2; for example, a
                // 302 day left unchecked sends 2.
                statuses.add(unavailable ? 1 : 2);
            }
        }
        // With nothing changed, the screen closes without any request or broadcast.
        if (changed.isEmpty()) {
            finish();
            return;
        }
        saveChanges(changed, statuses, 0, new HashSet<String>(), false);
    }

    /**
     * Sends the changes one after another, then tells the calendar and closes.
     */
    private void saveChanges(final List<GuideStockEntity> changed, final List<Integer> statuses, final int index,
                             final HashSet<String> markedDates, final boolean restoredAny) {
        // Reached only after the last change has been acknowledged.
        if (index >= changed.size()) {
            Intent intent = new Intent(CALENDAR_CHANGED_ACTION);
            // If every change was a 1, the set of those dates goes along with the local-update
            // flag. A single 2 anywhere means the broadcast carries no extras. For example,
            // marking two days sends both dates, while marking one and restoring another sends
            // none.
            if (!restoredAny) {
                intent.putExtra("key_order_data_update_with_local", true);
                intent.putExtra("key_order_data", markedDates);
            }
            // Sent through the application instance's LocalBroadcastManager, so only receivers
            // inside this app get it.
            LocalBroadcastManager.getInstance(YDJApplication.instance).sendBroadcast(intent);
            finish();
            return;
        }
        final GuideStockEntity stock = changed.get(index);
        final int status = statuses.get(index);
        // The next change is only started from onResponse. If a request never reaches onResponse,
        // the remaining changes, the broadcast and finish do not happen.
        new ApiRequest(this, new ModifyCalendar(stock.getServiceDate(), status), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                if (status == 1) {
                    // Only dates sent as 1 are collected for the local update.
                    markedDates.add(stock.getServiceDate());
                }
                // restoredAny stays true once any status-2 change has gone through.
                saveChanges(changed, statuses, index + 1, markedDates, restoredAny || status == 2);
            }
        }).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
