package app.data;

import android.database.Cursor;

import androidx.room.n_2;

import av.a_2;
import av.b_2;

import com.evnevex.guide.data.entity.DayPriceOther;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for day_price_other. It binds the id, day_price_id, name and value columns by position.
 */
public final class DayPriceOtherDaoImpl implements DayPriceOtherDao {
    private final androidx.room.k_2 db;

    private final androidx.room.c_2<DayPriceOther> insertAdapter;

    private final androidx.room.b_2<DayPriceOther> deleteAdapter;

    public DayPriceOtherDaoImpl(androidx.room.k_2 __db) {
        this.db = __db;
        this.insertAdapter = new androidx.room.c_2<DayPriceOther>(__db) {
            @Override
            public String a() {
                return "INSERT OR ABORT INTO `day_price_other`(`id`,`day_price_id`,`day_price_other_name`,`day_price_other_value`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(aw.h_2 stmt,
                    DayPriceOther value) {
                stmt.a(1, value.getId());
                stmt.a(2, value.getDayPriceId());
                if (value.getName() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getName());
                }
                // The value is bound as a number, and getValue's double is read back with
                // getDouble.
                stmt.a(4, value.getValue());
            }
        };
        // The delete adapter binds only the id. All rows in one call are removed in a single
        // transaction.
        this.deleteAdapter = new androidx.room.b_2<DayPriceOther>(__db) {
            @Override
            public String a() {
                return "DELETE FROM `day_price_other` WHERE `id` = ?";
            }

            @Override
            public void a(aw.h_2 stmt,
                    DayPriceOther value) {
                stmt.a(1, value.getId());
            }
        };
    }

    /**
     * One transaction covers the whole array, so an abort rolls back every row in the batch.
     */
    @Override
    public void insert(DayPriceOther... orderInfo) {
        db.j();
        db.k();
        try {
            insertAdapter.a(orderInfo);
            db.o();
        } finally {
            db.l();
        }
    }

    /**
     * Objects whose id matches no row are skipped without an error.
     */
    @Override
    public void delete(DayPriceOther... orderInfo) {
        db.j();
        db.k();
        try {
            deleteAdapter.a(orderInfo);
            db.o();
        } finally {
            db.l();
        }
    }

    @Override
    public List<DayPriceOther> getByDayPriceId(int dayPriceId) {
        final String _sql = "SELECT * from DAY_PRICE_OTHER where day_price_id=?";
        final n_2 _statement = n_2.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, dayPriceId);
        db.j();
        final Cursor _cursor = b_2.a(db, _statement, false);
        try {
            final int _cursorIndexOfId = a_2.b(_cursor, "id");
            final int _cursorIndexOfDayPriceId = a_2.b(_cursor, "day_price_id");
            final int _cursorIndexOfName = a_2.b(_cursor, "day_price_other_name");
            final int _cursorIndexOfValue = a_2.b(_cursor, "day_price_other_value");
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
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final double _tmpValue;
                _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }
}
