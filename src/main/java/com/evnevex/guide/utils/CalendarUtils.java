/*
 * Writes an order into the device calendar through the CalendarContract provider and removes it
 * later. addCalendarEvent picks the first calendar and parses the two times. It then inserts the
 * event, inserts a reminder tied to the new event id, and stores that id only at the end.
 * deleteCalendarEvent reads the id back to delete the row. Both methods log and swallow failures,
 * so callers never see an exception. The provider calls need the calendar permissions.
 */
package com.evnevex.guide.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.evnevex.tools.Logger2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes own orders into the phone's calendar. The id of a written event is kept in
 * PreferenceStore under the caller's key, so the event can be found again and deleted; a stored
 * id of 0 means no event.
 */
public class CalendarUtils {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Adds an event from start to end ("yyyy-MM-dd HH:mm:ss") to the first calendar on the phone,
     * with a reminder at its start, and stores its id under key.
     *
     * @param allDay whether the event covers whole days
     */
    public static void addCalendarEvent(Context context, String title, String description, String startTime, String endTime, boolean allDay, String location, String key) {
        try {
            // The first row the provider returns is used; with no calendar on the phone the event
            // is dropped with a warning.
            long calendarId = findCalendarId(context);
            if (calendarId < 0) {
                Logger2.logWarn("no calendar account to write the event to");
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
            // All-day events must have their bounds at UTC midnight, so the text is read as UTC.
            if (allDay) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            // Start is rounded down and end rounded up to a UTC midnight. For example, 10:00 on
            // day 3 becomes 00:00 of day 3, and 09:00 on day 4 becomes 00:00 of day 5, so the
            // event covers both days. An end already at midnight stays where it is, because (end +
            // day - 1) / day * day is an integer ceiling.
            if (allDay) {
                long dayMillis = 24L * 60 * 60 * 1000;
                start = start - start % dayMillis;
                end = (end + dayMillis - 1) / dayMillis * dayMillis;
            }

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            if (!TextUtils.isEmpty(location)) {
                event.put(CalendarContract.Events.EVENT_LOCATION, location);
            }
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            event.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The event's zone must match how the times were read: UTC for all-day events, the
            // device zone otherwise.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, allDay ? "UTC" : TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // A null uri means nothing was inserted; no id is stored, so a later delete finds
            // nothing to remove.
            if (eventUri == null) {
                return;
            }
            long eventId = ContentUris.parseId(eventUri);

            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            // 0 minutes makes the alert fire at the event's start. HAS_ALARM above marks the event
            // as having reminders.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);

            // Saved last, and it overwrites any earlier id under the same key, so only the latest
            // event can be deleted through that key.
            PreferenceStore.getInstance(context).putLong(key, eventId);
        } catch (Exception e) {
            Logger2.logWarn("adding calendar event failed: " + e.getMessage());
        }
    }

    /**
     * Deletes the event stored under key, if any, and forgets its id.
     */
    public static void deleteCalendarEvent(Context context, String key) {
        // 0 is the no-event marker, and it is also the default for a key that was never written.
        long eventId = PreferenceStore.getInstance(context).getLong(key, 0L);
        if (eventId == 0L) {
            return;
        }
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            Logger2.logWarn("deleting calendar event failed: " + e.getMessage());
        }
        // The id is cleared even when the delete threw, so a later call does not try the same
        // event again.
        PreferenceStore.getInstance(context).putLong(key, 0L);
    }

    /**
     * Id of the first calendar on the phone, or -1 when there is none.
     */
    private static long findCalendarId(Context context) {
        // Only _ID is projected, so column 0 is the id. No sort order is given, so "first" means
        // whatever order the provider returns.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } finally {
            // Closed in finally, so both return paths release the cursor.
            cursor.close();
        }
    }
}
