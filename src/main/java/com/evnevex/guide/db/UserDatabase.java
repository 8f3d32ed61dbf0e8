/*
 * Provides one lazily built Room database, stored as hbc_user.db, for day-price records and their
 * extra fee rows, and when the instance is first built copies any records found by the older
 * DayPriceDao helper into it. Access goes through getInstance and then the two DAO accessors.
 */
package com.evnevex.guide.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.DayPriceInfoDao;
import app.data.DayPriceOtherDao;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;
import com.evnevex.tools.Logger2;

import java.util.List;

@Database(entities = {
        DayPriceInfo.class,
        DayPriceOther.class
    }
    , version = 1
    , exportSchema = false
)
@TypeConverters(DateConverters.class)
public abstract class UserDatabase extends RoomDatabase {

    private static volatile UserDatabase instance;

    /**
     * 数据库文件名
     */
    private static final String DB_NAME = "hbc_user.db";

    // Same double-checked locking as StaticDatabase, but with no packaged asset: Room creates the
    // file empty, and main-thread queries are permitted.
    public static UserDatabase getInstance() {
        if(instance == null) {
            synchronized (UserDatabase.class) {
                if(instance == null) {
                    instance = Room.databaseBuilder(
                            YDJApplication.instance,
                            UserDatabase.class,
                            DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                    // Called after instance is assigned, so the getInstance calls inside the
                    // migration return this database without rebuilding it; the same thread simply
                    // re-enters the class lock.
                    migrateLegacyData();
                }
            }
        }
        return instance;

    }

    /**
     * 迁移之前的数据到新数据库（使用Room）
     */
    private static void migrateLegacyData() {
        // Any failure while reading the old store or inserting is logged as a warning and dropped,
        // so getInstance still returns the database.
        try {
            DayPriceDao.DayPriceDbHelper dbHelper = new DayPriceDao.DayPriceDbHelper(YDJApplication.instance);
            List<DayPriceInfo> dayPriceInfos = dbHelper.loadDayPriceInfos();
            // Fee rows are loaded only when at least one day-price row exists; otherwise nothing
            // is inserted.
            if (dayPriceInfos != null && dayPriceInfos.size() > 0) {
                UserDatabase.getInstance().getDayPriceInfoDao().insertAll(dayPriceInfos.toArray(new DayPriceInfo[dayPriceInfos.size()]));
                List<DayPriceOther> dayPriceOthers = dbHelper.loadDayPriceOthers();
                if (dayPriceOthers != null && dayPriceInfos.size() > 0) {
                    UserDatabase.getInstance().getDayPriceOtherDao().insert(dayPriceOthers.toArray(new DayPriceOther[dayPriceOthers.size()]));
                }
            }
            dbHelper.closeDatabase();
        } catch (Exception e) {
            Logger2.logWarn(e.getMessage());
        }
    }

    public abstract DayPriceInfoDao getDayPriceInfoDao();

    public abstract DayPriceOtherDao getDayPriceOtherDao();

}
