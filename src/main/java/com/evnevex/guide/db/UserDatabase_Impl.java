/*
 * Implements UserDatabase for the day_price_info and day_price_other tables. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates both tables, drops them, registers opened
 * connections with the invalidation tracker and checks their schema after a migration.
 * createInvalidationTracker and clearAllTables act on the same two tables, and the DAO getters
 * cache one DAO each. Table and column definitions appear in several methods and must be changed
 * together.
 */
package com.evnevex.guide.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.DayPriceInfoDao;
import app.data.DayPriceInfoDaoImpl;
import app.data.DayPriceOtherDao;
import app.data.DayPriceOtherDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Lazily created DAOs; volatile so the lock-free first check in each getter sees a complete
     * object.
     */
    private volatile DayPriceInfoDao _dayPriceInfoDao;

    private volatile DayPriceOtherDao _dayPriceOtherDao;

    /**
     * Wraps the delegate in a RoomOpenHelper with this schema's identity and legacy hashes, then
     * asks the configured factory for the open helper under the builder's database name.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _dbConfig) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_dbConfig, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The price and fee columns are REAL NOT NULL, overDistance, overTime and
                // isNightServer are INTEGER NOT NULL, and only guideId, orderNo and dailyDate are
                // nullable TEXT, so dailyDate is stored as text rather than through
                // DateConverters.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `day_price_info` (`id` INTEGER NOT NULL, `guideId` TEXT, `orderNo` TEXT, `dailyDate` TEXT, `overDistance` INTEGER NOT NULL, `unitDistancePrice` REAL NOT NULL, `overDistancePrice` REAL NOT NULL, `overTime` INTEGER NOT NULL, `unitTimePrice` REAL NOT NULL, `overTimePrice` REAL NOT NULL, `isNightServer` INTEGER NOT NULL, `nightFee` REAL NOT NULL, `applyfee` REAL NOT NULL, `otherFee1` REAL NOT NULL, PRIMARY KEY(`id`))");
                // day_price_id has no foreign key or index, so the database itself does not tie
                // these rows to day_price_info or remove them along with it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `day_price_other` (`id` INTEGER NOT NULL, `day_price_id` INTEGER NOT NULL, `day_price_other_name` TEXT, `day_price_other_value` REAL NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash in the single master-table row, replacing any
                // older value.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4454e0e30133a164e56ba52f8d6736f0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables; the master table stays and its row is
                // rewritten when the tables are recreated.
                _db.execSQL("DROP TABLE IF EXISTS `day_price_info`");
                _db.execSQL("DROP TABLE IF EXISTS `day_price_other`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection and initializes invalidation tracking before user
                // callbacks see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected layout of each table and compares it with the file's actual
                // layout after a migration. For example (overDistance, INTEGER, true, 0) requires
                // a NOT NULL integer column outside the primary key, and id with position 1 is the
                // sole key column.
                final HashMap<String, TableInfo.Column> _columnsDayPriceInfo = new HashMap<String, TableInfo.Column>(14);
                _columnsDayPriceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsDayPriceInfo.put("guideId", new TableInfo.Column("guideId", "TEXT", false, 0));
                _columnsDayPriceInfo.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0));
                _columnsDayPriceInfo.put("dailyDate", new TableInfo.Column("dailyDate", "TEXT", false, 0));
                _columnsDayPriceInfo.put("overDistance", new TableInfo.Column("overDistance", "INTEGER", true, 0));
                _columnsDayPriceInfo.put("unitDistancePrice", new TableInfo.Column("unitDistancePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("overDistancePrice", new TableInfo.Column("overDistancePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("overTime", new TableInfo.Column("overTime", "INTEGER", true, 0));
                _columnsDayPriceInfo.put("unitTimePrice", new TableInfo.Column("unitTimePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("overTimePrice", new TableInfo.Column("overTimePrice", "REAL", true, 0));
                _columnsDayPriceInfo.put("isNightServer", new TableInfo.Column("isNightServer", "INTEGER", true, 0));
                _columnsDayPriceInfo.put("nightFee", new TableInfo.Column("nightFee", "REAL", true, 0));
                _columnsDayPriceInfo.put("applyfee", new TableInfo.Column("applyfee", "REAL", true, 0));
                _columnsDayPriceInfo.put("otherFee1", new TableInfo.Column("otherFee1", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayPriceInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayPriceInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayPriceInfo = new TableInfo("day_price_info", _columnsDayPriceInfo, _foreignKeysDayPriceInfo, _indicesDayPriceInfo);
                final TableInfo _existingDayPriceInfo = TableInfo.read(_db, "day_price_info");
                // A mismatch aborts opening with both layouts in the message, instead of letting
                // DAOs run against the wrong columns.
                if (! _infoDayPriceInfo.equals(_existingDayPriceInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle day_price_info(com.evnevex.guide.data.entity.DayPriceInfo).\n"
                            + " Expected:\n" + _infoDayPriceInfo + "\n"
                            + " Found:\n" + _existingDayPriceInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsDayPriceOther = new HashMap<String, TableInfo.Column>(4);
                _columnsDayPriceOther.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // The foreign-key and index sets below are empty, so an index or foreign key
                // present on day_price_other in the file would also fail the comparison.
                _columnsDayPriceOther.put("day_price_id", new TableInfo.Column("day_price_id", "INTEGER", true, 0));
                _columnsDayPriceOther.put("day_price_other_name", new TableInfo.Column("day_price_other_name", "TEXT", false, 0));
                _columnsDayPriceOther.put("day_price_other_value", new TableInfo.Column("day_price_other_value", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDayPriceOther = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDayPriceOther = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDayPriceOther = new TableInfo("day_price_other", _columnsDayPriceOther, _foreignKeysDayPriceOther, _indicesDayPriceOther);
                final TableInfo _existingDayPriceOther = TableInfo.read(_db, "day_price_other");
                if (! _infoDayPriceOther.equals(_existingDayPriceOther)) {
                    throw new IllegalStateException("Migration didn't properly handle day_price_other(com.evnevex.guide.data.entity.DayPriceOther).\n"
                            + " Expected:\n" + _infoDayPriceOther + "\n"
                            + " Found:\n" + _existingDayPriceOther);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "4454e0e30133a164e56ba52f8d6736f0", "1d65531a8a48d49c788919902dc1fea5");
        // Name and callback come from this database's configuration; the callback is how
        // createAllTables and the checks above are reached.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_dbConfig.context)
                .name(_dbConfig.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = _dbConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are observed; there are no full-text shadow tables or views to
        // map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "day_price_info","day_price_other");
    }

    @Override
    public void clearAllTables() {
        // Subject to Room's main-thread check, which allowMainThreadQueries on the builder
        // relaxes.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together, or roll back together in the finally block.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `day_price_info`");
            _db.execSQL("DELETE FROM `day_price_other`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the write-ahead log and then vacuums to reclaim the freed pages, but
            // only when no enclosing transaction remains open, since SQLite cannot VACUUM inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DayPriceInfoDao getDayPriceInfoDao() {
        // Returns the cached DAO without locking when present; otherwise builds it under this
        // object's lock, rechecking so two racing first calls still share one DAO.
        // getDayPriceOtherDao repeats this pattern.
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
