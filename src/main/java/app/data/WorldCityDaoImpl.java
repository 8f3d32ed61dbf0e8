/*
 * Reads rows of the city_world table through a RoomDatabase and turns each row into a WorldCity,
 * offering seven read-only queries: a full list, two name searches, per-place lists and lists
 * limited to rows with is_city_code=1. Every method follows the same path: take a pooled
 * statement, bind its arguments by 1-based position, check the calling thread, run the query,
 * resolve each column index by name, copy each row into a new WorldCity, then close the cursor and
 * release the statement in a finally block. The only shared state is the database handle given to
 * the constructor. No method writes data or keeps results between calls, so calls need no
 * particular order.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evnevex.guide.data.entity.WorldCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method's filters live entirely in its own SQL string, so the rows a method returns depend
 * only on that string and its bound arguments. No other setting shared between methods affects
 * them. Some queries exclude place_id 68 and sort by initial, and others do neither, so check the
 * SQL of the exact method before relying on either behaviour.
 */
public final class WorldCityDaoImpl implements WorldCityDao {
  /**
   * The database every query runs against. It is set once in the constructor and never replaced,
   * and it is used both for the thread assertion and for running each query.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the handle; no query runs here, so building the object does no database work.
   */
  public WorldCityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every row whose place_id is not 68, sorted by initial. With no arguments in the SQL,
   * the statement is acquired with zero bind slots.
   */
  @Override
  public List<WorldCity> findAll() {
    // ORDER BY initial compares text with SQLite's default BINARY collation, which compares bytes,
    // so uppercase letters sort before lowercase ones. For example, initials "B" and "a" come back
    // as "B" then "a". Rows that share an initial come back in no fixed order among themselves.
    final String _sql = "select * from city_world where place_id !=68 order by initial";
    // acquire hands out a statement from RoomSQLiteQuery's shared pool, sized for the given number
    // of arguments. It must be returned with release, which the finally block does even if mapping
    // a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the calling thread is inside a suspending transaction, where a blocking query like
    // this one is not allowed. The check comes before the query so that misuse fails before any
    // database work is done.
    __db.assertNotSuspendingTransaction();
    // Runs the bound statement and returns a cursor over the matching rows. That cursor must be
    // closed, and the finally block below guarantees it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    // Everything that touches the open cursor sits inside this try. A missing column or a throwing
    // setter therefore still closes the cursor and releases the statement.
    try {
      // Column indexes are resolved by name once per query instead of once per row. Because the
      // SQL uses SELECT *, only a column's name matters here, not its position in the table.
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so renaming
      // any of these 22 columns in the table makes this query fail before it reads a single row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // The list is pre-sized to the cursor's row count. A query that matches nothing leaves it
      // empty, and the method then returns that empty list, never null.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      // The cursor starts before the first row. The first moveToNext lands on row one, and the
      // loop ends when moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        // A new WorldCity is made for each row. No object is reused across rows or across calls.
        _item = new WorldCity();
        final int _tmpId;
        // city_id is the only column read as an int. The other 21 columns are read as strings,
        // including place_id and is_city_code, even though the SQL of other methods compares those
        // two as numbers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        // The is_* columns are kept as text on the entity. Callers compare them as strings, not as
        // booleans or ints.
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        // In the WHERE clause place_id is compared with a number, but here it reaches the entity
        // as text. An integer 5 stored in the column therefore arrives as the string "5".
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Rows are appended in cursor order, so the ORDER BY initial sort carries through
        // unchanged into the returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run on success and on failure
      // alike.
      _cursor.close();
      // After release, the pooled statement may be handed to another query, so nothing in this
      // method may use _statement again.
      _statement.release();
    }
  }

