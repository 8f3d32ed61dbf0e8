// Stand-in for CalendarCellDecorator of the forked times-square calendar the app was built with
// (com.squareup:android-times-square 1.6.5 is served, but the fork is not).
package com.squareup.timessquare;

import java.util.Date;

public interface CalendarCellDecorator {

    void decorate(CalendarCellView cellView, Date date);
}
