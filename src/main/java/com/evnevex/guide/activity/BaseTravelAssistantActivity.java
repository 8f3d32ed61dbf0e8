/*
 * Provides a month and week schedule for a guide, using stock entries loaded per month from a
 * remote request. Subclasses set year, month and day, then call initMonthData. That call loads a
 * three-month window into monthGroups. Each later onMonthChanged shifts the window by one month
 * and fetches only the month that was added. When data arrives, the abstract onStockLoaded hook
 * runs, and subclasses are expected to call refreshSchedule. refreshSchedule collects the selected
 * month's task and unavailable dates and hands them to the month view or the week view, depending
 * on the ScheduleLayout state.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.utils.DateUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.schedule.ScheduleLayout;
import com.evnevex.guide.widget.calendar.schedule.ScheduleState;

import api.request.GuideStockRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseTravelAssistantActivity extends BaseMessageHandlerActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.order_year_and_month)
    TextView titleDate;

    @BindView(R.id.order_schedule)
    ScheduleLayout orderScheduleLayout;

    @BindView(R.id.order_calendar_prev)
    View orderCalendarPrev;

    /**
     * month is zero-based as in java.util.Calendar: every key and title adds one to it.
     */
    int year;
    int month;
    int day;

    /**
     * Holds a "yyyy-MM" key; while it is empty, refreshSchedule does nothing.
     */
    String selectedMonthKey = "";

    /**
     * Both sets are cleared and refilled on each refreshSchedule and are then handed to the
     * calendar views.
     */
    HashSet<String> taskDates = new HashSet();
    HashSet<String> unavailableDates = new HashSet();
    /**
     * Sliding window of at most three maps, ordered previous, current, next, each keyed by a
     * single "yyyy-MM" month; a null value means that month's data has not arrived yet.
     */
    List<HashMap<String, List<GuideStockEntity>>> monthGroups = Collections.synchronizedList(new ArrayList<HashMap<String, List<GuideStockEntity>>>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar field is set by the view binding, so onCreate in a subclass must set the
        // content view and bind before this line runs.
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Must run after year and month are set, because both the selected key and the window are
     * derived from them.
     */
    protected void initMonthData() {
        updateSelectedMonthKey();
        loadInitialMonths();
    }

    protected void setTitleYearMonth(int year, int month) {
        // Adds one to show a one-based month, so month 0 appears as 1.
        titleDate.setText(year + "年" + (month + 1) + "月");
    }

    protected void updateSelectedMonthKey() {
        selectedMonthKey = year + "-";
        // Pads single-digit months: zero-based month 8 gives "-09", and month 9 gives "-10".
        if (month + 1 > 9) {
            selectedMonthKey += (month + 1);
        } else {
            selectedMonthKey += "0" + (month + 1);
        }
    }

    /**
     * Moves year and month to the new position before loading, so the month that gets fetched is
     * the neighbour of the new month. A call for the current month changes nothing and fetches
     * nothing. selectedMonthKey is not refreshed here.
     */
    protected void onMonthChanged(int year, int month) {
        if (this.year > year) {
            this.year = year;
            this.month = month;
            loadPreviousMonth();
        } else if (this.year < year) {
            this.year = year;
            this.month = month;
            loadNextMonth();
        } else {
            if (month > this.month) {
                this.year = year;
                this.month = month;
                loadNextMonth();
            } else if (month < this.month) {
                this.year = year;
                this.month = month;
                loadPreviousMonth();
            }
        }
    }

    /**
     * Three empty slots are added before the request. The single request then covers the first day
     * of the previous month through the last day of the next month.
     */
    protected void loadInitialMonths() {
        HashMap<String, List<GuideStockEntity>> previousMonth = new HashMap<>();
        previousMonth.put(previousMonthKey(), null);
        monthGroups.add(previousMonth);

        HashMap<String, List<GuideStockEntity>> currentMonth = new HashMap<>();
        currentMonth.put(selectedMonthKey, null);
        monthGroups.add(currentMonth);

        HashMap<String, List<GuideStockEntity>> nextMonth = new HashMap<>();
        nextMonth.put(nextMonthKey(), null);
        monthGroups.add(nextMonth);

        requestStockData(true, firstDayOf(previousMonthKey()), lastDayOf(nextMonthKey()));
    }

    protected void loadPreviousMonth() {
        String year_mont = previousMonthKey();

        if (monthGroups != null) {
            // When the window is full, the newest month is dropped and the new month goes to the
            // front, so the window stays at three and stays in order.
            if (monthGroups.size() == 3) {
                monthGroups.remove(2);
            }
            HashMap<String, List<GuideStockEntity>> map = new HashMap<>();
            map.put(year_mont, null);
            monthGroups.add(0, map);
        }
        requestStockData(false, firstDayOf(year_mont), lastDayOf(year_mont));
    }

    protected void setMaxDate() {
        Calendar date = Calendar.getInstance();
        // Adding seven months through Calendar carries over into the year, so a zero-based month 6
        // becomes month 1 of the next year.
        date.add(Calendar.MONTH, 7);
        orderScheduleLayout.setMaxDateYear(date.get(Calendar.YEAR));
        orderScheduleLayout.setMaxDateMonth(date.get(Calendar.MONTH));
    }

    protected void loadNextMonth() {
        String year_mont = nextMonthKey();

        if (monthGroups != null) {
            // Mirror image of loadPreviousMonth: the oldest month is dropped and the new month is
            // appended at the end.
            if (monthGroups.size() == 3) {
                monthGroups.remove(0);
            }
            HashMap<String, List<GuideStockEntity>> map = new HashMap<>();
            map.put(year_mont, null);
            monthGroups.add(map);
        }

        requestStockData(false, firstDayOf(year_mont), lastDayOf(year_mont));
    }

    protected String getSelectedDate() {
        String date = selectedMonthKey;
        // The day is padded to two digits, so day 5 gives "yyyy-MM-05".
        if (day < 10) {
            date += "-0" + day;
        } else {
            date += "-" + day;
        }
        return date;
    }

    // "yyyy-MM" key of the month before the current one (month is zero-based)
    private String previousMonthKey() {
        // Because month is zero-based, month itself is the previous month's one-based number.
        // Month 10 gives "-10", month 3 gives "-03", and month 0 gives "-12" of the year before.
        return month + 1 == 1 ? (year - 1) + "-12" : month > 9 ? year + "-" + month : year + "-0" + month;
    }

    // "yyyy-MM" key of the month after the current one (month is zero-based)
    private String nextMonthKey() {
        // month + 2 is the next month's one-based number. Month 8 gives "-10", month 7 gives
        // "-09", and month 11 gives "-01" of the following year.
        return month + 1 > 11 ? (year + 1) + "-01" : month + 1 > 8 ? year + "-" + (month + 2) : year + "-0" + (month + 2);
    }

    /**
     * isGroupData is true only for the initial three-month load. That load shows a progress dialog
     * and uses groupGuideStockByMonth; single-month loads run silently and use
     * putMonthDataToMonthGroup. A null response never triggers onStockLoaded.
     */
    protected void requestStockData(final boolean isGroupData, String startDate, String endDate) {
        GuideStockRequest request = new GuideStockRequest(startDate, endDate);
        ApiRequest apiRequest = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object data) {
                if (data != null) {
                    ArrayList<GuideStockEntity> entities = (ArrayList<GuideStockEntity>) data;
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
     * needUpdate is passed on to the hint methods, which do not read it. Any exception ends the
     * refresh without notice, leaving the hint sets in whatever state they were.
     */
    protected void refreshSchedule(boolean needUpdate) {
        if (TextUtils.isEmpty(selectedMonthKey)) {
            return;
        }

        try {
            if (orderScheduleLayout != null) {
                taskDates.clear();
                unavailableDates.clear();

                for (HashMap<String, List<GuideStockEntity>> monthGroup : monthGroups) {
                    Set<String> keys = monthGroup.keySet();
                    // Each map holds one month key, so only the map for the selected month gets
                    // past this check.
                    if (keys == null || !keys.contains(selectedMonthKey)) {
                        continue;
                    }
                    for (String monthKey : keys) {
                        List<GuideStockEntity> dayList = monthGroup.get(monthKey);
                        if (TextUtils.isEmpty(monthKey) || dayList == null) {
                            continue;
                        }
                        // A CLOSE state means the calendar shows one week, so week hints are
                        // applied; any other state applies month hints.
                        if (orderScheduleLayout.getmState() == ScheduleState.CLOSE) {
                            applyWeekHints(dayList, needUpdate);
                        } else {
                            applyMonthHints(dayList, needUpdate);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called after every non-null response has been merged into monthGroups.
     */
    protected abstract void onStockLoaded();

    protected void applyMonthHints(List<GuideStockEntity> dayList, boolean needUpdate) {
        for (GuideStockEntity stock : dayList) {
            String serviceDate = stock.getServiceDate();
            int stockStatus = stock.getStockStatus();
            // Entries with status 201 or 102 are added to taskDates and entries with status 302 to
            // unavailableDates; other statuses are left out of both.
            if (stockStatus == 201 || stockStatus == 102) {
                taskDates.add(serviceDate);
            }
            if (stockStatus == 302) {
                unavailableDates.add(serviceDate);
            }
        }

        orderScheduleLayout.getMonthCalendar().getCurrentMonthView().setTaskHintList(taskDates);
        orderScheduleLayout.getMonthCalendar().getCurrentMonthView().setNotServiceHintList(unavailableDates);
    }

    protected void applyWeekHints(List<GuideStockEntity> currentAllList, boolean needUpdate) {
        // The shown week's first day is formatted with CalendarUtils.formatDate so that it can be
        // compared with the entries' service dates.
        org.joda.time.DateTime startDay = orderScheduleLayout.getWeekCalendar().getCurrentWeekView().getStartDate();

        int month = startDay.getMonthOfYear();
        String startDate = CalendarUtils.formatDate(startDay.getYear(), month, startDay.getDayOfMonth());

        // Collect the seven days of the shown week, borrowing from the next month if needed
        List<GuideStockEntity> showDays = new ArrayList<>();
        for (int i = 0; i < currentAllList.size(); i++) {
            if (startDate.equals(currentAllList.get(i).getServiceDate())) {
                // When at least seven entries remain from the matching index, exactly seven are
                // taken. Otherwise the rest of the month is taken and topped up from the head of
                // the last window map. For example, four remaining days borrow the next month's
                // first three entries, and only when that month has more than three entries.
                if (currentAllList.size() - i > 6) {
                    showDays.addAll(currentAllList.subList(i, i + 7));
                } else {
                    showDays.addAll(currentAllList.subList(i, currentAllList.size()));
                    int countSize = showDays.size();

                    boolean isFillWeekDay = countSize < 7 && monthGroups.size() > 2;
                    if (isFillWeekDay) {
                        HashMap<String, List<GuideStockEntity>> map = monthGroups.get(monthGroups.size() - 1);
                        if (map != null) {
                            List<GuideStockEntity> stocks = map.get(nextMonthKey());
                            if (stocks != null && stocks.size() > 7 - countSize) {
                                showDays.addAll(stocks.subList(0, 7 - countSize));
                            }
                        }
                    }
                }
                break;
            }
        }

        // Week starts in the previous month: take days up to the week's end, then fill from the previous month
        if (showDays.size() == 0) {
            // Entries are collected from the start of this month up to and including the week's
            // last day, six days after its start.
            String startDate_next = DateUtils.format("yyyy-MM-dd", startDay.plusDays(6).getMillis());

            for (int j = 0; j < currentAllList.size(); j++) {
                String date = currentAllList.get(j).getServiceDate();
                showDays.add(currentAllList.get(j));
                if (date.equals(startDate_next)) {
                    break;
                }
            }

            if (monthGroups.size() > 0 && showDays.size() < 8) {
                HashMap<String, List<GuideStockEntity>> map = monthGroups.get(0);
                if (map != null) {
                    List<GuideStockEntity> stocks = map.get(previousMonthKey());
                    if (stocks != null && stocks.size() > 7 - showDays.size()) {
                        // The missing days are taken from the end of the previous month's list.
                        // With three days collected, the last four entries of the previous month
                        // are added.
                        showDays.addAll(stocks.subList(stocks.size() - 7 + showDays.size(), stocks.size()));
                    }
                }
            }
        }

        // Same status rules as applyMonthHints, applied only to the shown week's entries.
        for (GuideStockEntity stock : showDays) {
            String serviceDate = stock.getServiceDate();
            int stockStatus = stock.getStockStatus();
            if (stockStatus == 201 || stockStatus == 102) {
                taskDates.add(serviceDate);
            }
            if (stockStatus == 302) {
                unavailableDates.add(serviceDate);
            }
        }

        orderScheduleLayout.getWeekCalendar().getCurrentWeekView().setTaskHintList(taskDates);
        orderScheduleLayout.getWeekCalendar().getCurrentWeekView().setmUnableServiceList(unavailableDates);
    }

    private String formatYearMonth(String yyyyMMdd) {
        return DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy-MM", yyyyMMdd);
    }

    public void expandSchedule() {
        orderScheduleLayout.expand();
    }

    public void collapseSchedule() {
        orderScheduleLayout.collapse();
    }

    protected void updatePrevButton(int year, int month) {
        // Hides the previous-month button at the earliest reachable month, zero-based month 11 of
        // the hard-coded year, which stops paging further back.
        if (year == 2014 && month == 11) {
            orderCalendarPrev.setVisibility(View.GONE);
        } else {
            orderCalendarPrev.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a "yyyy-MM" key and returns the first day in the "yyyy-MM-dd" form that
     * requestStockData sends.
     */
    protected String firstDayOf(String month) {
        return month + "-01";
    }

    protected String lastDayOf(String month) {
        // The day count comes from CalendarUtils.getDaysOfMonth for that key, so a thirty-day
        // month ends in "-30".
        return month + "-" + CalendarUtils.getDaysOfMonth(month);
    }
}
