/*
 * Room data access interface for per-day price rows of an order, keyed by guide id and order
 * number, with inserts, primary-key updates and four lookups.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evnevex.guide.data.entity.DayPriceInfo;

import java.util.List;

@Dao
public interface DayPriceInfoDao {

    @Insert
    long insert(DayPriceInfo item);

    @Insert
    void insertAll(DayPriceInfo... items);


    @Update
    int update(DayPriceInfo item);

    @Query("Select * from DAY_PRICE_INFO where guideId=:guideId and orderNo=:orderNo")
    List<DayPriceInfo> findOrderInfos(String guideId, String orderNo);

    @Query("Select * from DAY_PRICE_INFO where id=:id limit 1")
    DayPriceInfo findById(int id);

    @Query("Select * from DAY_PRICE_INFO where guideId=:guideId and orderNo=:orderNo and dailyDate=:dateStr limit 1")
    DayPriceInfo findByDate(String guideId, String orderNo, String dateStr);

    /**
     * With several dated rows for an order, limit 1 with no ORDER BY returns whichever row SQLite
     * yields first.
     */
    @Query("Select * from DAY_PRICE_INFO where guideId=:guideId and orderNo=:orderNo limit 1")
    DayPriceInfo findOrder(String guideId, String orderNo);
}
