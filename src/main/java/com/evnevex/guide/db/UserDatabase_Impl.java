package com.evnevex.guide.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import av.f_2;

import app.data.DayPriceInfoDao;
import app.data.DayPriceInfoDaoImpl;
import app.data.DayPriceOtherDao;
import app.data.DayPriceOtherDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation for the user tables; columns here must match DayPriceInfo and DayPriceOther.
 */
public final class UserDatabase_Impl extends UserDatabase {
    private volatile DayPriceInfoDao _dayPriceInfoDao;

    private volatile DayPriceOtherDao _dayPriceOtherDao;

    @Override
    protected aw.d_2 b(DatabaseConfiguration _dbConfig) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_dbConfig, new RoomOpenHelper.Delegate(1) {
            @Override
            public void b(aw.c_2 _db) {
                // Numeric price fields are REAL NOT NULL, so entity fields of primitive type map
                // to them; nullable wrapper types would not pass the check below.
                _db.c("CREATE TABLE IF NOT EXISTS `day_price_info` (`id` INTEGER NOT NULL, `guideId` TEXT, `orderNo` TEXT, `dailyDate` TEXT, `overDistance` INTEGER NOT NULL, `unitDistancePrice` REAL NOT NULL, `overDistancePrice` REAL NOT NULL, `overTime` INTEGER NOT NULL, `unitTimePrice` REAL NOT NULL, `overTimePrice` REAL NOT NULL, `isNightServer` INTEGER NOT NULL, `nightFee` REAL NOT NULL, `applyfee` REAL NOT NULL, `otherFee1` REAL NOT NULL, PRIMARY KEY(`id`))");
                // day_price_id is a plain column with no foreign key, so deleting a price info row
                // leaves its other rows in place.
                _db.c("CREATE TABLE IF NOT EXISTS `day_price_other` (`id` INTEGER NOT NULL, `day_price_id` INTEGER NOT NULL, `day_price_other_name` TEXT, `day_price_other_value` REAL NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must equal the first hash passed after this delegate.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4454e0e30133a164e56ba52f8d6736f0')");
            }

            @Override
            public void a(aw.c_2 _db) {
                _db.c("DROP TABLE IF EXISTS `day_price_info`");
                _db.c("DROP TABLE IF EXISTS `day_price_other`");
            }

            @Override
            protected void d(aw.c_2 _db) {
                if (d != null) {
                    final int _size = d.size();
                    for (int _i = 0; _i < _size; _i++) {
                        d.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(aw.c_2 _db) {
                b = _db;
                UserDatabase_Impl.this.a(_db);
                if (d != null) {
                    final int _size = d.size();
                    for (int _i = 0; _i < _size; _i++) {
                        d.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void f(aw.c_2 _db) {
                av.b_2.a(_db);
            }

            @Override
            protected void e(aw.c_2 _db) {
                // Fourteen columns; only id is in the key, and only the three text columns may be
                // null.
                final HashMap<String, f_2.a_2> _columnsDayPriceInfo = new HashMap<String, f_2.a_2>(14);
                _columnsDayPriceInfo.put("id", new f_2.a_2("id", "INTEGER", true, 1));
                _columnsDayPriceInfo.put("guideId", new f_2.a_2("guideId", "TEXT", false, 0));
                _columnsDayPriceInfo.put("orderNo", new f_2.a_2("orderNo", "TEXT", false, 0));
                _columnsDayPriceInfo.put("dailyDate", new f_2.a_2("dailyDate", "TEXT", false, 0));
                _columnsDayPriceInfo.put("overDistance", new f_2.a_2("overDistance", "INTEGER", true, 0));
                _columnsDayPriceInfo.put("unitDistancePrice", new f_2.a_2("unitDistancePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("overDistancePrice", new f_2.a_2("overDistancePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("overTime", new f_2.a_2("overTime", "INTEGER", true, 0));
                _columnsDayPriceInfo.put("unitTimePrice", new f_2.a_2("unitTimePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("overTimePrice", new f_2.a_2("overTimePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("isNightServer", new f_2.a_2("isNightServer", "INTEGER", true, 0));
                _columnsDayPriceInfo.put("nightFee", new f_2.a_2("nightFee", "REAL", true, 0));
                _columnsDayPriceInfo.put("applyfee", new f_2.a_2("applyfee", "REAL", true, 0));
                _columnsDayPriceInfo.put("otherFee1", new f_2.a_2("otherFee1", "REAL", true, 0));
                final HashSet<f_2.b_2> _foreignKeysDayPriceInfo = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesDayPriceInfo = new HashSet<f_2.d_2>(0);
                final f_2 _infoDayPriceInfo = new f_2("day_price_info", _columnsDayPriceInfo, _foreignKeysDayPriceInfo, _indicesDayPriceInfo);
                final f_2 _existingDayPriceInfo = f_2.a(_db, "day_price_info");
                if (! _infoDayPriceInfo.equals(_existingDayPriceInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle day_price_info(com.evnevex.guide.data.entity.DayPriceInfo).\n"
                            + " Expected:\n" + _infoDayPriceInfo + "\n"
                            + " Found:\n" + _existingDayPriceInfo);
                }
                // Four columns; id is the key and only the name column may be null.
                final HashMap<String, f_2.a_2> _columnsDayPriceOther = new HashMap<String, f_2.a_2>(4);
                _columnsDayPriceOther.put("id", new f_2.a_2("id", "INTEGER", true, 1));
                _columnsDayPriceOther.put("day_price_id", new f_2.a_2("day_price_id", "INTEGER", true, 0));
                _columnsDayPriceOther.put("day_price_other_name", new f_2.a_2("day_price_other_name", "TEXT", false, 0));
                _columnsDayPriceOther.put("day_price_other_value", new f_2.a_2("day_price_other_value", "REAL", true, 0));
                final HashSet<f_2.b_2> _foreignKeysDayPriceOther = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesDayPriceOther = new HashSet<f_2.d_2>(0);
                final f_2 _infoDayPriceOther = new f_2("day_price_other", _columnsDayPriceOther, _foreignKeysDayPriceOther, _indicesDayPriceOther);
                final f_2 _existingDayPriceOther = f_2.a(_db, "day_price_other");
                if (! _infoDayPriceOther.equals(_existingDayPriceOther)) {
                    throw new IllegalStateException("Migration didn't properly handle day_price_other(com.evnevex.guide.data.entity.DayPriceOther).\n"
                            + " Expected:\n" + _infoDayPriceOther + "\n"
                            + " Found:\n" + _existingDayPriceOther);
                }
            }

            // Left empty: nothing runs at this step for this database.
            @Override
            public void g(aw.c_2 _db) {
            }
        }, "4454e0e30133a164e56ba52f8d6736f0", "1d65531a8a48d49c788919902dc1fea5");
        final aw.d_2.b_2 _sqliteConfig = aw.d_2.b_2.a(_dbConfig.b)
                .a(_dbConfig.c)
                .a(_openCallback)
                .a();
        final aw.d_2 _helper = _dbConfig.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are observed for change notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "day_price_info","day_price_other");
    }

    /**
     * Clears both tables in one transaction, then compacts the file outside it.
     */
    @Override
    public void f() {
        super.i();
        final aw.c_2 _db = super.d().b();
        try {
            super.k();
            _db.c("DELETE FROM `day_price_info`");
            _db.c("DELETE FROM `day_price_other`");
            super.o();
        } finally {
            super.l();
            // Closed at once; only the checkpoint side effect is wanted.
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM must not run inside a transaction.
            if (!_db.e()) {
                _db.c("VACUUM");
            }
        }
    }

    /**
     * Created once under this object's lock; later calls read the volatile field without locking.
     */
    @Override
    public DayPriceInfoDao getDayPriceInfoDao() {
        if (_dayPriceInfoDao != null) {
            return _dayPriceInfoDao;
        } else {
            synchronized(this) {
                if(_dayPriceInfoDao == null) {
                    _dayPriceInfoDao = new DayPriceInfoDaoImpl(this);
                }
                return _dayPriceInfoDao;
            }
        }
    }

    @Override
    public DayPriceOtherDao getDayPriceOtherDao() {
        if (_dayPriceOtherDao != null) {
            return _dayPriceOtherDao;
        } else {
            synchronized(this) {
                if(_dayPriceOtherDao == null) {
                    _dayPriceOtherDao = new DayPriceOtherDaoImpl(this);
                }
                return _dayPriceOtherDao;
            }
        }
    }
}
