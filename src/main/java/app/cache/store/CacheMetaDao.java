/*
 * Gives the app one shared access point to the cache table. It turns CacheMetaInfo objects into
 * ContentValues for inserts and updates, reads rows back into new CacheMetaInfo objects, and
 * deletes rows by key, by age or all at once. getInstance opens the writable database once, and
 * every method then uses that same handle. deleteByKey also removes the file of the same name from
 * the internal cache directory.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cache.db.CacheDbHelper;
import app.cache.meta.CacheMetaInfo;
import app.util.FileUtils;
import app.util.Logger2;

import java.io.File;
import java.util.List;

public class CacheMetaDao {

    SQLiteDatabase database;

    private Context context;

    /**
     * getWritableDatabase runs CacheDbHelper.onCreate on first use, so the table exists before any
     * method here runs.
     */
    private CacheMetaDao(Context context) {
        this.database = new CacheDbHelper(context).getWritableDatabase();
        this.context = context;
    }


    private static CacheMetaDao instance;

    /**
     * The Context from the first call is the one kept; Context arguments on later calls are
     * ignored. synchronized keeps two first callers from building two instances.
     */
    public static synchronized CacheMetaDao getInstance(Context context) {
        if (instance == null) {
            instance = new CacheMetaDao(context);
        }
        return instance;
    }

    /**
     * 插入数据到数据库中
     *
     * @param cacheMetaInfo
     * @return
     */
    public long insert(CacheMetaInfo cacheMetaInfo) {
        Logger2.logDebug("insert metaInfo key:" + cacheMetaInfo.getKey());
        // With CONFLICT_IGNORE, a key that is already present leaves the existing row unchanged
        // instead of raising an error; use update to change that row.
        return database.insertWithOnConflict(CacheDbHelper.TABLE_NAME, null, toContentValues(cacheMetaInfo), SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * 更新数据
     *
     * @param cacheMetaInfo
     * @return
     */
    public long update(CacheMetaInfo cacheMetaInfo) {
        Logger2.logDebug("update metaInfo key:" + cacheMetaInfo.getKey());
        // Matches on the unique key and rewrites every column set by toContentValues, so the
        // returned count is 0 or 1.
        return database.updateWithOnConflict(CacheDbHelper.TABLE_NAME, toContentValues(cacheMetaInfo), CacheDbHelper.COLUMN_KEY + "=?", new String[]{cacheMetaInfo.getKey()}, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * 根据键删除缓存文件
     *
     * @param key
     * @return
     */
    public long deleteByKey(String key) {
        Logger2.logDebug("delete metaInfo key:" + key);
        long result = database.delete(CacheDbHelper.TABLE_NAME, CacheDbHelper.COLUMN_KEY + " =? ", new String[]{key});
        // The file is removed only when a row was deleted, so a key with no row leaves any file of
        // that name in place.
        if (result > 0) {
            File dataFile = new File(FileUtils.getInternalCacheDirPath(context), key);
            if (dataFile.exists()) {
                dataFile.delete();
            }
        }

        return result;
    }

    /**
     * 根据时间删除大量数据
     *
     * @param lastVisitTime 文件最后访问时间（删除早于该时间的所有文件）
     * @return
     */
    public long deleteByLastVisitTime(long lastVisitTime) {
        Logger2.logDebug("delete metaInfo by last visit time");
        // Strictly earlier: a row whose last visit equals the argument stays. For example, passing
        // the current time minus 86400000 removes rows not visited in the last day. Unlike
        // deleteByKey, no files are deleted here.
        return database.delete(CacheDbHelper.TABLE_NAME, CacheDbHelper.COLUMN_LAST_VISIT_TIME + " < ? ", new String[]{String.valueOf(lastVisitTime)});
    }


    /**
     * 批量插入
     *
     * @param cacheMetaInfoList
     */
    public void insertAll(List<CacheMetaInfo> cacheMetaInfoList) {
        // Null or empty lists return before any transaction is opened.
        if (cacheMetaInfoList == null || cacheMetaInfoList.size() == 0) {
            return;
        }
        // One transaction for the whole batch gives a single commit instead of one per row;
        // duplicate keys are skipped by CONFLICT_IGNORE.
        database.beginTransaction();
        for (CacheMetaInfo cacheMetaInfo : cacheMetaInfoList) {
            database.insertWithOnConflict(CacheDbHelper.TABLE_NAME, null, toContentValues(cacheMetaInfo), SQLiteDatabase.CONFLICT_IGNORE);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * 根据键值查询缓存元信息
     *
     * @param key
     * @return
     */
    public CacheMetaInfo queryByKey(String key) {
        Logger2.logDebug("select meta info by key:" + key);
        Cursor cursor = null;
        CacheMetaInfo cacheMetaInfo = null;
        try {
            cursor = database.rawQuery("select * from " + CacheDbHelper.TABLE_NAME + " where " + CacheDbHelper.COLUMN_KEY + " =? ", new String[]{key});
            if (cursor != null) {
                // Since _key is unique, the loop runs at most once; with no match the result stays
                // null.
                while (cursor.moveToNext()) {
                    cacheMetaInfo = new CacheMetaInfo();
                    cacheMetaInfo.setKey(cursor.getString(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_KEY)));
                    cacheMetaInfo.setData(cursor.getBlob(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_DATA)));
                    cacheMetaInfo.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_SIZE)));
                    cacheMetaInfo.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_CREATE_TIME)));
                    cacheMetaInfo.setLastVisitTime(cursor.getLong(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_LAST_VISIT_TIME)));
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so callers see null when the failure came before
            // any row was read.
            Logger2.logDebug("查找数据异常", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return cacheMetaInfo;
    }

    /**
     * 根据键值查询缓存元信息（刷新文件最后访问时间）
     *
     * @param key
     * @return
     */
    public CacheMetaInfo queryAndTouch(String key) {
        Logger2.logDebug("select meta info by key:" + key);
        Cursor cursor = null;
        CacheMetaInfo cacheMetaInfo = null;
        // The read and the update share this transaction, so the new visit time is committed only
        // together with a successful read.
        database.beginTransaction();
        try {
            cursor = database.rawQuery("select * from " + CacheDbHelper.TABLE_NAME + " where " + CacheDbHelper.COLUMN_KEY + " =? ", new String[]{key});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    cacheMetaInfo = new CacheMetaInfo();
                    cacheMetaInfo.setKey(cursor.getString(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_KEY)));
                    cacheMetaInfo.setData(cursor.getBlob(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_DATA)));
                    cacheMetaInfo.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_SIZE)));
                    cacheMetaInfo.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_CREATE_TIME)));
                    cacheMetaInfo.setLastVisitTime(cursor.getLong(cursor.getColumnIndexOrThrow(CacheDbHelper.COLUMN_LAST_VISIT_TIME)));
                }
            }
        } catch (Exception e) {
            Logger2.logDebug("查找数据异常", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // This runs in finally, so the touch happens even after a caught exception, as long as
            // a row had been read.
            if (cacheMetaInfo != null) {
                cacheMetaInfo.setLastVisitTime(System.currentTimeMillis());
                // update returns the matched row count; committing only on exactly 1 means
                // endTransaction rolls back in any other case.
                if (update(cacheMetaInfo) == 1) {
                    database.setTransactionSuccessful();
                }
            }
            database.endTransaction();
        }
        // When a row was found, the returned object already holds the new visit time, whether or
        // not the update was committed.
        return cacheMetaInfo;
    }


    /**
     * 删除所有数据
     */
    public long deleteAll() {
        Logger2.logDebug("delete all metaInfo!");
        // A null where clause deletes every row and returns the number removed; files in the cache
        // directory are left alone.
        return database.delete(CacheDbHelper.TABLE_NAME, null, null);
    }

    /**
     * 元数据转为DB内容
     *
     * @param cacheMetaInfo
     * @return
     */
    private ContentValues toContentValues(CacheMetaInfo cacheMetaInfo) {
        // Extras is never put, and size comes from the object rather than from the length of data.
        ContentValues values = new ContentValues();
        values.put(CacheDbHelper.COLUMN_KEY, cacheMetaInfo.getKey());
        values.put(CacheDbHelper.COLUMN_DATA, cacheMetaInfo.getData());
        values.put(CacheDbHelper.COLUMN_CREATE_TIME, cacheMetaInfo.getCreateTime());
        values.put(CacheDbHelper.COLUMN_LAST_VISIT_TIME, cacheMetaInfo.getLastVisitTime());
        values.put(CacheDbHelper.COLUMN_SIZE, cacheMetaInfo.getSize());
        return values;
    }


    /**
     * 判断文件是否存在
     *
     * @param fileKey
     * @return
     */
    public boolean exists(String fileKey) {
        Cursor cursor = null;
        try {
            long count = 0;
            // count() always yields one row, so moveToFirst succeeds and column 0 holds 0 or 1 for
            // a unique key.
            cursor = database.rawQuery("select  count(" + CacheDbHelper.COLUMN_KEY + ") from " + CacheDbHelper.TABLE_NAME + " where " + CacheDbHelper.COLUMN_KEY + " =? ", new String[]{fileKey});
            if (cursor != null) {
                cursor.moveToFirst();
                count = cursor.getLong(0);
            }
            return count > 0;
        } catch (Exception e) {
            Logger2.logDebug("查找数据异常", e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
