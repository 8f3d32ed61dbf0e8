// Stand-in for DayViewAdapter of the forked times-square calendar the app was built with (the
// served com.squareup:android-times-square 1.6.5 lacks the fork's extra getter). Builds the
// content of each day cell.
package com.squareup.timessquare;

import android.view.View;

public interface DayViewAdapter {

    void makeCellView(CalendarCellView parent);

    /** The view that shows the day number in the last cell made. */
    View getDayView();
}
