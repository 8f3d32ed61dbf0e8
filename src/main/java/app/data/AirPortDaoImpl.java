/*
 * Runs the two airport queries by hand against a RoomDatabase and maps each result row to an
 * AirPort. Each method takes a pooled statement, binds any arguments, checks that it is not inside
 * a suspending transaction and runs the query. It then resolves column positions once by name and
 * copies every row into a new object. The cursor and statement are released in a finally block, so
 * they are handed back whether mapping succeeds or throws.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evnevex.guide.data.bean.AirPort;

import java.util.ArrayList;
import java.util.List;

public final class AirPortDaoImpl implements AirPortDao {
    /**
     * Only used to run queries; the class keeps no other state, so one instance can serve both
     * methods.
     */
    private final RoomDatabase database;

    public AirPortDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<AirPort> getAll() {
        // acquire takes a statement from Room's pool sized for the given bind-argument count, zero
        // here; it must be handed back with release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from airport", 0);
        // Throws when called from within a suspending transaction, where this blocking read is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Positions are looked up once before the loop. getColumnIndexOrThrow throws if the
            // result lacks a column, so a schema without, say, hot_weight fails here rather than
            // reading the wrong column.
            final int _cursorIndexOfAirportId = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_id");
            final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_name");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfCityInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "city_initial");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfAirportLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_location");
            final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
            final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_code");
            final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
            final int _cursorIndexOfBannerSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_switch");
            final int _cursorIndexOfVisaSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_visa_switch");
            final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
            final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
            // Presized to the row count, so adding every row never grows the list; an empty table
            // yields an empty list, never null.
            final List<AirPort> _result = new ArrayList<AirPort>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and stops
            // after the last.
            while (_cursor.moveToNext()) {
                final AirPort _item;
                _item = new AirPort();
                _item.airportId = _cursor.getInt(_cursorIndexOfAirportId);
                _item.airportName = _cursor.getString(_cursorIndexOfAirportName);
                _item.areaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _item.cityFirstLetter = _cursor.getString(_cursorIndexOfCityInitial);
                _item.cityId = _cursor.getInt(_cursorIndexOfCityId);
                _item.cityName = _cursor.getString(_cursorIndexOfCityName);
                _item.location = _cursor.getString(_cursorIndexOfAirportLocation);
                _item.placeName = _cursor.getString(_cursorIndexOfPlaceName);
                _item.airportCode = _cursor.getString(_cursorIndexOfAirportCode);
                // The four switch columns are stored as integers and read as booleans: any
                // non-zero value, such as 1 or 2, becomes true, and 0 becomes false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChildSeatSwitch);
                _item.childSeatSwitch = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBannerSwitch);
                _item.bannerSwitch = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfVisaSwitch);
                _item.visaSwitch = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsHot);
                _item.isHot = _tmp_3 != 0;
                _item.hotWeight = _cursor.getInt(_cursorIndexOfHotWeight);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AirPort> search(String key) {
        // The same key fills all three placeholders, so one pattern is matched against airport
        // name, city name and airport code, and a row matches if any of the three does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from airport where  airport_name like ? or city_name like ? or airport_code like ?", 3);
        // The caller supplies the LIKE pattern, wildcards included. "%pek%" matches any field
        // containing those letters, while "pek" matches only a field equal to it, ignoring ASCII
        // case as SQLite's LIKE does.
        int _argIndex = 1;
        // A null key binds SQL NULL, and LIKE against NULL is never true, so a null search returns
        // an empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 3;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // From here the flow and row mapping match getAll exactly, so a column added to one method
        // must be added to the other.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            final int _cursorIndexOfAirportId = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_id");
            final int _cursorIndexOfAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_name");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfCityInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "city_initial");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final int _cursorIndexOfAirportLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_location");
            final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
            final int _cursorIndexOfAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airport_code");
            final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
            final int _cursorIndexOfBannerSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_switch");
            final int _cursorIndexOfVisaSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "landing_visa_switch");
            final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
            final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
            final List<AirPort> _result = new ArrayList<AirPort>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AirPort _item;
                _item = new AirPort();
                _item.airportId = _cursor.getInt(_cursorIndexOfAirportId);
                _item.airportName = _cursor.getString(_cursorIndexOfAirportName);
                _item.areaCode = _cursor.getString(_cursorIndexOfAreaCode);
                _item.cityFirstLetter = _cursor.getString(_cursorIndexOfCityInitial);
                _item.cityId = _cursor.getInt(_cursorIndexOfCityId);
                _item.cityName = _cursor.getString(_cursorIndexOfCityName);
                _item.location = _cursor.getString(_cursorIndexOfAirportLocation);
                _item.placeName = _cursor.getString(_cursorIndexOfPlaceName);
                _item.airportCode = _cursor.getString(_cursorIndexOfAirportCode);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChildSeatSwitch);
                _item.childSeatSwitch = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBannerSwitch);
                _item.bannerSwitch = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfVisaSwitch);
                _item.visaSwitch = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsHot);
                _item.isHot = _tmp_3 != 0;
                _item.hotWeight = _cursor.getInt(_cursorIndexOfHotWeight);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
