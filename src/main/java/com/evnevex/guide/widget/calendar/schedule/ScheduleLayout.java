/*
 * A vertical LinearLayout that swaps its inflated month calendar for a single row of one week. The
 * week row is created in the constructor but added only in onFinishInflate, directly after the
 * month calendar. expand and collapse switch which of the two is visible and record the state. On
 * collapse, the week row's start is set to the Sunday of the day selected in the current month.
 */
package com.evnevex.guide.widget.calendar.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.calendar.CalendarUtils;
import com.evnevex.guide.widget.calendar.month.MonthCalendarView;
import com.evnevex.guide.widget.calendar.month.MonthView;

import org.joda.time.DateTime;

import java.util.HashSet;

/**
 * The work calendar's schedule. Open, it shows its month calendar (the child with id mcvCalendar);
 * closed, only the week (Sunday first, as in the month grid) of the day selected in the month,
 * with the same task and no-service marks.
 */
public class ScheduleLayout extends LinearLayout {

    private MonthCalendarView monthCalendar;
    /**
     * Made in the constructor, so its week view exists before inflation and can be configured
     * early.
     */
    private final WeekCalendar weekCalendar;
    /**
     * Starts OPEN, matching the week row being hidden when it is added.
     */
    private ScheduleState mState = ScheduleState.OPEN;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekCalendar = new WeekCalendar(new WeekView(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children exist only from here on, so getMonthCalendar and the max-date setters
        // return null or fail if called before inflation finishes.
        monthCalendar = findViewById(R.id.mcvCalendar);
        WeekView weekView = weekCalendar.getCurrentWeekView();
        weekView.setVisibility(GONE);
        // Placed right after the month calendar so the week row takes its slot when collapsed. Its
        // height is 48 dp in pixels: at density 3, 144 px.
        addView(weekView, indexOfChild(monthCalendar) + 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public WeekCalendar getWeekCalendar() {
        return weekCalendar;
    }

    public ScheduleState getmState() {
        return mState;
    }

    public void setMaxDateYear(int maxDateYear) {
        // Needs inflation finished, since monthCalendar is null before onFinishInflate.
        monthCalendar.setMaxDateYear(maxDateYear);
    }

    public void setMaxDateMonth(int maxDateMonth) {
        monthCalendar.setMaxDateMonth(maxDateMonth);
    }

    /** Shows the whole month. */
    public void expand() {
        // The state is set before the views change, so getmState already reads OPEN while the
        // views switch.
        mState = ScheduleState.OPEN;
        weekCalendar.getCurrentWeekView().setVisibility(GONE);
        monthCalendar.setVisibility(VISIBLE);
    }

    public void open() {
        expand();
    }

    /** Shows only the week of the day selected in the current month. */
    public void collapse() {
        // Without a current month view, the week row keeps its previous start date.
        mState = ScheduleState.CLOSE;
        MonthView monthView = monthCalendar.getCurrentMonthView();
        if (monthView != null) {
            // Joda months are one-based, hence the + 1. For a Wednesday, getDayOfWeek is 3 and 3 %
            // 7 = 3, so the week starts three days earlier; for a Sunday, 7 % 7 = 0 and the week
            // starts that day.
            DateTime day = new DateTime(monthView.getSelectYear(), monthView.getSelectMonth() + 1, monthView.getSelectDay(), 0, 0);
            // joda counts Monday 1 .. Sunday 7; the week starts on the Sunday before (or on) the day
            weekCalendar.getCurrentWeekView().setStartDate(day.minusDays(day.getDayOfWeek() % 7));
        }
        monthCalendar.setVisibility(GONE);
        weekCalendar.getCurrentWeekView().setVisibility(VISIBLE);
    }

    public void close() {
        collapse();
    }

    /** The week row shown while the schedule is closed. */
    public static class WeekCalendar {

        /**
         * Holds the single WeekView that ScheduleLayout adds and toggles.
         */
        private final WeekView currentWeekView;

        WeekCalendar(WeekView weekView) {
            this.currentWeekView = weekView;
        }

        public WeekView getCurrentWeekView() {
            return currentWeekView;
        }
    }

    /** Seven day numbers from the start date; a task day gets a dot, a no-service day is grey. */
    public static class WeekView extends View {

        /**
         * Today at midnight until collapse sets a Sunday, so before any collapse the row may start
         * mid-week.
         */
        private DateTime startDate = DateTime.now().withTimeAtStartOfDay();
        /**
         * Keys are "yyyy-MM-dd" strings as built by CalendarUtils.formatDate. Both sets are
         * replaced by reference and must not be null, since onDraw calls contains on them.
         */
        private HashSet<String> taskHintList = new HashSet<>();
        private HashSet<String> mUnableServiceList = new HashSet<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public WeekView(Context context) {
            super(context);
            // 15 sp: scaledDensity also follows the user's font-size setting.
            paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        }

        public DateTime getStartDate() {
            return startDate;
        }

        public void setStartDate(DateTime startDate) {
            this.startDate = startDate;
            invalidate();
        }

        public void setTaskHintList(HashSet<String> taskHintList) {
            this.taskHintList = taskHintList;
            invalidate();
        }

        public void setmUnableServiceList(HashSet<String> unableServiceList) {
            this.mUnableServiceList = unableServiceList;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            // ascent is negative and descent positive, so subtracting their half-sum centres the
            // glyphs vertically. With height 48, ascent -14 and descent 4, the baseline is 24 -
            // (-10 / 2) = 29.
            float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
            for (int i = 0; i < 7; i++) {
                DateTime day = startDate.plusDays(i);
                // getMonthOfYear is one-based, matching the one-based month formatDate expects.
                String key = CalendarUtils.formatDate(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth());
                String text = String.valueOf(day.getDayOfMonth());
                float x = cellWidth * i + (cellWidth - paint.measureText(text)) / 2;
                // The colour is set for every cell because a task dot on the previous day changes
                // the shared paint.
                paint.setColor(mUnableServiceList.contains(key) ? Color.LTGRAY : Color.BLACK);
                canvas.drawText(text, x, baseline, paint);
                if (taskHintList.contains(key)) {
                    paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
                    // The dot sits 8 dp above the bottom edge, centred in the cell, with a 3 dp
                    // radius.
                    canvas.drawCircle(cellWidth * i + cellWidth / 2, getHeight() - 8 * getResources().getDisplayMetrics().density, 3 * getResources().getDisplayMetrics().density, paint);
                }
            }
        }
    }
}
