/*
 * Stores and reads day_price_info rows as DayPriceInfo objects through one RoomDatabase. Writes go
 * through two adapters built once in the constructor, an insert adapter and an update adapter
 * keyed on id. Each public write wraps its adapter call in its own transaction, so a failure rolls
 * it back. Reads bind string or int arguments into a pooled RoomSQLiteQuery, map all fourteen
 * columns by name onto a new DayPriceInfo, and free the cursor and statement in finally. The list
 * finder returns every match, while the three single-row finders take the first row of a limit 1
 * query or return null.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evnevex.guide.data.entity.DayPriceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write opens its own transaction, so two calls such as insert then update commit separately
 * unless the caller already holds an outer transaction on the same database.
 */
public final class DayPriceInfoDaoImpl implements DayPriceInfoDao {
    /**
     * Shared by both adapters and every query; all transactions and cursors come from this handle.
     */
    private final RoomDatabase db;

    /**
     * Used by insert and insertAll; its SQL maps an id of 0 to NULL.
     */
    private final EntityInsertionAdapter<DayPriceInfo> insertAdapter;

    /**
     * Used only by update, which matches the row by id.
     */
    private final EntityDeletionOrUpdateAdapter<DayPriceInfo> updateAdapter;

    public DayPriceInfoDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // Both adapters are created once here and reused by every later call.
        this.insertAdapter = new EntityInsertionAdapter<DayPriceInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid: an
                // object with id 0 gets a new id, while id 7 is written as 7. OR ABORT makes a
                // conflicting insert throw rather than replace the existing row.
                return "INSERT OR ABORT INTO `day_price_info`(`id`,`guideId`,`orderNo`,`dailyDate`,`overDistance`,`unitDistancePrice`,`overDistancePrice`,`overTime`,`unitTimePrice`,`overTimePrice`,`isNightServer`,`nightFee`,`applyfee`,`otherFee1`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter numbers follow the column list in createQuery. Adding a column means
            // adding it in that SQL, in this bind, in the update adapter and in all four readers.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DayPriceInfo value) {
                // The raw id is bound unchanged; the nullif in the SQL decides whether SQLite
                // assigns it.
                stmt.bindLong(1, value.getId());
                // Text fields are bound as NULL when unset, because bindString rejects a null
                // value.
                if (value.getGuideId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGuideId());
                }
                if (value.getOrderNo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderNo());
                }
                if (value.getDailyDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDailyDate());
                }
                // overDistance and overTime are bound as integers; the prices and fees around them
                // are bound as doubles.
                stmt.bindLong(5, value.getOverDistance());
                stmt.bindDouble(6, value.getUnitDistancePrice());
                stmt.bindDouble(7, value.getOverDistancePrice());
                stmt.bindLong(8, value.getOverTime());
                stmt.bindDouble(9, value.getUnitTimePrice());
                stmt.bindDouble(10, value.getOverTimePrice());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn
                // any non-zero value back into true.
                _tmp = value.isNightServer() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindDouble(12, value.getNightFee());
                stmt.bindDouble(13, value.getApplyfee());
                stmt.bindDouble(14, value.getOtherFee1());
            }
        };
        // Update binds the same fourteen values as insert, plus the id a second time for the WHERE
        // clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayPriceInfo>(__db) {
            @Override
            public String createQuery() {
                // SET `id` = ? writes back the same value that WHERE matches, so the row keeps its
                // id. OR ABORT makes a constraint failure throw instead of silently skipping the
                // row.
                return "UPDATE OR ABORT `day_price_info` SET `id` = ?,`guideId` = ?,`orderNo` = ?,`dailyDate` = ?,`overDistance` = ?,`unitDistancePrice` = ?,`overDistancePrice` = ?,`overTime` = ?,`unitTimePrice` = ?,`overTimePrice` = ?,`isNightServer` = ?,`nightFee` = ?,`applyfee` = ?,`otherFee1` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DayPriceInfo value) {
                // Parameters 1 to 14 repeat the insert bind, so a change to one bind must be
                // copied to the other.
                stmt.bindLong(1, value.getId());
                if (value.getGuideId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGuideId());
                }
                if (value.getOrderNo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrderNo());
                }
                if (value.getDailyDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDailyDate());
                }
                stmt.bindLong(5, value.getOverDistance());
                stmt.bindDouble(6, value.getUnitDistancePrice());
                stmt.bindDouble(7, value.getOverDistancePrice());
                stmt.bindLong(8, value.getOverTime());
                stmt.bindDouble(9, value.getUnitTimePrice());
                stmt.bindDouble(10, value.getOverTimePrice());
                final int _tmp;
                _tmp = value.isNightServer() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindDouble(12, value.getNightFee());
                stmt.bindDouble(13, value.getApplyfee());
                stmt.bindDouble(14, value.getOtherFee1());
                // Parameter 15 fills WHERE `id` = ?. An object whose id matches no row changes
                // nothing, and update returns 0.
                stmt.bindLong(15, value.getId());
            }
        };
    }

    /**
     * Returns the rowid of the new row, e.g. the id SQLite picked when the object's id was 0.
     */
    @Override
    public long insert(DayPriceInfo dayPriceInfo) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before any transaction is opened.
        db.assertNotSuspendingTransaction();
        // The try that follows ensures this transaction is ended even if the insert throws.
        db.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(dayPriceInfo);
            // Reached only after the insert returns. If insertAndReturnId throws, this step is
            // skipped and endTransaction rolls the insert back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits when setTransactionSuccessful was reached and rolls back otherwise.
            db.endTransaction();
        }
    }

    /**
     * All rows go in one transaction, so if any insert fails none of the earlier ones in the call
     * stay. An empty array inserts nothing.
     */
    @Override
    public void insertAll(DayPriceInfo... dayPriceInfos) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Unlike insert, no ids come back, so callers must read rows back to learn the ids
            // assigned to objects passed with id 0.
            insertAdapter.insert(dayPriceInfos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns how many rows the UPDATE changed, so 0 tells the caller that no row had the object's
     * id.
     */
    @Override
    public int update(DayPriceInfo dayPriceInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int _total = 0;
            // handle binds the object and runs the UPDATE, returning that statement's changed-row
            // count.
            _total += updateAdapter.handle(dayPriceInfo);
            db.setTransactionSuccessful();
            // The count is returned after the commit is marked; endTransaction in finally then
            // commits.
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every row for the guideId and orderNo pair, one object per row. There is no ORDER
     * BY, so the SQL fixes no order.
     */
    @Override
    public List<DayPriceInfo> findOrderInfos(String guideId, String orderNo) {
        // The upper-case table name still reaches day_price_info because SQLite compares table
        // names without regard to case.
        final String _sql = "Select * from DAY_PRICE_INFO where guideId=? and orderNo=?";
        // Two argument slots, filled in the order the placeholders appear: guideId, then orderNo.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as NULL. guideId=NULL is never true in SQL, so a null guideId
        // or orderNo yields an empty list.
        if (guideId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, guideId);
        }
        _argIndex = 2;
        if (orderNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderNo);
        }
        db.assertNotSuspendingTransaction();
        // The query runs straight on the database, with no transaction around it.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Columns are found by name rather than position, so the column order of Select * does
            // not matter. A missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfDailyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDate");
            final int _cursorIndexOfOverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistance");
            final int _cursorIndexOfUnitDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistancePrice");
            final int _cursorIndexOfOverDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistancePrice");
            final int _cursorIndexOfOverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overTime");
            final int _cursorIndexOfUnitTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTimePrice");
            final int _cursorIndexOfOverTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overTimePrice");
            final int _cursorIndexOfIsNightServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNightServer");
            final int _cursorIndexOfNightFee = CursorUtil.getColumnIndexOrThrow(_cursor, "nightFee");
            final int _cursorIndexOfApplyfee = CursorUtil.getColumnIndexOrThrow(_cursor, "applyfee");
            final int _cursorIndexOfOtherFee1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherFee1");
            // Presized to the cursor's row count; no matches gives an empty list, never null.
            final List<DayPriceInfo> _result = new ArrayList<DayPriceInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and does
            // not run at all on an empty cursor.
            while(_cursor.moveToNext()) {
                final DayPriceInfo _item;
                _item = new DayPriceInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpGuideId;
                // getString returns null for a NULL column, so guideId, orderNo and dailyDate can
                // be null in a result.
                _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
                _item.setGuideId(_tmpGuideId);
                final String _tmpOrderNo;
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                _item.setOrderNo(_tmpOrderNo);
                final String _tmpDailyDate;
                _tmpDailyDate = _cursor.getString(_cursorIndexOfDailyDate);
                _item.setDailyDate(_tmpDailyDate);
                final int _tmpOverDistance;
                _tmpOverDistance = _cursor.getInt(_cursorIndexOfOverDistance);
                _item.setOverDistance(_tmpOverDistance);
                final double _tmpUnitDistancePrice;
                _tmpUnitDistancePrice = _cursor.getDouble(_cursorIndexOfUnitDistancePrice);
                _item.setUnitDistancePrice(_tmpUnitDistancePrice);
                final double _tmpOverDistancePrice;
                _tmpOverDistancePrice = _cursor.getDouble(_cursorIndexOfOverDistancePrice);
                _item.setOverDistancePrice(_tmpOverDistancePrice);
                final int _tmpOverTime;
                _tmpOverTime = _cursor.getInt(_cursorIndexOfOverTime);
                _item.setOverTime(_tmpOverTime);
                final double _tmpUnitTimePrice;
                _tmpUnitTimePrice = _cursor.getDouble(_cursorIndexOfUnitTimePrice);
                _item.setUnitTimePrice(_tmpUnitTimePrice);
                final double _tmpOverTimePrice;
                _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
                _item.setOverTimePrice(_tmpOverTimePrice);
                final boolean _tmpIsNightServer;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNightServer);
                // Any non-zero stored value counts as true: 1 or 2 both give true, and only 0
                // gives false.
                _tmpIsNightServer = _tmp != 0;
                _item.setNightServer(_tmpIsNightServer);
                final double _tmpNightFee;
                _tmpNightFee = _cursor.getDouble(_cursorIndexOfNightFee);
                _item.setNightFee(_tmpNightFee);
                final double _tmpApplyfee;
                _tmpApplyfee = _cursor.getDouble(_cursorIndexOfApplyfee);
                _item.setApplyfee(_tmpApplyfee);
                final double _tmpOtherFee1;
                _tmpOtherFee1 = _cursor.getDouble(_cursorIndexOfOtherFee1);
                _item.setOtherFee1(_tmpOtherFee1);
                _result.add(_item);
            }
            // The list belongs to the caller; the cursor it was built from is closed next.
            return _result;
        } finally {
            // Runs on return and on any exception, closing the cursor before the pooled statement
            // is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter as findOrderInfos but returns a single row, or null when none match.
     */
    @Override
    public DayPriceInfo findOrder(String guideId, String orderNo) {
        // limit 1 with no ORDER BY means that when several rows share the guideId and orderNo, the
        // SQL does not fix which one comes back.
        final String _sql = "Select * from DAY_PRICE_INFO where guideId=? and orderNo=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (guideId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, guideId);
        }
        _argIndex = 2;
        if (orderNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderNo);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfDailyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDate");
            final int _cursorIndexOfOverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistance");
            final int _cursorIndexOfUnitDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistancePrice");
            final int _cursorIndexOfOverDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistancePrice");
            final int _cursorIndexOfOverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overTime");
            final int _cursorIndexOfUnitTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTimePrice");
            final int _cursorIndexOfOverTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overTimePrice");
            final int _cursorIndexOfIsNightServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNightServer");
            final int _cursorIndexOfNightFee = CursorUtil.getColumnIndexOrThrow(_cursor, "nightFee");
            final int _cursorIndexOfApplyfee = CursorUtil.getColumnIndexOrThrow(_cursor, "applyfee");
            final int _cursorIndexOfOtherFee1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherFee1");
            final DayPriceInfo _result;
            // moveToFirst is false on an empty result, which sends the method to the null branch
            // instead of building an object.
            if(_cursor.moveToFirst()) {
                _result = new DayPriceInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpGuideId;
                _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
                _result.setGuideId(_tmpGuideId);
                final String _tmpOrderNo;
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                _result.setOrderNo(_tmpOrderNo);
                final String _tmpDailyDate;
                _tmpDailyDate = _cursor.getString(_cursorIndexOfDailyDate);
                _result.setDailyDate(_tmpDailyDate);
                final int _tmpOverDistance;
                _tmpOverDistance = _cursor.getInt(_cursorIndexOfOverDistance);
                _result.setOverDistance(_tmpOverDistance);
                final double _tmpUnitDistancePrice;
                _tmpUnitDistancePrice = _cursor.getDouble(_cursorIndexOfUnitDistancePrice);
                _result.setUnitDistancePrice(_tmpUnitDistancePrice);
                final double _tmpOverDistancePrice;
                _tmpOverDistancePrice = _cursor.getDouble(_cursorIndexOfOverDistancePrice);
                _result.setOverDistancePrice(_tmpOverDistancePrice);
                final int _tmpOverTime;
                _tmpOverTime = _cursor.getInt(_cursorIndexOfOverTime);
                _result.setOverTime(_tmpOverTime);
                final double _tmpUnitTimePrice;
                _tmpUnitTimePrice = _cursor.getDouble(_cursorIndexOfUnitTimePrice);
                _result.setUnitTimePrice(_tmpUnitTimePrice);
                final double _tmpOverTimePrice;
                _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
                _result.setOverTimePrice(_tmpOverTimePrice);
                final boolean _tmpIsNightServer;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNightServer);
                _tmpIsNightServer = _tmp != 0;
                _result.setNightServer(_tmpIsNightServer);
                final double _tmpNightFee;
                _tmpNightFee = _cursor.getDouble(_cursorIndexOfNightFee);
                _result.setNightFee(_tmpNightFee);
                final double _tmpApplyfee;
                _tmpApplyfee = _cursor.getDouble(_cursorIndexOfApplyfee);
                _result.setApplyfee(_tmpApplyfee);
                final double _tmpOtherFee1;
                _tmpOtherFee1 = _cursor.getDouble(_cursorIndexOfOtherFee1);
                _result.setOtherFee1(_tmpOtherFee1);
            } else {
                // A missing row is reported as null, not as an empty object, so callers must check
                // for null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Narrows findOrder by dailyDate; all three strings must match exactly.
     */
    @Override
    public DayPriceInfo findByDate(String guideId, String orderNo, String date) {
        // dailyDate=? is a plain text comparison, so the argument must be written in the same
        // format as the stored value. The same day written in another format does not match.
        final String _sql = "Select * from DAY_PRICE_INFO where guideId=? and orderNo=? and dailyDate=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (guideId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, guideId);
        }
        _argIndex = 2;
        if (orderNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderNo);
        }
        _argIndex = 3;
        // A null date is bound as NULL and so matches no row, giving null.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfDailyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDate");
            final int _cursorIndexOfOverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistance");
            final int _cursorIndexOfUnitDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistancePrice");
            final int _cursorIndexOfOverDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistancePrice");
            final int _cursorIndexOfOverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overTime");
            final int _cursorIndexOfUnitTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTimePrice");
            final int _cursorIndexOfOverTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overTimePrice");
            final int _cursorIndexOfIsNightServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNightServer");
            final int _cursorIndexOfNightFee = CursorUtil.getColumnIndexOrThrow(_cursor, "nightFee");
            final int _cursorIndexOfApplyfee = CursorUtil.getColumnIndexOrThrow(_cursor, "applyfee");
            final int _cursorIndexOfOtherFee1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherFee1");
            final DayPriceInfo _result;
            if(_cursor.moveToFirst()) {
                _result = new DayPriceInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpGuideId;
                _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
                _result.setGuideId(_tmpGuideId);
                final String _tmpOrderNo;
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                _result.setOrderNo(_tmpOrderNo);
                final String _tmpDailyDate;
                _tmpDailyDate = _cursor.getString(_cursorIndexOfDailyDate);
                _result.setDailyDate(_tmpDailyDate);
                final int _tmpOverDistance;
                _tmpOverDistance = _cursor.getInt(_cursorIndexOfOverDistance);
                _result.setOverDistance(_tmpOverDistance);
                final double _tmpUnitDistancePrice;
                _tmpUnitDistancePrice = _cursor.getDouble(_cursorIndexOfUnitDistancePrice);
                _result.setUnitDistancePrice(_tmpUnitDistancePrice);
                final double _tmpOverDistancePrice;
                _tmpOverDistancePrice = _cursor.getDouble(_cursorIndexOfOverDistancePrice);
                _result.setOverDistancePrice(_tmpOverDistancePrice);
                final int _tmpOverTime;
                _tmpOverTime = _cursor.getInt(_cursorIndexOfOverTime);
                _result.setOverTime(_tmpOverTime);
                final double _tmpUnitTimePrice;
                _tmpUnitTimePrice = _cursor.getDouble(_cursorIndexOfUnitTimePrice);
                _result.setUnitTimePrice(_tmpUnitTimePrice);
                final double _tmpOverTimePrice;
                _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
                _result.setOverTimePrice(_tmpOverTimePrice);
                final boolean _tmpIsNightServer;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNightServer);
                _tmpIsNightServer = _tmp != 0;
                _result.setNightServer(_tmpIsNightServer);
                final double _tmpNightFee;
                _tmpNightFee = _cursor.getDouble(_cursorIndexOfNightFee);
                _result.setNightFee(_tmpNightFee);
                final double _tmpApplyfee;
                _tmpApplyfee = _cursor.getDouble(_cursorIndexOfApplyfee);
                _result.setApplyfee(_tmpApplyfee);
                final double _tmpOtherFee1;
                _tmpOtherFee1 = _cursor.getDouble(_cursorIndexOfOtherFee1);
                _result.setOtherFee1(_tmpOtherFee1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks a row up by its id and returns null when no row has that id.
     */
    @Override
    public DayPriceInfo findById(int id) {
        final String _sql = "Select * from DAY_PRICE_INFO where id=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is widened to long for binding; it is the only argument.
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guideId");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfDailyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyDate");
            final int _cursorIndexOfOverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistance");
            final int _cursorIndexOfUnitDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistancePrice");
            final int _cursorIndexOfOverDistancePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overDistancePrice");
            final int _cursorIndexOfOverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overTime");
            final int _cursorIndexOfUnitTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTimePrice");
            final int _cursorIndexOfOverTimePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "overTimePrice");
            final int _cursorIndexOfIsNightServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNightServer");
            final int _cursorIndexOfNightFee = CursorUtil.getColumnIndexOrThrow(_cursor, "nightFee");
            final int _cursorIndexOfApplyfee = CursorUtil.getColumnIndexOrThrow(_cursor, "applyfee");
            final int _cursorIndexOfOtherFee1 = CursorUtil.getColumnIndexOrThrow(_cursor, "otherFee1");
            final DayPriceInfo _result;
            // A found row is mapped exactly as in findOrder and findByDate, so the three
            // single-row mappings must change together.
            if(_cursor.moveToFirst()) {
                _result = new DayPriceInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpGuideId;
                _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
                _result.setGuideId(_tmpGuideId);
                final String _tmpOrderNo;
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                _result.setOrderNo(_tmpOrderNo);
                final String _tmpDailyDate;
                _tmpDailyDate = _cursor.getString(_cursorIndexOfDailyDate);
                _result.setDailyDate(_tmpDailyDate);
                final int _tmpOverDistance;
                _tmpOverDistance = _cursor.getInt(_cursorIndexOfOverDistance);
                _result.setOverDistance(_tmpOverDistance);
                final double _tmpUnitDistancePrice;
                _tmpUnitDistancePrice = _cursor.getDouble(_cursorIndexOfUnitDistancePrice);
                _result.setUnitDistancePrice(_tmpUnitDistancePrice);
                final double _tmpOverDistancePrice;
                _tmpOverDistancePrice = _cursor.getDouble(_cursorIndexOfOverDistancePrice);
                _result.setOverDistancePrice(_tmpOverDistancePrice);
                final int _tmpOverTime;
                _tmpOverTime = _cursor.getInt(_cursorIndexOfOverTime);
                _result.setOverTime(_tmpOverTime);
                final double _tmpUnitTimePrice;
                _tmpUnitTimePrice = _cursor.getDouble(_cursorIndexOfUnitTimePrice);
                _result.setUnitTimePrice(_tmpUnitTimePrice);
                final double _tmpOverTimePrice;
                _tmpOverTimePrice = _cursor.getDouble(_cursorIndexOfOverTimePrice);
                _result.setOverTimePrice(_tmpOverTimePrice);
                final boolean _tmpIsNightServer;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNightServer);
                _tmpIsNightServer = _tmp != 0;
                _result.setNightServer(_tmpIsNightServer);
                final double _tmpNightFee;
                _tmpNightFee = _cursor.getDouble(_cursorIndexOfNightFee);
                _result.setNightFee(_tmpNightFee);
                final double _tmpApplyfee;
                _tmpApplyfee = _cursor.getDouble(_cursorIndexOfApplyfee);
                _result.setApplyfee(_tmpApplyfee);
                final double _tmpOtherFee1;
                _tmpOtherFee1 = _cursor.getDouble(_cursorIndexOfOtherFee1);
                _result.setOtherFee1(_tmpOtherFee1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Frees the cursor and returns the statement to Room's pool, whichever branch ran.
            _cursor.close();
            _statement.release();
        }
    }
}
