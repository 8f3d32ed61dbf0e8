package com.evnevex.guide.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.month.MonthCalendarView;

import api.request.GuideStockRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps guide stock for a window of at most three months around the shown month of the month
 * calendar, and marks the days with orders and the days without service on it. Month is
 * zero-based like Calendar.MONTH.
 */
public abstract class BaseCalendarContainerActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.mcvCalendar)
    MonthCalendarView monthCalendarView;

    int year;
    int month;
    int day;

    /**
     * "yyyy-MM" key of the shown month; empty until updateYearMonth runs.
     */
    String yearMonth = "";

    HashSet<String> taskHintDates = new HashSet<>();
    HashSet<String> notServiceDates = new HashSet<>();

    /**
     * Previous, current and next month, each one "yyyy-MM" key whose value stays null until its
     * data arrives. Synchronized because the response callbacks change it.
     */
    List<HashMap<String, List<GuideStockEntity>>> monthGroups = Collections.synchronizedList(new ArrayList<HashMap<String, List<GuideStockEntity>>>());

    /**
     * Loads the three months around the shown one in one request.
     */
    protected void onRetry2() {
        updateYearMonth();
        HashMap<String, List<GuideStockEntity>> previousMonth = new HashMap<>();
        previousMonth.put(previousMonthKey(), null);
        monthGroups.add(previousMonth);

        HashMap<String, List<GuideStockEntity>> currentMonth = new HashMap<>();
        currentMonth.put(yearMonth, null);
        monthGroups.add(currentMonth);

        HashMap<String, List<GuideStockEntity>> nextMonth = new HashMap<>();
        nextMonth.put(nextMonthKey(), null);
        monthGroups.add(nextMonth);

        requestStock(true, firstDayOf(previousMonthKey()), lastDayOf(nextMonthKey()));
    }

    protected void updateYearMonth() {
        yearMonth = year + "-";
        if (month + 1 > 9) {
            yearMonth += (month + 1);
        } else {
            yearMonth += "0" + (month + 1);
        }
    }

    /**
     * Moves the window one month towards the given month; the same month loads nothing.
     */
    protected void onMonthSwitched(int year, int month) {
        if (this.year > year || (this.year == year && month < this.month)) {
            this.year = year;
            this.month = month;
            loadPreviousMonth();
        } else if (this.year < year || (this.year == year && month > this.month)) {
            this.year = year;
            this.month = month;
            loadNextMonth();
        }
    }

    protected void loadPreviousMonth() {
        String key = previousMonthKey();
        if (monthGroups.size() == 3) {
            monthGroups.remove(2);
        }
        HashMap<String, List<GuideStockEntity>> map = new HashMap<>();
        map.put(key, null);
        monthGroups.add(0, map);
        requestStock(false, firstDayOf(key), lastDayOf(key));
    }

    protected void loadNextMonth() {
        String key = nextMonthKey();
        if (monthGroups.size() == 3) {
            monthGroups.remove(0);
        }
        HashMap<String, List<GuideStockEntity>> map = new HashMap<>();
        map.put(key, null);
        monthGroups.add(map);
        requestStock(false, firstDayOf(key), lastDayOf(key));
    }

    /**
     * The calendar pages up to seven months after today.
     */
    protected void setCalendarMaxDate() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, 7);
        monthCalendarView.setMaxDateYear(date.get(Calendar.YEAR));
        monthCalendarView.setMaxDateMonth(date.get(Calendar.MONTH));
    }

    /**
     * "yyyy-MM-dd" of the selected day.
     */
    protected String getSelectedDate() {
        String date = yearMonth;
        if (day < 10) {
            date += "-0" + day;
        } else {
            date += "-" + day;
        }
        return date;
    }

    private String previousMonthKey() {
        return month + 1 == 1 ? (year - 1) + "-12" : month > 9 ? year + "-" + month : year + "-0" + month;
    }

    private String nextMonthKey() {
        return month + 1 > 11 ? (year + 1) + "-01" : month + 1 > 8 ? year + "-" + (month + 2) : year + "-0" + (month + 2);
    }

    /**
     * The first load fills all three months from one response; later loads fill one month.
     */
    protected void requestStock(final boolean isGroupData, String startDate, String endDate) {
        GuideStockRequest request = new GuideStockRequest(startDate, endDate);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                if (data != null) {
                    List<GuideStockEntity> entities = (List<GuideStockEntity>) data;
                    if (isGroupData) {
                        GuideStockEntity.groupGuideStockByMonth(monthGroups, entities);
                    } else {
                        GuideStockEntity.putMonthDataToMonthGroup(monthGroups, entities);
                    }
                    onStockLoaded();
                }
            }
        });
        apiRequest.setShowDialog(isGroupData);
        apiRequest.execute();
    }

    /**
     * Rebuilds the order and no-service marks of the shown month and hands them to its view.
     * Statuses 201 and 102 mark a day with orders, 302 a day without service.
     */
    protected void refreshHintDates() {
        if (TextUtils.isEmpty(yearMonth) || monthCalendarView == null) {
            return;
        }
        try {
            taskHintDates.clear();
            notServiceDates.clear();
            for (HashMap<String, List<GuideStockEntity>> group : monthGroups) {
                Set<String> keys = group.keySet();
                if (keys == null || !keys.contains(yearMonth)) {
                    continue;
                }
                List<GuideStockEntity> days = group.get(yearMonth);
                if (days == null) {
                    continue;
                }
                for (GuideStockEntity stock : days) {
                    int status = stock.getStockStatus();
                    if (status == 201 || status == 102) {
                        taskHintDates.add(stock.getServiceDate());
                    }
                    if (status == 302) {
                        notServiceDates.add(stock.getServiceDate());
                    }
                }
            }
            monthCalendarView.getCurrentMonthView().setTaskHintList(taskHintDates);
            monthCalendarView.getCurrentMonthView().setNotServiceHintList(notServiceDates);
        } catch (Exception ignored) {
        }
    }

    protected abstract void onStockLoaded();

    protected String firstDayOf(String month) {
        return month + "-01";
    }

    protected String lastDayOf(String month) {
        return month + "-" + CalendarUtils.getLastDay(month);
    }
}
