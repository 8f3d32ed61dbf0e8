/*
 * Inserts, deletes, updates and reads day_price_other rows as DayPriceOther objects. Three
 * adapters built in the constructor hold the write SQL and its bind steps. Each public write runs
 * its adapter inside its own transaction on the shared RoomDatabase and commits only if the
 * adapter call returns without throwing. The one read binds a day_price_id and maps each matching
 * row's four columns into a new DayPriceOther, closing the cursor and releasing the statement in
 * finally.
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

import com.evnevex.guide.data.entity.DayPriceOther;

import java.util.ArrayList;
import java.util.List;

/**
 * The column names and bind positions used here must change together with the table's four
 * columns.
 */
public final class DayPriceOtherDaoImpl implements DayPriceOtherDao {
    /**
     * Shared by all three adapters and by the read query.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<DayPriceOther> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<DayPriceOther> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<DayPriceOther> updateAdapter;

    public DayPriceOtherDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // This one insert adapter serves however many objects are passed to insert.
        this.insertAdapter = new EntityInsertionAdapter<DayPriceOther>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the id. A non-zero id
                // is inserted as given, and OR ABORT makes a conflict throw.
                return "INSERT OR ABORT INTO `day_price_other`(`id`,`day_price_id`,`day_price_other_name`,`day_price_other_value`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DayPriceOther value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDayPriceId());
                // A null name is bound as NULL, because bindString rejects null; value and both
                // ids are bound directly.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindDouble(4, value.getValue());
            }
        };
        // Deletes match on id alone, so no other field of the object affects which row is removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DayPriceOther>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `day_price_other` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DayPriceOther value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Binds all four columns, then the id again as parameter 5 for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DayPriceOther>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `day_price_other` SET `id` = ?,`day_price_id` = ?,`day_price_other_name` = ?,`day_price_other_value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DayPriceOther value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDayPriceId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindDouble(4, value.getValue());
                stmt.bindLong(5, value.getId());
            }
        };
    }

    /**
     * All objects in one call are inserted in one transaction; if one fails, the earlier ones in
     * that call are rolled back.
     */
    @Override
    public void insert(DayPriceOther... orderInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // No ids come back, and bind only reads the objects, so an object passed with id 0
            // still holds 0 afterwards.
            insertAdapter.insert(orderInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes each given object by id in one transaction. An id with no matching row is passed
     * over without an error.
     */
    @Override
    public void delete(DayPriceOther... orderInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per object; the changed-row count it returns is
            // not used here.
            deleteAdapter.handleMultiple(orderInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the object's id.
     */
    @Override
    public int update(DayPriceOther orderInfo) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int _total = 0;
            _total += updateAdapter.handle(orderInfo);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns all rows with the given day_price_id, in no order the SQL fixes; an id with no rows
     * gives an empty list.
     */
    @Override
    public List<DayPriceOther> getByDayPriceId(int dayPriceId) {
        final String _sql = "SELECT * from DAY_PRICE_OTHER where day_price_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayPriceId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Lookup by name throws if a column is missing, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDayPriceId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_price_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "day_price_other_name");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "day_price_other_value");
            final List<DayPriceOther> _result = new ArrayList<DayPriceOther>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DayPriceOther _item;
                _item = new DayPriceOther();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpDayPriceId;
                _tmpDayPriceId = _cursor.getInt(_cursorIndexOfDayPriceId);
                _item.setDayPriceId(_tmpDayPriceId);
                final String _tmpName;
                // getString gives null for a NULL name, matching the NULL the adapters bind for a
                // null name.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final double _tmpValue;
                _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
