/*
 * Converts between Date and its epoch-millisecond Long so Room can store date fields, passing null
 * through unchanged in both directions.
 */
package com.evnevex.guide.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverters {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
