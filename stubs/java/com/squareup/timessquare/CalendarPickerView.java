// Stand-in for CalendarPickerView of the forked times-square calendar the app was built with
// (com.squareup:android-times-square 1.6.5 is served, but the app calls members only its fork
// has: SelectionMode.SINGLE_NO_TEXT, setSelectedDate, a selection callback with the cell). A
// list of months from the min date's month to the max date's month; days from min (inclusive)
// to max (exclusive) can be picked, singly, several, or as a range.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        /** One date, with a text under today. */
        SINGLE,
        /** One date, without texts under the days. */
        SINGLE_NO_TEXT,
        /** Any number of dates, each tap toggling one. */
        MULTIPLE,
        /** A start and an end date and the days between them. */
        RANGE
    }

    public interface OnDateSelectedListener {

        void onDateUnselected(Date date);

        void onDateSelected(MonthCellDescriptor cell, Date date);
    }

    private static final int DAYS_PER_WEEK = 7;
    private static final int WEEK_ROWS = 6;

    private final MonthAdapter adapter = new MonthAdapter();
    private final List<Calendar> months = new ArrayList<>();
    private final List<Date> selectedDates = new ArrayList<>();
    /** The selection was handed in by withSelectedDates: the next tap of a range starts anew. */
    private boolean preselected;
    private Calendar minCal;
    private Calendar maxCal;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private DayViewAdapter dayViewAdapter;
    private OnDateSelectedListener onDateSelectedListener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A null date is skipped here and a date outside min to max is kept, while
            // times-square rejects both with IllegalArgumentException.
            if (date != null) {
                selectedDates.clear();
                addSelected(date);
                scrollToDate(date);
                adapter.notifyDataSetChanged();
            }
            return this;
        }

        /**
         * In range mode the first and last dates give the range; otherwise each date is selected.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            // Nothing is checked here: times-square throws IllegalArgumentException for several
            // dates in SINGLE mode, for more than two in RANGE, or for any date outside min to
            // max, while this stub keeps them all and fills a RANGE from the first date to the
            // last.
            selectedDates.clear();
            preselected = true;
            List<Date> sorted = new ArrayList<>();
            for (Date date : dates) {
                sorted.add(midnight(date).getTime());
            }
            Collections.sort(sorted);
            if (selectionMode == SelectionMode.RANGE && sorted.size() > 1) {
                selectRange(sorted.get(0), sorted.get(sorted.size() - 1));
            } else {
                for (Date date : sorted) {
                    addSelected(date);
                }
            }
            if (!sorted.isEmpty()) {
                scrollToDate(sorted.get(0));
            }
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    /**
     * Shows the months from minDate's to maxDate's; maxDate itself can not be picked.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // A null date fails here with the NullPointerException of Calendar.setTime, and a minDate
        // after maxDate gives no months, or one month if both fall in the same month, while
        // times-square throws IllegalArgumentException for both.
        minCal = midnight(minDate);
        maxCal = midnight(maxDate);
        selectedDates.clear();
        preselected = false;
        months.clear();
        Calendar month = (Calendar) minCal.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(maxCal)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(adapter);
        return new FluentInitializer();
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public Date getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(0);
    }

    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>(selectedDates);
        Collections.sort(dates);
        return dates;
    }

    /**
     * Makes the date the only selected one.
     */
    public void setSelectedDate(Date date) {
        selectedDates.clear();
        if (date != null) {
            addSelected(date);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean scrollToDate(Date date) {
        Calendar target = midnight(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == target.get(Calendar.YEAR) && month.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
                setSelection(i);
                return true;
            }
        }
        return false;
    }

    private boolean isSelectable(Calendar day) {
        return minCal != null && !day.before(minCal) && day.before(maxCal);
    }

    private void addSelected(Date date) {
        Date day = midnight(date).getTime();
        if (!selectedDates.contains(day)) {
            selectedDates.add(day);
        }
    }

    private void selectRange(Date start, Date end) {
        Calendar day = midnight(start);
        Calendar last = midnight(end);
        while (!day.after(last)) {
            selectedDates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
    }

    private void onCellClicked(MonthCellDescriptor cell) {
        // A tap on an unselectable day ends here with no callback, while times-square hands it to
        // its invalid-date listener, whose default shows a toast.
        if (!cell.isSelectable()) {
            return;
        }
        Date date = cell.getDate();
        boolean unselected = false;
        switch (selectionMode) {
            case MULTIPLE:
                if (selectedDates.remove(date)) {
                    unselected = true;
                } else {
                    selectedDates.add(date);
                }
                break;
            case RANGE:
                // A second tap after the start closes the range; any other tap, and the first one
                // on a selection given by withSelectedDates, starts a new one.
                if (!preselected && selectedDates.size() == 1 && date.after(selectedDates.get(0))) {
                    Date start = selectedDates.get(0);
                    selectedDates.clear();
                    selectRange(start, date);
                } else {
                    selectedDates.clear();
                    selectedDates.add(date);
                }
                break;
            default:
                selectedDates.clear();
                selectedDates.add(date);
                break;
        }
        preselected = false;
        cell.setSelected(!unselected);
        adapter.notifyDataSetChanged();
        if (onDateSelectedListener != null) {
            if (unselected) {
                onDateSelectedListener.onDateUnselected(date);
            } else {
                onDateSelectedListener.onDateSelected(cell, date);
            }
        }
    }

    private static Calendar midnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private CalendarCellView.RangeState rangeStateOf(Date date) {
        if (selectionMode != SelectionMode.RANGE || selectedDates.size() < 2 || !selectedDates.contains(date)) {
            return CalendarCellView.RangeState.NONE;
        }
        List<Date> sorted = getSelectedDates();
        if (date.equals(sorted.get(0))) {
            return CalendarCellView.RangeState.FIRST;
        }
        if (date.equals(sorted.get(sorted.size() - 1))) {
            return CalendarCellView.RangeState.LAST;
        }
        return CalendarCellView.RangeState.MIDDLE;
    }

    private String bottomTextOf(MonthCellDescriptor cell, CalendarCellView.RangeState rangeState) {
        switch (selectionMode) {
            case RANGE:
                if (rangeState == CalendarCellView.RangeState.FIRST || (cell.isSelected() && selectedDates.size() == 1)) {
                    return "开始";
                }
                return rangeState == CalendarCellView.RangeState.LAST ? "结束" : "";
            case SINGLE_NO_TEXT:
                return "";
            default:
                return cell.isToday() ? "今天" : "";
        }
    }

    /** One month: its title and a grid of six weeks, Sunday first. */
    private class MonthRow extends LinearLayout {

        final TextView title;
        final CalendarCellView[] cells = new CalendarCellView[DAYS_PER_WEEK * WEEK_ROWS];

        MonthRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            title.setPadding(0, padding, 0, padding);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int row = 0; row < WEEK_ROWS; row++) {
                LinearLayout week = new LinearLayout(context);
                week.setOrientation(HORIZONTAL);
                for (int col = 0; col < DAYS_PER_WEEK; col++) {
                    CalendarCellView cell = new CalendarCellView(context);
                    if (dayViewAdapter != null) {
                        dayViewAdapter.makeCellView(cell);
                    } else {
                        TextView dayText = new TextView(context);
                        dayText.setGravity(Gravity.CENTER);
                        int cellPadding = (int) (10 * getResources().getDisplayMetrics().density);
                        dayText.setPadding(0, cellPadding, 0, cellPadding);
                        cell.addView(dayText);
                        cell.setDayOfMonthTextView(dayText);
                    }
                    week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    cells[row * DAYS_PER_WEEK + col] = cell;
                }
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void bind(Calendar month) {
            title.setText(new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(month.getTime()));
            Calendar today = midnight(new Date());
            Calendar day = (Calendar) month.clone();
            // The offset counts from Sunday, so every week here starts on Sunday, while
            // times-square starts each week on the locale's first day of the week.
            int offset = day.get(Calendar.DAY_OF_WEEK) - 1;
            int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < cells.length; i++) {
                CalendarCellView cellView = cells[i];
                int dayOfMonth = i - offset + 1;
                if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                    // Days of the months before and after stay hidden here, while times-square
                    // shows them in the grid as not selectable, with isCurrentMonth false.
                    cellView.setVisibility(View.INVISIBLE);
                    cellView.setOnClickListener(null);
                    continue;
                }
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Date date = day.getTime();
                final MonthCellDescriptor cell = new MonthCellDescriptor(date, true, isSelectable(day),
                        selectedDates.contains(date), day.equals(today), dayOfMonth);
                CalendarCellView.RangeState rangeState = rangeStateOf(date);
                cellView.setVisibility(View.VISIBLE);
                cellView.bind(cell, rangeState, bottomTextOf(cell, rangeState));
                cellView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClicked(cell);
                    }
                });
            }
            // Rows after the last day of the month stay out of the layout.
            for (int row = 0; row < WEEK_ROWS; row++) {
                int firstDay = row * DAYS_PER_WEEK - offset + 1;
                getChildAt(row + 1).setVisibility(firstDay > daysInMonth ? View.GONE : View.VISIBLE);
            }
        }
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthRow row = convertView instanceof MonthRow ? (MonthRow) convertView : new MonthRow(getContext());
            row.bind(months.get(position));
            return row;
        }
    }
}
