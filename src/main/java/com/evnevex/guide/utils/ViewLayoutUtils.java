/*
 * Pads a view shown over the whole window so its bottom content clears the navigation bar. The bar
 * is measured from the default display on every call, and nothing is cached between calls.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

/**
 * Layout helpers for views shown over the whole window.
 */
public class ViewLayoutUtils {

    /**
     * Adds the height of the on-screen navigation bar to the view's bottom padding, so that a
     * full-screen popup keeps its bottom content above the bar. The bar height is the difference
     * between the display's real height and the height left to the app; with no bar (or a bar at
     * the side) it is 0 and the padding is left as it is. Each call adds again, so call it once per
     * freshly inflated view.
     */
    public static void fixNavigationBarPadding(Activity activity, View view) {
        // A null activity or view is ignored without error.
        if (activity == null || view == null) {
            return;
        }
        int navigationBarHeight = getNavigationBarHeight(activity);
        if (navigationBarHeight > 0) {
            // Left, top and right padding are kept; only the bottom grows.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    view.getPaddingBottom() + navigationBarHeight);
        }
    }

    private static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        Point appSize = new Point();
        display.getRealSize(realSize);
        display.getSize(appSize);
        // getRealSize includes system decorations and getSize does not; e.g. 2340 real minus 2214
        // usable gives 126. Math.max keeps the result from going negative.
        return Math.max(0, realSize.y - appSize.y);
    }
}
