/*
 * Callbacks for day choices and month page changes.
 */
package com.evnevex.guide.widget.calendar;

/**
 * Told by MonthCalendarView about a chosen day and about the month shown after a page change.
 * month is zero-based, as in Calendar.MONTH.
 */
public interface OnCalendarClickListener {

    /**
     * isClick is true for a tapped day and false when a page change reports that page's selected
     * day.
     */
    void onCalendarSelected(boolean isClick, int year, int month, int day);

    void onMonthChanged(int year, int month, int currentPosition);
}
