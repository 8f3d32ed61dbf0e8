package com.evnevex.guide.widget.sortlist;

import com.evnevex.guide.data.entity.City;

import java.util.Comparator;

/**
 * Orders cities by first pinyin, with "@" entries first and "#" entries last.
 */
public class CityComparator implements Comparator {
	public int compare(Object object1, Object object2) {
		City city1 = (City) object1;
		City city2 = (City) object2;
		return compareCities(city1, city2);
	}
	public int compareCities(City city1, City city2) {
		// Any null gives -1 regardless of argument order, so such entries have no stable place.
		if (city1 == null || city2 == null || city1.getFirstPy() == null
				|| city2.getFirstPy() == null)
			return -1;

		if ("@".equals(city1.getFirstPy()) || "#".equals(city2.getFirstPy())) {
			return -1;
		} else if ("#".equals(city1.getFirstPy())
				|| "@".equals(city2.getFirstPy()))
			return 1;

		return city1.getFirstPy().compareTo(city2.getFirstPy());
	}
}