  /**
   * Finds rows, excluding place_id 68, whose cn_name or en_name matches the given LIKE pattern.
   * The SQL has no ORDER BY, so the result order is whatever SQLite produces.
   */
  @Override
  public List<WorldCity> searchByName(final String name) {
    // The pattern is bound exactly as given and no % is added. A caller wanting substring matches
    // passes something like "%par%". Passing "par" matches only names equal to "par", ignoring
    // ASCII case, because SQLite's LIKE is case-insensitive for ASCII letters by default.
    // Parentheses keep the place_id test applied to both LIKE tests.
    final String _sql = "select * from city_world where place_id !=68 and (cn_name like?"
        + " or en_name like?)";
    // There are two bind slots, one for each LIKE. The same name fills both, so a match on either
    // column returns the row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds SQL NULL. LIKE NULL evaluates to NULL rather than true, so a null name
    // gives an empty list instead of an exception.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot indexes are 1-based and must follow the order of the ? marks in the SQL. Slot 1 feeds
    // the cn_name test and slot 2 feeds the en_name test.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The thread check runs again after binding and before the query. Binding does no database
    // work, so this order is harmless.
    __db.assertNotSuspendingTransaction();
    // A row that matches on both cn_name and en_name still appears once, because both tests sit in
    // a single WHERE joined by OR.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // These are the same 22 name lookups as in findAll. A column added to WorldCity has to be
      // added to each method's lookups and mapping loop, or it stays unset on every item.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // Stays empty when the name is null or when no row matches the pattern.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        _item = new WorldCity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        // These are the same two columns the LIKE tests checked. Items come back with their full
        // names, not just the part the pattern matched.
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        // This query does not filter on is_city_code, so items may carry any value of that flag,
        // as text.
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Items are appended in the order SQLite returned them, which the SQL does not fix. Sort
        // after the call if the order matters.
        _result.add(_item);
      }
      // Returned only after the loop completes. An exception part-way through propagates instead
      // of returning a partial list.
      return _result;
    } finally {
      // Closing the cursor here also covers the early exit caused by a missing column.
      _cursor.close();
      // Returns the two-slot statement to the pool. It must stay the last step, after the cursor
      // is gone.
      _statement.release();
    }
  }

  /**
   * A name search limited to one place_id. Unlike searchByName, this SQL has no place_id != 68
   * test, so passing 68 returns the matching rows of that place.
   */
  @Override
  public List<WorldCity> searchByNameAndCountry(final String name, final int placeId) {
    // Slot 1 is place_id, and slots 2 and 3 both carry the name pattern. The parentheses matter
    // because AND binds tighter than OR. For example, place_id=5 with "%on%" matches only place-5
    // rows whose cn_name or en_name contains "on". Without the parentheses, en_name matches from
    // any place would also come back.
    final String _sql = "select * from city_world where place_id=? and (cn_name like ? or en_name like ?)";
    // There are three slots, and their order must match the three ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // bindLong widens the int placeId. Because binding is positional, this call must stay on slot
    // 1.
    _statement.bindLong(_argIndex, placeId);
    _argIndex = 2;
    // As in searchByName, a null name makes both LIKE tests NULL, so the result is empty whatever
    // placeId is.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot 3 feeds the en_name test and receives the same value as slot 2.
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The thread check comes after all three slots are bound and before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // Empty when placeId has no rows or when none of its rows match the name.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        _item = new WorldCity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        // is_hot and the other flags are copied as stored. This query does not filter on them.
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        // Each returned item's place_id passed the place_id=? test against the bound placeId, and
        // it arrives here as text.
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Appended in the order the cursor yields rows, which this SQL leaves unspecified.
        _result.add(_item);
      }
      // Holds only rows from the one requested place.
      return _result;
    } finally {
      // The cursor is closed whether the loop finished or a setter threw.
      _cursor.close();
      // The three-slot statement goes back to the pool last, after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Lists one place's rows sorted by initial. Because of the place_id != 68 test,
   * findByCountry(68) always returns an empty list. For any other placeId that test is always
   * true, and the filter reduces to place_id = placeId.
   */
  @Override
  public List<WorldCity> findByCountry(final int placeId) {
    // Both tests apply to the same column. For example, placeId 12 keeps rows with place_id 12,
    // and placeId 68 keeps none.
    final String _sql = "select * from city_world where place_id !=68 and place_id= ? order by initial";
    // There is one bind slot, for the placeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Slot 1 matches the single ? in the SQL, and the int is widened to long for binding.
    _statement.bindLong(_argIndex, placeId);
    // The thread check comes before the query, as in every method here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // Empty for placeId 68 or for a place with no rows.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        _item = new WorldCity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        // initial is both the sort key and a field on the item, so items that share an initial sit
        // next to each other in the returned list.
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Appended in sorted order, so the list keeps the ORDER BY initial sequence.
        _result.add(_item);
      }
      // The list always contains only rows of the requested place.
      return _result;
    } finally {
      // Closed in finally so that a failed mapping does not leave the cursor open.
      _cursor.close();
      // The one-slot statement is released only after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Returns the rows with is_city_code=1, excluding place_id 68, sorted by initial. There are no
   * arguments, so the statement has zero bind slots.
   */
  @Override
  public List<WorldCity> findCityCodes() {
    // is_city_code=1 compares the column with the number 1 in SQL, yet the entity still receives
    // that column as text below. Sorting follows the same BINARY collation on initial as in
    // findAll.
    final String _sql = "select * from city_world where place_id !=68 and is_city_code=1 order by initial";
    // The zero-slot statement still comes from the pool and must still be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same thread assertion as the other queries, run before any database work.
    __db.assertNotSuspendingTransaction();
    // The cursor covers only rows that pass both WHERE tests.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // Empty if no row outside place 68 has is_city_code=1.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        _item = new WorldCity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        // Every item here passed is_city_code=1, so this setter receives that value in string
        // form.
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Appended in initial order, as the SQL sorted them.
        _result.add(_item);
      }
      // The sorted list, possibly empty, never null.
      return _result;
    } finally {
      // The cursor closes on every exit from the try.
      _cursor.close();
      // The statement returns to the pool last.
      _statement.release();
    }
  }

  /**
   * A name search over rows with is_city_code=1. It has no place_id != 68 test and no ORDER BY, so
   * rows of place 68 can appear and the order is not fixed.
   */
  @Override
  public List<WorldCity> searchCityCodes(final String name) {
    // Parentheses keep is_city_code=1 applied to both LIKE tests. Without them, any en_name match
    // would come back regardless of the flag.
    final String _sql = "select * from city_world where is_city_code=1 and (cn_name like ? or en_name like?)";
    // Two slots, both of which receive the name pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL, which makes both LIKE tests NULL and the result empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Slot 2 feeds the en_name test with the same value as slot 1.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The thread check comes after binding and before the query runs.
    __db.assertNotSuspendingTransaction();
    // The cursor covers only flagged rows whose cn_name or en_name matches the pattern.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // Empty when the name is null or no flagged row matches.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        _item = new WorldCity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        // is_city_code passed the =1 test for every row, but it is copied as text like the other
        // flags.
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Appended in the order SQLite returned them. Sort afterwards if order matters.
        _result.add(_item);
      }
      // Returned only if every row mapped without throwing.
      return _result;
    } finally {
      // The cursor is closed in finally, as in the other methods.
      _cursor.close();
      // The two-slot statement goes back to the pool after the cursor closes.
      _statement.release();
    }
  }

  /**
   * Rows with is_city_code=1 for one place, sorted by initial. With no 68 exclusion,
   * findCityCodesByCountry(68) returns that place's flagged rows, whereas findByCountry(68)
   * returns none.
   */
  @Override
  public List<WorldCity> findCityCodesByCountry(final int placeId) {
    // Both tests must hold. For example, placeId 12 keeps only place-12 rows that have
    // is_city_code=1.
    final String _sql = "select * from city_world where place_id=? and is_city_code=1 order by initial";
    // There is one bind slot, for placeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Positional slot 1 matches the single ? in the SQL.
    _statement.bindLong(_argIndex, placeId);
    // The thread check comes before the query, as in every method here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "cn_name");
      final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
      final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfChildSeatSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "childseat_switch");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfIsDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "is_daily");
      final int _cursorIndexOfIsSingle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_single");
      final int _cursorIndexOfIsCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_city_code");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hot");
      final int _cursorIndexOfHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "hot_weight");
      final int _cursorIndexOfDailyTip = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_tip");
      final int _cursorIndexOfGuideCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_count");
      final int _cursorIndexOfHasAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "has_airport");
      final int _cursorIndexOfNeighbourTip = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbour_tip");
      final int _cursorIndexOfIsPasscityHot = CursorUtil.getColumnIndexOrThrow(_cursor, "is_passcity_hot");
      final int _cursorIndexOfPasscityHotWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "passcity_hot_weight");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfHasGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "has_goods");
      // Empty if the place has no rows with is_city_code=1.
      final List<WorldCity> _result = new ArrayList<WorldCity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldCity _item;
        _item = new WorldCity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCnName;
        _tmpCnName = _cursor.getString(_cursorIndexOfCnName);
        _item.setCnName(_tmpCnName);
        final String _tmpAreaCode;
        _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        _item.setAreaCode(_tmpAreaCode);
        final String _tmpInitial;
        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
        _item.setInitial(_tmpInitial);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item.setEnName(_tmpEnName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPlaceName;
        _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpChildSeatSwitch;
        _tmpChildSeatSwitch = _cursor.getString(_cursorIndexOfChildSeatSwitch);
        _item.setChildSeatSwitch(_tmpChildSeatSwitch);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpIsDaily;
        _tmpIsDaily = _cursor.getString(_cursorIndexOfIsDaily);
        _item.setIsDaily(_tmpIsDaily);
        final String _tmpIsSingle;
        _tmpIsSingle = _cursor.getString(_cursorIndexOfIsSingle);
        _item.setIsSingle(_tmpIsSingle);
        final String _tmpIsCityCode;
        _tmpIsCityCode = _cursor.getString(_cursorIndexOfIsCityCode);
        _item.setIsCityCode(_tmpIsCityCode);
        final String _tmpIsHot;
        _tmpIsHot = _cursor.getString(_cursorIndexOfIsHot);
        _item.setIsHot(_tmpIsHot);
        final String _tmpHotWeight;
        _tmpHotWeight = _cursor.getString(_cursorIndexOfHotWeight);
        _item.setHotWeight(_tmpHotWeight);
        final String _tmpDailyTip;
        _tmpDailyTip = _cursor.getString(_cursorIndexOfDailyTip);
        _item.setDailyTip(_tmpDailyTip);
        final String _tmpGuideCount;
        _tmpGuideCount = _cursor.getString(_cursorIndexOfGuideCount);
        _item.setGuideCount(_tmpGuideCount);
        final String _tmpHasAirport;
        _tmpHasAirport = _cursor.getString(_cursorIndexOfHasAirport);
        _item.setHasAirport(_tmpHasAirport);
        final String _tmpNeighbourTip;
        _tmpNeighbourTip = _cursor.getString(_cursorIndexOfNeighbourTip);
        _item.setNeighbourTip(_tmpNeighbourTip);
        final String _tmpIsPasscityHot;
        _tmpIsPasscityHot = _cursor.getString(_cursorIndexOfIsPasscityHot);
        _item.setIsPasscityHot(_tmpIsPasscityHot);
        final String _tmpPasscityHotWeight;
        _tmpPasscityHotWeight = _cursor.getString(_cursorIndexOfPasscityHotWeight);
        _item.setPasscityHotWeight(_tmpPasscityHotWeight);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        // Each item's place_id is the requested place, in string form.
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpHasGoods;
        _tmpHasGoods = _cursor.getString(_cursorIndexOfHasGoods);
        _item.setHasGoods(_tmpHasGoods);
        // Items are appended in initial order, so the sort carries through to the list.
        _result.add(_item);
      }
      // The sorted list for the one place, possibly empty, never null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on success and on failure.
      _cursor.close();
      // The last step. After this the pooled statement belongs to the pool again and must not be
      // used here.
      _statement.release();
    }
  }
}
