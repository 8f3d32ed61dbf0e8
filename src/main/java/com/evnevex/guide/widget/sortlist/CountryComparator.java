/*
 * Sorts Country objects by their first-pinyin string, in the same order as the city comparator.
 * Missing countries or pinyin come first, then "@", then ordinary strings by String.compareTo,
 * then "#" last. compare casts both arguments, so any non-Country throws ClassCastException.
 */
package com.evnevex.guide.widget.sortlist;

import com.evnevex.guide.data.entity.Country;

import java.util.Comparator;

public class CountryComparator implements Comparator {
	public int compare(Object object1, Object object2) {
		Country country1 = (Country) object1;
		Country country2 = (Country) object2;
		return compareCountries(country1, country2);
	}
	public int compareCountries(Country country1, Country country2) {
		// Null entries, or entries with no pinyin, sort first.
		if (country1 == null || country1.getFirstPy() == null)
			return (country2 == null || country2.getFirstPy() == null) ? 0 : -1;
		if (country2 == null || country2.getFirstPy() == null)
			return 1;
		if (country1.getFirstPy().equals(country2.getFirstPy()))
			return 0;
		// This is checked after equality, so two "@" entries or two "#" entries compare as 0.
		// Example: "@" vs "B" gives -1, and "B" vs "#" also gives -1.
		if ("@".equals(country1.getFirstPy()) || "#".equals(country2.getFirstPy())) {
			return -1;
		} else if ("#".equals(country1.getFirstPy())
				|| "@".equals(country2.getFirstPy()))
			return 1;

		return country1.getFirstPy().compareTo(country2.getFirstPy());
	}
}
