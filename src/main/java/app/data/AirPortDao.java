/*
 * Room data access interface for the airport table: read every row, or read the rows matching one
 * LIKE pattern.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Query;

import com.evnevex.guide.data.bean.AirPort;

import java.util.List;

@Dao
public interface AirPortDao {

    @Query("Select * from airport")
    List<AirPort> getAll();

    @Query("Select * from airport where  airport_name like :key or city_name like :key or airport_code like :key")
    List<AirPort> search(String key);
}
