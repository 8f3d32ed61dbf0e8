package com.evnevex.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 屏幕尺寸相关工具类，括DP、SP、PX的转换等操作
 */
public final class ScreenUtils {
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int statusBarHeight = 0;
    public static int contentHeight = 0;

    private ScreenUtils() {
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue a Device-independent pixels
     * @return a px
     */
    public static int dpToPx(Activity activity, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, activity.getResources().getDisplayMetrics());
    }
    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     *
     * @param spValue a Scale-independent pixels
     * @return a px
     */
    public static int spToPx(Activity activity, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, activity.getResources().getDisplayMetrics());
    }

    /**
     * Before the first initMetrics(activity) with a real Activity, the system display metrics are
     * used.
     */
    public static int getScreenHeight() {
        initMetrics(null);
        return screenHeight;
    }

    public static int getScreenWidth() {
        initMetrics(null);
        return screenWidth;
    }

    public static int getContentHeight() {
        initMetrics(null);
        return contentHeight;
    }

    public static int getStatusBarHeight() {
        initMetrics(null);
        return statusBarHeight;
    }

    public static void initMetrics(Activity activity) {
        // Values are cached in static fields and only recomputed while any of them is still zero
        // or negative.
        if (screenHeight <= 0 || screenWidth <= 0 || statusBarHeight <= 0 || contentHeight <= 0) {
            DisplayMetrics dm = (activity == null ? Resources.getSystem() : activity.getResources()).getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            statusBarHeight = computeStatusBarHeight(activity);
            // Content height is the full display height minus the status bar, e.g. 1920 - 75 =
            // 1845.
            contentHeight = dm.heightPixels - statusBarHeight;
        }
    }


    public static int computeStatusBarHeight(Activity activity) {
        // The 25dp default is computed first, from the system metrics when there is no activity.
        int statusBarHeight1 = activity == null
                ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, Resources.getSystem().getDisplayMetrics())
                : ScreenUtils.dpToPx(activity,25);
        if (activity == null) {
            return statusBarHeight1;
        }

        Rect localRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        int top = localRect.top;
        // A zero top means the window frame hasn't been laid out yet, so the system
        // status_bar_height dimension is read by reflection instead.
        if (0 == top){
            // Fall back to the system status bar dimension; keep the 25dp default if it can't be read
            try {
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int resourceId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusBarHeight1 = activity.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
            }
        } else {
            statusBarHeight1 = top;
        }
        return statusBarHeight1;
    }

    public static int measureTextWidth(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return (int) tv.getPaint().measureText(text);
    }

    /**
     * 调整颜色透明度
     *
     * @param alpha [0,1]
     */
    @Deprecated
    public static int colorWithAlpha(float alpha, int color) {
        // Alpha is clamped to 0..255, e.g. 0.5 gives 127; the old alpha byte is cleared before the
        // new one goes into the top 8 bits.
        int alphaInt = Math.min(255, Math.max(0, (int) (255 * alpha)));
        color = color & 0x00ffffff;
        return color | (alphaInt << 24);
    }
}
