// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels, read from the display metrics.
 */
public class ScreenUtil {

    /** Share of the shorter screen edge that a dialog takes. */
    private static final float DIALOG_WIDTH_RATIO = 0.85f;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    /**
     * Width of a dialog: a fixed share of the shorter screen edge, so it is the same in portrait
     * and landscape.
     */
    public static int getDialogWidth() {
        DisplayMetrics dm = metrics();
        return (int) (Math.min(dm.widthPixels, dm.heightPixels) * DIALOG_WIDTH_RATIO);
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * metrics().density + 0.5f);
    }
}
