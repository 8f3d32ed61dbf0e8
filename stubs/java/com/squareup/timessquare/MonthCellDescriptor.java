// Stand-in for MonthCellDescriptor of the forked times-square calendar the app was built with
// (com.squareup:android-times-square 1.6.5 is served, but the app calls members only its fork
// has). Describes one day cell of the picker.
package com.squareup.timessquare;

import java.util.Date;

public class MonthCellDescriptor {

    private final Date date;
    private final int value;
    private final boolean isCurrentMonth;
    private final boolean isToday;
    private final boolean isSelectable;
    private boolean isSelected;

    /**
     * Unlike times-square's descriptor, this one holds no highlighted flag or range state; the
     * picker passes the range state to the cell view itself.
     */
    MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected, boolean today, int value) {
        this.date = date;
        this.isCurrentMonth = currentMonth;
        this.isSelectable = selectable;
        this.isSelected = selected;
        this.isToday = today;
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isToday() {
        return isToday;
    }

    public int getValue() {
        return value;
    }
}
