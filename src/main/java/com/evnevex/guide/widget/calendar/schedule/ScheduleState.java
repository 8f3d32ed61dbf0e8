/*
 * Tracked by ScheduleLayout: expand sets OPEN, collapse sets CLOSE.
 */
package com.evnevex.guide.widget.calendar.schedule;

/**
 * Whether the schedule shows the whole month (OPEN) or only the selected day's week (CLOSE).
 */
public enum ScheduleState {
    OPEN,
    CLOSE
}
