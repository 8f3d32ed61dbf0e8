/*
 * Orders City objects by their first-pinyin string. Null cities or null pinyin sort first. Then
 * come "@" entries, then ordinary strings in String order, then "#" entries. compare casts both
 * raw arguments to City, so any other type throws ClassCastException.
 */
package com.evnevex.guide.widget.sortlist;

import com.evnevex.guide.data.entity.City;

import java.util.Comparator;

public class CityComparator implements Comparator {
	public int compare(Object object1, Object object2) {
		City city1 = (City) object1;
		City city2 = (City) object2;
		return compareCities(city1, city2);
	}
	public int compareCities(City city1, City city2) {
		// A null city or pinyin sorts before all others; two such entries compare as equal.
		String py1 = city1 == null ? null : city1.getFirstPy();
		String py2 = city2 == null ? null : city2.getFirstPy();
		if (py1 == null || py2 == null)
			return py1 == py2 ? 0 : (py1 == null ? -1 : 1);
		if (py1.equals(py2))
			return 0;

		// This runs after the equality check, so two "@" entries, or two "#" entries, compare as 0
		// rather than -1.
		if ("@".equals(city1.getFirstPy()) || "#".equals(city2.getFirstPy())) {
			return -1;
		} else if ("#".equals(city1.getFirstPy())
				|| "@".equals(city2.getFirstPy()))
			return 1;

		// String.compareTo compares UTF-16 code units, so case matters: "B" (66) sorts before "a"
		// (97).
		return city1.getFirstPy().compareTo(city2.getFirstPy());
	}
}
