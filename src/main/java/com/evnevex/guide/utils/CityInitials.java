/*
 * Collects the distinct initials of a city list, in first-seen order, as an array for an index
 * side bar.
 */
package com.evnevex.guide.utils;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.WorldCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表的索引字母
 */
public class CityInitials {

    /**
     * The letters for the side bar of a city list: each city's initial once, in the list's order
     * (the lists come sorted by initial). Cities without an initial add no letter; no list gives
     * no letters.
     */
    public static String[] getInitialLetters(List<WorldCity> cities) {
        List<String> letters = new ArrayList<>();
        if (cities != null) {
            for (WorldCity city : cities) {
                String initial = city.getInitial();
                // Duplicates are found with String.equals, so "a" and "A" would count as two
                // letters. contains scans the list, which stays small for index letters.
                if (!TextUtils.isEmpty(initial) && !letters.contains(initial)) {
                    letters.add(initial);
                }
            }
        }
        return letters.toArray(new String[letters.size()]);
    }
}
