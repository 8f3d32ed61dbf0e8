/*
 * Reads rows of the country table into Country objects through one RoomDatabase and writes
 * nothing. Both methods follow the same steps: acquire a pooled RoomSQLiteQuery, bind any
 * arguments, check that no suspending transaction is involved, run the query, look up each column
 * index by name once, then copy each row's five columns into a new Country through its setters.
 * The cursor is closed and the statement released in a finally block, so both are freed even when
 * a lookup or setter throws. Results keep the SQL's ORDER BY initial order.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evnevex.guide.data.entity.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * The column names and SQL strings here repeat those in CountryDao and the country table, so a
 * change to either must be made in both places.
 */
public final class CountryDaoImpl implements CountryDao {
    private final RoomDatabase db;

    /**
     * Only keeps the handle; nothing is opened or queried until a method runs.
     */
    public CountryDaoImpl(RoomDatabase __db) {
        this.db = __db;
    }

    @Override
    public List<Country> getAllCountries() {
        final String _sql = "SELECT * FROM country ORDER BY initial";
        // Zero argument slots because this SQL has no placeholders; the pooled statement must be
        // handed back in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Each index is resolved once before the loop. getColumnIndexOrThrow throws if a
            // column is renamed or dropped, so these names and the schema must change together.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfFirstPy = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            // Presized to the row count so the list does not grow while rows are added; no rows
            // gives an empty list, never null.
            final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Country _item;
                _item = new Country();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpEnName;
                _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                _item.setEnName(_tmpEnName);
                final String _tmpFirstPy;
                // The initial column, the same one both queries sort on, fills setFirstPy.
                _tmpFirstPy = _cursor.getString(_cursorIndexOfFirstPy);
                _item.setFirstPy(_tmpFirstPy);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on return and on any exception, so a read that fails partway still leaves no
            // open cursor.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Country> searchCountries(String txt) {
        // Both placeholders receive the same txt. LIKE adds no wildcards, so a caller wanting a
        // partial match must include % itself, e.g. "%land%" matches any cn_name containing land.
        final String _sql = "SELECT * FROM country WHERE cn_name LIKE ? OR area_code LIKE ? ORDER BY initial";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null txt is bound as NULL. LIKE NULL is never true, so the result is an empty list.
        if (txt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, txt);
        }
        // The second slot repeats the first binding for the area_code test.
        _argIndex = 2;
        if (txt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, txt);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
            final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
            final int _cursorIndexOfFirstPy = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Country _item;
                _item = new Country();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpEnName;
                _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
                _item.setEnName(_tmpEnName);
                final String _tmpFirstPy;
                _tmpFirstPy = _cursor.getString(_cursorIndexOfFirstPy);
                _item.setFirstPy(_tmpFirstPy);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
