package app.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evnevex.guide.data.entity.DayPriceOther;

import java.util.List;

/**
 * Child rows of a day price, linked by day_price_id.
 */
@Dao
public interface DayPriceOtherDao {

    /**
     * Inserts with OR ABORT, so a duplicate id fails the whole call.
     */
    @Insert
    void insert(DayPriceOther... orderInfo);

    /**
     * Rows are deleted by id alone. The other fields of the passed object are ignored.
     */
    @Delete
    void delete(DayPriceOther... orderInfo);

    /**
     * Rewrites the row with the same id; returns the number of rows changed.
     */
    @Update
    int update(DayPriceOther orderInfo);

    /**
     * Returns an empty list when the day price has no child rows.
     */
    @Query("SELECT * from DAY_PRICE_OTHER where day_price_id=:dayPriceid")
    List<DayPriceOther> getByDayPriceId(int dayPriceid);
}
