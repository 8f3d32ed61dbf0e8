package app.data;

import com.evnevex.guide.data.entity.WorldCity;

import java.util.List;

/**
 * Read-only queries over the city_world table. Each method returns a new list, which is empty
 * rather than null when no row matches.
 */
public interface WorldCityDao {

    List<WorldCity> findAll();

    /**
     * The name is used as a LIKE pattern exactly as given, so the caller supplies any % wildcards.
     */
    List<WorldCity> searchByName(String name);

    List<WorldCity> searchByNameAndCountry(String name,int placeId);

    List<WorldCity> findByCountry(int placeId);

    List<WorldCity> findCityCodes();

    List<WorldCity> searchCityCodes(String name);

    List<WorldCity> findCityCodesByCountry(int placeId);

}
