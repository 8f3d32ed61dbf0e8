/*
 * Provides one lazily built Room database for the country, world-city and airport tables, filled
 * from a database file packaged in the app's assets. Callers get it through getInstance and then
 * reach the data through its three DAO accessors.
 */
package com.evnevex.guide.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.AirPortDao;
import app.data.CountryDao;
import app.data.WorldCityDao;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.AirPort;
import com.evnevex.guide.data.entity.Country;
import com.evnevex.guide.data.entity.WorldCity;

/**
 * 用于存放静态/较少变化的数据
 */
@Database(entities = {
        Country.class,
        WorldCity.class,
        AirPort.class
    }
    , version = 1
    , exportSchema = false
)
@TypeConverters(DateConverters.class)
public abstract class StaticDatabase extends RoomDatabase {

    // Double-checked locking: the outer null test skips the lock once the database exists, and the
    // inner test stops two threads that both saw null from building two. createFromAsset copies
    // the packaged file only when none exists on the device.
    public static StaticDatabase getInstance() {
        if(instance == null) {
            synchronized (StaticDatabase.class) {
                if(instance == null) {
                    // The file name is fixed, so every build of the app opens the same on-device
                    // file; renaming it starts again from the packaged copy.
                    instance = Room.databaseBuilder(
                            YDJApplication.instance,
                            StaticDatabase.class,
                            "yg-2019.db")
                            .createFromAsset("yg-2019.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;

    }

    // Volatile so a thread reading it outside the lock sees a fully built database.
    private static volatile StaticDatabase instance;

    public abstract CountryDao getCountryDao();

    public abstract WorldCityDao getWorldCityDao();

    public abstract AirPortDao getAirPortDao();

}
