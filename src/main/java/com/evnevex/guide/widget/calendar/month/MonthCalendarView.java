/*
 * A ViewPager whose pages are MonthViews supplied by MonthPagerAdapter; the adapter's SparseArray
 * maps page positions to the views it has created. The pager starts on the middle page. A page
 * change runs onMonthShown, which waits until the page's view exists, bounces back one page past
 * the max date, and then reports. Day taps arrive through OnDateClickListener: taps on the visible
 * month go straight to the listener, and taps on a neighbouring month's trailing days first move
 * the pager.
 */
package com.evnevex.guide.widget.calendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.calendar.OnCalendarClickListener;

/**
 * Pages through months, one MonthView per page, with today's month on the middle page. A tapped
 * day and the selected day of a newly shown month are reported to the OnCalendarClickListener;
 * months after the max date are not shown. Months are zero-based.
 */
public class MonthCalendarView extends ViewPager implements OnDateClickListener {

    private MonthPagerAdapter monthAdapter;
    private OnCalendarClickListener onCalendarClickListener;

    /**
     * With year Integer.MAX_VALUE, no month can lie after the max date until a setter lowers it.
     */
    private int maxDateYear = Integer.MAX_VALUE;
    private int maxDateMonth = 11;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView);
        monthAdapter = new MonthPagerAdapter(context, array, this);
        setAdapter(monthAdapter);
        // Starting in the middle leaves pages on both sides, so the guide can page backward and
        // forward.
        setCurrentItem(monthAdapter.getPageCount() / 2, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(position);
            }
        });
    }

    /**
     * Reports the selected day of the month on the page, then the month change. A page past the
     * max date moves back one page instead.
     */
    private void onMonthShown(final int position) {
        // The array has no entry for a page whose view has not been made yet.
        final MonthView monthView = monthAdapter.getViews().get(position);
        if (monthView == null) {
            // The page's view is created by the adapter on layout; try again once it exists.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onMonthShown(position);
                }
            }, 50L);
            return;
        }
        int year = monthView.getSelectYear();
        int month = monthView.getSelectMonth();
        if (isAfterMaxDate(year, month)) {
            // Moving back fires onPageSelected again for the earlier page, which then reports its
            // own month; the rejected month is never reported.
            setCurrentItem(position - 1);
            return;
        }
        if (onCalendarClickListener != null) {
            // The selected day is reported before the month change, both with the month read from
            // the page's view.
            onCalendarClickListener.onCalendarSelected(false, year, month, monthView.getSelectDay());
            onCalendarClickListener.onMonthChanged(year, month, position);
        }
    }

    private boolean isAfterMaxDate(int year, int month) {
        return year > maxDateYear || (year == maxDateYear && month > maxDateMonth);
    }

    @Override
    public void onDateSelected(boolean isSelected, int year, int month, int day) {
        if (onCalendarClickListener != null) {
            onCalendarClickListener.onCalendarSelected(true, year, month, day);
        }
    }

    @Override
    public void onPrevMonthDateClicked(boolean isSelected, int year, int month, int day) {
        // No max-date check is needed here: the current month already passed it, so the month
        // before it does too.
        selectDateOnPage(getCurrentItem() - 1, year, month, day);
    }

    @Override
    public void onNextMonthDateClicked(boolean isSelected, int year, int month, int day) {
        // A trailing day of a month past the max date is ignored, so the pager never moves onto
        // that month.
        if (isAfterMaxDate(year, month)) {
            return;
        }
        selectDateOnPage(getCurrentItem() + 1, year, month, day);
    }

    /**
     * Shows the page and selects the day on its MonthView, which tells the listener.
     */
    private void selectDateOnPage(int position, int year, int month, int day) {
        // Changing the page also runs onPageSelected. If the page's view does not exist yet, only
        // the page change happens and no day is selected on it.
        setCurrentItem(position);
        MonthView monthView = monthAdapter.getViews().get(position);
        if (monthView != null) {
            monthView.notifyDateSelected(false, year, month, day);
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public SparseArray<MonthView> getMonthViews() {
        return monthAdapter.getViews();
    }

    public MonthView getCurrentMonthView() {
        // Null when the current page's view has not been created yet.
        return getMonthViews().get(getCurrentItem());
    }

    /**
     * Takes effect on the next page change or tap; the page already shown is not checked again.
     */
    public void setMaxDateYear(int maxDateYear) {
        this.maxDateYear = maxDateYear;
    }

    public void setMaxDateMonth(int maxDateMonth) {
        this.maxDateMonth = maxDateMonth;
    }
}
