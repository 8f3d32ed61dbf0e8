package com.evnevex.guide.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.request.MonthOrdersRequest;

import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.CalendarOrderEntity;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.schedule.ScheduleLayout;
import com.evnevex.guide.widget.calendar.schedule.ScheduleState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.xutils.view.annotation.ViewInject;

public abstract class BaseOrderCalendarActivity extends BaseMessageHandlerActivity {

    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.order_schedule)
    ScheduleLayout scheduleLayout;
    @ViewInject(R.id.order_year_and_month)
    TextView yearAndMonthText;
    @ViewInject(R.id.order_calendar_prev)
    View prevButton;
    @ViewInject(R.id.order_calendar_next)
    View nextButton;


    int year;
    int month;
    int day;
    String currentMonthKey = "";
    HashSet<String> taskHintSet = new HashSet<>();
    HashSet<String> notServiceSet = new HashSet<>();

    /**
     * Sliding window of at most three months, each map holding one "yyyy-MM" key whose value stays
     * null until its data loads. Synchronized because entries are added and removed while loads
     * are outstanding.
     */
    List<HashMap<String, HashMap<String, CalendarOrderEntity>>> monthDataList =
            Collections.synchronizedList(new LinkedList<HashMap<String, HashMap<String, CalendarOrderEntity>>>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化日历数据
     */
    protected void initCalendarData() {
        // The key must be set before the current month is added, and the current month must be
        // added first so the previous month lands at index 0 and the next month at the end.
        updateCurrentMonthKey();
        addCurrentMonth();
        addPreviousMonth();
        addNextMonth();
    }


    protected void setYearMonthText(int year, int month) {
        // month is zero-based, so year 2024 with month 0 shows as 2024年1月.
        yearAndMonthText.setText(year + "年" + (month + 1) + "月");
    }

    /**
     * 更新当前月份 key 值
     */
    protected void updateCurrentMonthKey() {
        // Builds a zero-padded "yyyy-MM" key from the zero-based month, e.g. month 8 gives
        // "2024-09" and month 10 gives "2024-11".
        currentMonthKey = year + "-";
        if (month + 1 > 9) {
            currentMonthKey += (month + 1);
        } else {
            currentMonthKey += ("0" + (month + 1));
        }
    }

    /**
     * Only moves the window by one month per call, based on the direction of the change; a jump of
     * several months still fetches only the single neighbour. An unchanged month does nothing.
     */
    protected void onMonthChanged(int year, int month) {
        if (this.year > year) {
            this.year = year;
            this.month = month;
            addPreviousMonth();
        } else if (this.year < year) {
            this.year = year;
            this.month = month;
            addNextMonth();
        } else {
            if (month > this.month) {
                this.year = year;
                this.month = month;
                addNextMonth();
            } else if (month < this.month) {
                this.year = year;
                this.month = month;
                addPreviousMonth();
            }
        }
    }

    /**
     * 加载当前月份
     */
    protected void addCurrentMonth() {
        HashMap<String, HashMap<String, CalendarOrderEntity>> data = new HashMap<>();
        data.put(currentMonthKey, null);
        monthDataList.add(data);
        loadMonthData(currentMonthKey);
    }

    /**
     * 加载上个月主数据
     */
    protected void addPreviousMonth() {
        String previousMonthKey = "";
        // month here is zero-based, so the previous month's one-based number equals month: month 3
        // (April) gives "-03". January wraps to December of the year before.
        if (month + 1 == 1) {
            previousMonthKey = (year - 1) + "-12";
        } else {
            if (month > 9) {
                previousMonthKey = year + "-" + month;
            } else {
                previousMonthKey = year + "-0" + month;
            }

        }
        if (monthDataList != null) {
            // Drops the last (newest) entry before prepending, keeping the window at three.
            if (monthDataList.size() == 3) {
                monthDataList.remove(2);
            }

            HashMap<String, HashMap<String, CalendarOrderEntity>> data = new HashMap<>();
            data.put(previousMonthKey, null);
            monthDataList.add(0, data);
        }

        loadMonthData(previousMonthKey);
    }

    /**
     * 加载下个月主数据
     */
    protected void addNextMonth() {
        String nextMonthKey = "";
        // The next month's one-based number is month + 2: month 3 (April) gives "-05". December
        // (11) wraps to "-01" of the next year.
        if (month + 2 > 12) {
            nextMonthKey = (year + 1) + "-01";
        } else {
            // month + 2 reaches two digits from 10, i.e. when month + 1 > 8.
            if (month + 1 > 8) {
                nextMonthKey = year + "-" + (month + 2);
            } else {
                nextMonthKey = year + "-0" + (month + 2);
            }

        }

        if (monthDataList != null) {
            // Drops the first (oldest) entry before appending, keeping the window at three.
            if (monthDataList.size() == 3) {
                monthDataList.remove(0);
            }
            HashMap<String, HashMap<String, CalendarOrderEntity>> data = new HashMap<>();
            data.put(nextMonthKey, null);
            monthDataList.add(data);
        }

        loadMonthData(nextMonthKey);
    }

    protected void loadMonthData(final String yearMonth) {
        MonthOrdersRequest request = new MonthOrdersRequest(yearMonth);
        ApiRequest task = new ApiRequest(this, request, new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                // A null response is ignored, so that month's entry keeps its null placeholder.
                if (response != null) {
                    HashMap<String, CalendarOrderEntity> data = (HashMap<String, CalendarOrderEntity>) response;
                    onMonthDataLoaded(data, yearMonth);
                }
            }
        });
        task.setShowDialog(false);
        task.execute();
    }

    /**
     * 更新界面上的订单数据
     */
    protected void updateScheduleHints() {
        if (scheduleLayout != null) {
            // A closed layout shows the week calendar; otherwise the month calendar is refreshed.
            if (scheduleLayout.getmState() == ScheduleState.CLOSE) {
                applyWeekHints();
            } else {
                applyMonthHints();
            }
        }
    }

    /**
     * 重置月视图订单数据
     */
    protected void applyMonthHints() {
        if (!TextUtils.isEmpty(currentMonthKey)) {
            taskHintSet.clear();
            notServiceSet.clear();

            Set<String> keySet;
            Set<Map.Entry<String, CalendarOrderEntity>> entrySet;
            CalendarOrderEntity calendarOrderEntity;
            String key;
            for (HashMap<String, HashMap<String, CalendarOrderEntity>> data : monthDataList) {
                keySet = data.keySet();
                // Only the window entry for the displayed month contributes, so days of adjacent
                // months are not marked.
                if (keySet != null && keySet.contains(currentMonthKey)) {
                    for (String month : keySet) {
                        HashMap<String, CalendarOrderEntity> monthData = data.get(month);
                        if (!TextUtils.isEmpty(month) && monthData != null) {
                            entrySet = data.get(month).entrySet();
                            for (Map.Entry<String, CalendarOrderEntity> entry : entrySet) {
                                calendarOrderEntity = entry.getValue();
                                key = entry.getKey();
                                // A day counts as having tasks only if hasOrder is set and its
                                // order list is non-empty.
                                if (calendarOrderEntity.hasOrder && calendarOrderEntity.orderList != null && calendarOrderEntity.orderList.size() > 0) {
                                    taskHintSet.add(key);
                                }
                                // Days already past are never marked as not serviceable.
                                if (!calendarOrderEntity.serviceAble && !calendarOrderEntity.past) {
                                    notServiceSet.add(key);
                                }
                            }
                        }
                    }
                }
            }

            scheduleLayout.getMonthCalendar().getCurrentMonthView().setTaskHintList(taskHintSet);
            scheduleLayout.getMonthCalendar().getCurrentMonthView().setNotServiceHintList(notServiceSet);
        }
    }


    /**
     * 重置周视图订单数据
     */
    protected void applyWeekHints() {
        taskHintSet.clear();
        notServiceSet.clear();

        DateTime startDate = scheduleLayout.getWeekCalendar().getCurrentWeekView().getStartDate();//当前周中日期最小的日期
        // Months from the date object are compared with each other only, never with the zero-based
        // month field.
        int startMonth = startDate.getMonthOfYear();
        String startMonthKey = CalendarUtils.formatDate(startDate.getYear(), startMonth, startDate.getDayOfMonth());

        List<String> dayKeys = new ArrayList<>();

        dayKeys.add(startMonthKey);
        int lastMonth = 0;
        // Collects day keys for the six days after the start date, seven in total.
        for (int i = 1; i < 7; i++) {
            DateTime newDate = startDate.plusDays(i);
            lastMonth = newDate.getMonthOfYear();
            dayKeys.add(CalendarUtils.formatDate(newDate.getYear(), newDate.getMonthOfYear(), newDate.getDayOfMonth()));
        }

        Set<String> keySet;
        Set<Map.Entry<String, CalendarOrderEntity>> entrySet;
        CalendarOrderEntity calendarOrderEntity;
        String key;

        // Only the last day's month is compared, so a week starting and ending in the same month
        // is treated as one month.
        if (startMonth == lastMonth) {
            HashMap<String, HashMap<String, CalendarOrderEntity>> monthData = null;
            for (HashMap<String, HashMap<String, CalendarOrderEntity>> data : monthDataList) {
                Iterator<String> iterator = data.keySet().iterator();
                if (iterator.hasNext()) {
                    String monthKey = iterator.next();
                    // Matches the month entry by checking the first day key contains the month
                    // key; the last matching entry in the window wins.
                    if (dayKeys.get(0).contains(monthKey)) {
                        monthData = data;
                    }
                }
            }

            if (monthData != null) {
                //是否在一个月份中
                for (String dayStr : dayKeys) {
                    for (String monthStr : monthData.keySet()) {
                        HashMap<String, CalendarOrderEntity> ho = monthData.get(monthStr);
                        if (ho != null) {
                            for (Map.Entry<String, CalendarOrderEntity> calendarOrderEntityEntry : ho.entrySet()) {
                                calendarOrderEntity = calendarOrderEntityEntry.getValue();
                                key = calendarOrderEntityEntry.getKey();
                                if (key.equals(dayStr)) {
                                    if (calendarOrderEntity.hasOrder && calendarOrderEntity.orderList != null && calendarOrderEntity.orderList.size() > 0) {
                                        taskHintSet.add(key);
                                    }
                                    if (!calendarOrderEntity.serviceAble && !calendarOrderEntity.past) {
                                        notServiceSet.add(key);
                                    }
                                    // Each day key appears at most once in a month, so the scan
                                    // stops at the first match.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //跨月
            for (String dayStr : dayKeys) {
                // Across a month boundary every loaded month in the window is searched for each
                // day.
                for (HashMap<String, HashMap<String, CalendarOrderEntity>> data : monthDataList) {
                    keySet = data.keySet();
                    for (String month : keySet) {
                        HashMap<String, CalendarOrderEntity> monthData = data.get(month);
                        if (!TextUtils.isEmpty(month) && monthData != null) {
                            entrySet = monthData.entrySet();
                            for (Map.Entry<String, CalendarOrderEntity> entry : entrySet) {
                                calendarOrderEntity = entry.getValue();
                                key = entry.getKey();
                                if (key.equals(dayStr)) {
                                    if (calendarOrderEntity.hasOrder && calendarOrderEntity.orderList != null && calendarOrderEntity.orderList.size() > 0) {
                                        taskHintSet.add(key);
                                    }
                                    if (!calendarOrderEntity.serviceAble && !calendarOrderEntity.past) {
                                        notServiceSet.add(key);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        scheduleLayout.getWeekCalendar().getCurrentWeekView().setTaskHintList(taskHintSet);
        scheduleLayout.getWeekCalendar().getCurrentWeekView().setmUnableServiceList(notServiceSet);
    }

    protected abstract void onMonthDataLoaded(HashMap<String, CalendarOrderEntity> data, String yearMonth);


    public void expandSchedule() {
        scheduleLayout.open();
    }

    public void collapseSchedule() {
        scheduleLayout.close();
    }


    protected void updatePrevButtonVisibility(int year, int month) {
        // Hides the previous button at month 11 of 2014, making it the earliest browsable month.
        if (year == 2014 && month == 11) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
    }
}
