/*
 * Callbacks for MonthView taps, with zero-based months: a day in the shown month, or a day in a
 * neighbouring month's spill-over cells.
 */
package com.evnevex.guide.widget.calendar.month;

public interface OnDateClickListener {

	public void onDateSelected(boolean isSelected, int year, int month, int day);
	
	public void onPrevMonthDateClicked(boolean isSelected, int year, int month, int day);
	
	public void onNextMonthDateClicked(boolean isSelected, int year, int month, int day);
	
}
