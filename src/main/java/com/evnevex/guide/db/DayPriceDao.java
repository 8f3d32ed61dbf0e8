/*
 * Provides one-way read-and-clear access to two day-price tables in the hbc_db.db SQLite file, for
 * lists of DayPriceInfo rows and of DayPriceOther rows. The nested helper opens the database in
 * its constructor and keeps it in a shared field. Each load method maps every row of its table
 * into an entity, logs the count, then deletes all rows of that table. Call loadDayPriceInfos and
 * loadDayPriceOthers before closeDatabase, because loadDayPriceOthers does not reopen the
 * connection itself.
 */
package com.evnevex.guide.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;
import com.evnevex.tools.Logger2;

import java.util.ArrayList;

public class DayPriceDao {

    /**
     * Never creates or migrates tables: it only reads tables already present in the file and then
     * empties them.
     */
    public static class DayPriceDbHelper extends SQLiteOpenHelper {
        private final static int DATABASE_VERSION = 2;
        /**
         * A database file separate from the hbc.db file that MessageDbHelper opens, so the two
         * helpers share no tables.
         */
        private final static String DATABASE_NAME = "hbc_db.db";
        /**
         * Connection shared by both load methods and closeDatabase; it is set in the constructor
         * and refreshed only by loadDayPriceInfos.
         */
        private SQLiteDatabase database;
        public DayPriceDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            // Opening here runs onCreate when the file is new, and onCreate creates nothing. On a
            // fresh install the tables are then absent, both queries throw, the errors are caught,
            // and both loads return empty lists.
            database = getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {}
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

        public ArrayList<DayPriceInfo> loadDayPriceInfos() {
            ArrayList<DayPriceInfo> dayPriceInfos = new ArrayList<DayPriceInfo>();
            Cursor c = null;
            try {
                // Reacquires the connection, so this method still works after closeDatabase has
                // closed the earlier one.
                database = getWritableDatabase();
                c = database.rawQuery("select * from day_price_info", null);
                // A missing column throws IllegalArgumentException here; the catch then skips the
                // delete and returns an empty list.
                int idIndex = c.getColumnIndexOrThrow("id");
                int guideIdIndex = c.getColumnIndexOrThrow("guideId");
                int orderNoIndex = c.getColumnIndexOrThrow("orderNo");
                int dailyDateIndex = c.getColumnIndexOrThrow("dailyDate");
                int overDistanceIndex = c.getColumnIndexOrThrow("overDistance");
                int unitDistancePriceIndex = c.getColumnIndexOrThrow("unitDistancePrice");
                int overDistancePriceIndex = c.getColumnIndexOrThrow("overDistancePrice");
                int overTimeIndex = c.getColumnIndexOrThrow("overTime");
                int unitTimePriceIndex = c.getColumnIndexOrThrow("unitTimePrice");
                int overTimePriceIndex = c.getColumnIndexOrThrow("overTimePrice");
                int isNightServerIndex = c.getColumnIndexOrThrow("isNightServer");
                int nightFeeIndex = c.getColumnIndexOrThrow("nightFee");
                int applyfeeIndex = c.getColumnIndexOrThrow("applyfee");
                int otherFee1Index = c.getColumnIndexOrThrow("otherFee1");
                while (c.moveToNext()) {
                    DayPriceInfo info = new DayPriceInfo();
                    info.setId(c.getInt(idIndex));
                    info.setGuideId(c.getString(guideIdIndex));
                    info.setOrderNo(c.getString(orderNoIndex));
                    info.setDailyDate(c.getString(dailyDateIndex));
                    info.setOverDistance(c.getInt(overDistanceIndex));
                    info.setUnitDistancePrice(c.getDouble(unitDistancePriceIndex));
                    info.setOverDistancePrice(c.getDouble(overDistancePriceIndex));
                    info.setOverTime(c.getInt(overTimeIndex));
                    info.setUnitTimePrice(c.getDouble(unitTimePriceIndex));
                    info.setOverTimePrice(c.getDouble(overTimePriceIndex));
                    // The flag is stored as an integer: 0 maps to false, and 1 or any other
                    // nonzero value maps to true.
                    info.setNightServer(c.getInt(isNightServerIndex) != 0);
                    info.setNightFee(c.getDouble(nightFeeIndex));
                    info.setApplyfee(c.getDouble(applyfeeIndex));
                    info.setOtherFee1(c.getDouble(otherFee1Index));
                    dayPriceInfos.add(info);
                }
                Logger2.logDebug("old priceInfo count:"+dayPriceInfos.size());
                // A null where clause deletes every row, so a second call finds nothing and
                // returns an empty list. If an exception stops the loop first, the delete is
                // skipped and the rows read so far are still returned.
                int count = database.delete("day_price_info", null, null);
                Logger2.logDebug("delete priceInfo count:"+count);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.logWarn(e.getMessage());
            } finally {
                if (c != null)
                    c.close();
            }
            return dayPriceInfos;
        }

        /**
         * Uses the connection in the field without reopening it. It depends on the constructor or
         * loadDayPriceInfos having left it open; after closeDatabase the query throws, the error
         * is caught, and the list comes back empty.
         */
        public ArrayList<DayPriceOther> loadDayPriceOthers() {
            ArrayList<DayPriceOther> dayPriceOthers = new ArrayList<DayPriceOther>();
            Cursor c = null;
            try {
                c = database.rawQuery("select * from day_price_other", null);
                int idIndex = c.getColumnIndexOrThrow("id");
                int dayPriceIdIndex = c.getColumnIndexOrThrow("day_price_id");
                int nameIndex = c.getColumnIndexOrThrow("day_price_other_name");
                int valueIndex = c.getColumnIndexOrThrow("day_price_other_value");
                while (c.moveToNext()) {
                    DayPriceOther info = new DayPriceOther();
                    info.setId(c.getInt(idIndex));
                    info.setDayPriceId(c.getInt(dayPriceIdIndex));
                    info.setName(c.getString(nameIndex));
                    info.setValue(c.getDouble(valueIndex));
                    dayPriceOthers.add(info);
                }
                Logger2.logDebug("old priceOtherInfo count:"+dayPriceOthers.size());
                // Clears the whole table just after reading it, the same read-once pattern as the
                // price info load.
                int count = database.delete("day_price_other", null, null);
                Logger2.logDebug("delete priceOtherInfo count:"+count);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.logWarn(e.getMessage());
            } finally {
                if (c != null)
                    c.close();
            }
            return dayPriceOthers;
        }

        /**
         * Closes only the connection held in the field; a later loadDayPriceInfos opens a new one.
         */
        public void closeDatabase() {
            if (database != null)
                database.close();
        }
    }
}
