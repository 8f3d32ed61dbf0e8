/*
 * Implements StaticDatabase on Room's open-helper machinery for three tables: country, city_world
 * and airport. createOpenHelper wires a RoomOpenHelper delegate that creates the tables, drops
 * them, hands opened connections to the invalidation tracker and checks the schema after a
 * migration. createInvalidationTracker lists the same three tables so observers learn of writes,
 * and clearAllTables empties them in one transaction. The DAO getters lazily build one DAO per
 * database object. Table names, column lists and hashes appear in several methods and must stay
 * consistent across them.
 */
package com.evnevex.guide.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.AirPortDao;
import app.data.AirPortDaoImpl;
import app.data.CountryDao;
import app.data.CountryDaoImpl;
import app.data.WorldCityDao;
import app.data.WorldCityDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class StaticDatabase_Impl extends StaticDatabase {
    /**
     * Cached DAO instances, null until first requested; volatile so the unlocked read in each
     * getter sees a fully constructed object.
     */
    private volatile CountryDao _countryDao;

    private volatile WorldCityDao _worldCityDao;

    private volatile AirPortDao _airPortDao;

    /**
     * Builds the SQLite open helper: the delegate below supplies table creation, dropping, open
     * handling and schema checks, and the two trailing strings are the identity and legacy hashes
     * that RoomOpenHelper compares with the one stored in the file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _dbConfig) {
        // The version 1 passed here matches the version declared on StaticDatabase, and the two
        // change together when the schema changes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_dbConfig, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS leaves a table that already exists untouched; only country_id is
                // NOT NULL, and it is the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`country_id` INTEGER NOT NULL, `cn_name` TEXT, `en_name` TEXT, `initial` TEXT, `area_code` TEXT, PRIMARY KEY(`country_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `city_world` (`city_id` INTEGER NOT NULL, `cn_name` TEXT, `area_code` TEXT, `initial` TEXT, `en_name` TEXT, `location` TEXT, `place_name` TEXT, `childseat_switch` TEXT, `group_id` TEXT, `is_daily` TEXT, `is_single` TEXT, `is_city_code` TEXT, `is_hot` TEXT, `hot_weight` TEXT, `daily_tip` TEXT, `guide_count` TEXT, `has_airport` TEXT, `neighbour_tip` TEXT, `is_passcity_hot` TEXT, `passcity_hot_weight` TEXT, `place_id` TEXT, `has_goods` TEXT, PRIMARY KEY(`city_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `airport` (`airport_id` INTEGER NOT NULL, `airport_name` TEXT, `area_code` TEXT, `city_initial` TEXT, `city_id` INTEGER NOT NULL, `city_name` TEXT, `airport_location` TEXT, `place_name` TEXT, `airport_code` TEXT, `childseat_switch` INTEGER NOT NULL, `banner_switch` INTEGER NOT NULL, `landing_visa_switch` INTEGER NOT NULL, `is_hot` INTEGER NOT NULL, `hot_weight` INTEGER NOT NULL, PRIMARY KEY(`airport_id`))");
                // room_master_table keeps a single row holding the schema identity hash; INSERT OR
                // REPLACE overwrites that row rather than adding a second, so later opens compare
                // against the current hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dda498edb4928990556d55eeb0a078f1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the three entity tables but leaves room_master_table in place; the INSERT
                // OR REPLACE in createAllTables overwrites its row.
                _db.execSQL("DROP TABLE IF EXISTS `country`");
                _db.execSQL("DROP TABLE IF EXISTS `city_world`");
                _db.execSQL("DROP TABLE IF EXISTS `airport`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation to each registered callback in list order; the null check
                // covers a builder with no callbacks added.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and the invalidation tracker set up before callbacks
                // run, so a callback that queries or observes tables finds the database ready.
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
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // After a migration, rebuilds the expected shape of each table and compares it
                // with what the file holds. Each Column takes name, type, not-null flag and
                // primary-key position: (country_id, INTEGER, true, 1) is a NOT NULL first key
                // column, while (cn_name, TEXT, false, 0) is nullable and outside the key. The map
                // capacities are the column counts.
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(5);
                _columnsCountry.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 1));
                _columnsCountry.put("cn_name", new TableInfo.Column("cn_name", "TEXT", false, 0));
                _columnsCountry.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0));
                _columnsCountry.put("initial", new TableInfo.Column("initial", "TEXT", false, 0));
                _columnsCountry.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0));
                // Empty sets: the country table must have no foreign keys and no indices to match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(_db, "country");
                // Any difference in columns, types, nullability, key position, foreign keys or
                // indices fails the open with an IllegalStateException listing both shapes.
                if (! _infoCountry.equals(_existingCountry)) {
                    throw new IllegalStateException("Migration didn't properly handle country(com.evnevex.guide.data.entity.Country).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                // city_world expects 22 columns: city_id as the INTEGER NOT NULL key and all 21
                // others as nullable TEXT, including flags and weights such as is_hot and
                // hot_weight.
                final HashMap<String, TableInfo.Column> _columnsCityWorld = new HashMap<String, TableInfo.Column>(22);
                _columnsCityWorld.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 1));
                _columnsCityWorld.put("cn_name", new TableInfo.Column("cn_name", "TEXT", false, 0));
                _columnsCityWorld.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0));
                _columnsCityWorld.put("initial", new TableInfo.Column("initial", "TEXT", false, 0));
                _columnsCityWorld.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0));
                _columnsCityWorld.put("location", new TableInfo.Column("location", "TEXT", false, 0));
                _columnsCityWorld.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0));
                _columnsCityWorld.put("childseat_switch", new TableInfo.Column("childseat_switch", "TEXT", false, 0));
                _columnsCityWorld.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
                _columnsCityWorld.put("is_daily", new TableInfo.Column("is_daily", "TEXT", false, 0));
                _columnsCityWorld.put("is_single", new TableInfo.Column("is_single", "TEXT", false, 0));
                _columnsCityWorld.put("is_city_code", new TableInfo.Column("is_city_code", "TEXT", false, 0));
                _columnsCityWorld.put("is_hot", new TableInfo.Column("is_hot", "TEXT", false, 0));
                _columnsCityWorld.put("hot_weight", new TableInfo.Column("hot_weight", "TEXT", false, 0));
                _columnsCityWorld.put("daily_tip", new TableInfo.Column("daily_tip", "TEXT", false, 0));
                _columnsCityWorld.put("guide_count", new TableInfo.Column("guide_count", "TEXT", false, 0));
                _columnsCityWorld.put("has_airport", new TableInfo.Column("has_airport", "TEXT", false, 0));
                _columnsCityWorld.put("neighbour_tip", new TableInfo.Column("neighbour_tip", "TEXT", false, 0));
                _columnsCityWorld.put("is_passcity_hot", new TableInfo.Column("is_passcity_hot", "TEXT", false, 0));
                _columnsCityWorld.put("passcity_hot_weight", new TableInfo.Column("passcity_hot_weight", "TEXT", false, 0));
                _columnsCityWorld.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0));
                _columnsCityWorld.put("has_goods", new TableInfo.Column("has_goods", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCityWorld = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCityWorld = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCityWorld = new TableInfo("city_world", _columnsCityWorld, _foreignKeysCityWorld, _indicesCityWorld);
                final TableInfo _existingCityWorld = TableInfo.read(_db, "city_world");
                if (! _infoCityWorld.equals(_existingCityWorld)) {
                    throw new IllegalStateException("Migration didn't properly handle city_world(com.evnevex.guide.data.entity.WorldCity).\n"
                            + " Expected:\n" + _infoCityWorld + "\n"
                            + " Found:\n" + _existingCityWorld);
                }
                // Unlike city_world, airport declares city_id, the switch columns, is_hot and
                // hot_weight as INTEGER NOT NULL, so the file must declare them the same way to
                // pass; only the name, code and location columns are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(14);
                _columnsAirport.put("airport_id", new TableInfo.Column("airport_id", "INTEGER", true, 1));
                _columnsAirport.put("airport_name", new TableInfo.Column("airport_name", "TEXT", false, 0));
                _columnsAirport.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0));
                _columnsAirport.put("city_initial", new TableInfo.Column("city_initial", "TEXT", false, 0));
                _columnsAirport.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0));
                _columnsAirport.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0));
                _columnsAirport.put("airport_location", new TableInfo.Column("airport_location", "TEXT", false, 0));
                _columnsAirport.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0));
                _columnsAirport.put("airport_code", new TableInfo.Column("airport_code", "TEXT", false, 0));
                _columnsAirport.put("childseat_switch", new TableInfo.Column("childseat_switch", "INTEGER", true, 0));
                _columnsAirport.put("banner_switch", new TableInfo.Column("banner_switch", "INTEGER", true, 0));
                _columnsAirport.put("landing_visa_switch", new TableInfo.Column("landing_visa_switch", "INTEGER", true, 0));
                _columnsAirport.put("is_hot", new TableInfo.Column("is_hot", "INTEGER", true, 0));
                _columnsAirport.put("hot_weight", new TableInfo.Column("hot_weight", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAirport = new TableInfo("airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
                final TableInfo _existingAirport = TableInfo.read(_db, "airport");
                if (! _infoAirport.equals(_existingAirport)) {
                    throw new IllegalStateException("Migration didn't properly handle airport(com.evnevex.guide.data.bean.AirPort).\n"
                            + " Expected:\n" + _infoAirport + "\n"
                            + " Found:\n" + _existingAirport);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "dda498edb4928990556d55eeb0a078f1", "a72a7542d1bf669f8be1ea49658ddfc6");
        // The helper configuration carries the database name from the builder configuration and
        // the RoomOpenHelper as its callback, which is how the delegate methods above get invoked.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_dbConfig.context)
                .name(_dbConfig.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder configuration, so whichever SQLite backend was
        // configured produces the helper.
        final SupportSQLiteOpenHelper _helper = _dbConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so only writes to the three named tables notify
        // observers; a new entity table has to be added to this list to be observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country","city_world","airport");
    }

    @Override
    public void clearAllTables() {
        // Applies Room's main-thread check, which the builder's allowMainThreadQueries setting
        // relaxes.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs share one transaction: if one fails, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `country`");
            _db.execSQL("DELETE FROM `city_world`");
            _db.execSQL("DELETE FROM `airport`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL write-ahead-log checkpoint writes the deletions back into the main file and
            // VACUUM then shrinks it; VACUUM is skipped while an outer transaction is still open
            // because SQLite refuses it inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CountryDao getCountryDao() {
        // Double-checked lazy creation on this database object's lock: the first call builds the
        // DAO, later calls return the cached one without locking, and concurrent first calls still
        // share one instance. The other two getters follow the same pattern.
        if (_countryDao != null) {
            return _countryDao;
        } else {
            synchronized(this) {
                if(_countryDao == null) {
                    _countryDao = new CountryDaoImpl(this);
                }
                return _countryDao;
            }
        }
    }

    @Override
    public WorldCityDao getWorldCityDao() {
        if (_worldCityDao != null) {
            return _worldCityDao;
        } else {
            synchronized(this) {
                if(_worldCityDao == null) {
                    _worldCityDao = new WorldCityDaoImpl(this);
                }
                return _worldCityDao;
            }
        }
    }

    @Override
    public AirPortDao getAirPortDao() {
        if (_airPortDao != null) {
            return _airPortDao;
        } else {
            synchronized(this) {
                if(_airPortDao == null) {
                    _airPortDao = new AirPortDaoImpl(this);
                }
                return _airPortDao;
            }
        }
    }
}
