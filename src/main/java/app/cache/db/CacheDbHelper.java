/*
 * Opens the app's SQLite database through SQLiteOpenHelper and builds the one cache table that the
 * DAO reads and writes. On first open, onCreate runs a CREATE TABLE statement assembled from the
 * column constants, so these constants and the DAO's column lookups must stay in step. Later opens
 * with a higher version go to onUpgrade, which only logs.
 */
package app.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.Logger2;

/**
 * 数据库帮助类（数据库版本、数据库名称、表名称等等）
 */
public class  CacheDbHelper extends SQLiteOpenHelper {

    /**
     * 当前 数据库的版本
     */
    public static final int DB_VERSION = 1;
    /**
     * 数据库名
     */
    public static final String DB_NAME = "cclx_cache_db";
    /**
     * 缓存文件简略信息表
     */
    public static final String TABLE_NAME = "cache_meta_info";
    private static final String COLUMN_ID = "_id";
    /**
     * The schema declares this column NOT NULL UNIQUE, so each key maps to at most one row, and
     * inserts using CONFLICT_IGNORE skip a repeated key.
     */
    public static final String COLUMN_KEY = "_key";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_LAST_VISIT_TIME = "last_visit_time";
    /**
     * The DAO's toContentValues does not put this column, so rows written through it keep the NULL
     * default.
     */
    public static final String COLUMN_EXTRAS = "extras";

    public CacheDbHelper(Context context) {
        // SQLiteOpenHelper opens lazily: the database file is created and onCreate runs on the
        // first getWritableDatabase call, not here.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 创建 表
     *
     * @param sqLiteDatabase
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createMetaInfoTable(sqLiteDatabase);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only logs; tables created under an earlier version are kept as they are.
        Logger2.logDebug("database update!");
    }

    /**
     * 创建缓存表
     *
     * @param sqLiteDatabase
     */
    private void createMetaInfoTable(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS makes a repeat call harmless when the table is already there; _id is an
        // auto-increment key, while lookups elsewhere go by _key.
        String sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME)
                .append(" (  ")
                .append(COLUMN_ID)
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT,  ")
                .append(COLUMN_KEY)
                .append(" TEXT  NOT NULL UNIQUE ,  ")
                .append(COLUMN_SIZE)
                .append(" LONG DEFAULT NULL,  ")
                .append(COLUMN_DATA)
                .append(" BOLD DEFAULT NULL,  ")
                .append(COLUMN_CREATE_TIME)
                .append(" LONG DEFAULT NULL,  ")
                .append(COLUMN_LAST_VISIT_TIME)
                .append(" LONG DEFAULT NULL,  ")
                .append(COLUMN_EXTRAS)
                .append(" TEXT DEFAULT NULL)")
                .toString();
        Logger2.logDebug(new StringBuilder("create metaInfo table sql:")
                .append(sql)
                .toString());
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * 创建搜索索引
     *
     * @param sqLiteDatabase
     */
    private void createSearchIndex(SQLiteDatabase sqLiteDatabase) {
        // A plain CREATE INDEX, without IF NOT EXISTS, fails if an index of this name already
        // exists.
        String sql = new StringBuilder("CREATE INDEX search_metaInfo_index ON ")
                .append(TABLE_NAME)
                .append(" (")
                .append(COLUMN_KEY)
                .append(", ")
                .append(COLUMN_LAST_VISIT_TIME)
                .append(");")
                .toString();
        Logger2.logDebug(new StringBuilder("create search metaInfo index sql:")
                .append(sql)
                .toString());
        sqLiteDatabase.execSQL(sql);
    }
}
