/*
 * Room queries that read rows of the city_world table as WorldCity objects, filtered by place_id,
 * by the is_city_code flag and by name. List queries sort by initial, while name searches return
 * rows unordered. Several queries exclude place_id 68, but the country-specific queries and
 * searchCityCodes do not add that filter.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Query;

import com.evnevex.guide.data.entity.WorldCity;

import java.util.List;

@Dao
public interface WorldCityDao {

    @Query("select * from city_world where place_id !=68 order by initial")
    List<WorldCity> findAll();

    @Query("select * from city_world where place_id !=68 and place_id= :countryId order by initial")
    List<WorldCity> findByCountry(int countryId);

    /**
     * txt goes into LIKE unchanged against both the Chinese and English name columns, so no
     * wildcards are added here; a caller passing "%par%" matches any name containing "par".
     */
    @Query("select * from city_world where place_id !=68 and (cn_name like:txt or en_name like:txt)")
    List<WorldCity> searchByName(String txt);

    @Query("select * from city_world where place_id=:coutryId and (cn_name like :txt or en_name like :txt)")
    List<WorldCity> searchByNameAndCountry(String txt, int coutryId);

    @Query("select * from city_world where place_id !=68 and is_city_code=1 order by initial")
    List<WorldCity> findCityCodes();

    @Query("select * from city_world where place_id=:countryId and is_city_code=1 order by initial")
    List<WorldCity> findCityCodesByCountry(int countryId);

    @Query("select * from city_world where is_city_code=1 and (cn_name like :txt or en_name like:txt)")
    List<WorldCity> searchCityCodes(String txt);
}
