package com.evnevex.guide.widget.sortlist;

import com.evnevex.guide.data.entity.Country;

import java.util.Comparator;

/**
 * Orders countries by first pinyin, with "@" entries first and "#" entries last; checks run before
 * plain string comparison.
 */
public class CountryComparator implements Comparator {
	public int compare(Object object1, Object object2) {
		Country country1 = (Country) object1;
		Country country2 = (Country) object2;
		return compareCountries(country1, country2);
	}
	public int compareCountries(Country country1, Country country2) {
		// Any null gives -1 whichever side is null, so the order of such entries is not stable.
		if (country1 == null || country2 == null || country1.getFirstPy() == null
				|| country2.getFirstPy() == null)
			return -1;
		if ("@".equals(country1.getFirstPy()) || "#".equals(country2.getFirstPy())) {
			return -1;
		} else if ("#".equals(country1.getFirstPy())
				|| "@".equals(country2.getFirstPy()))
			return 1;

		return country1.getFirstPy().compareTo(country2.getFirstPy());
	}
}
