/*
 * Small display helpers: a timestamp formatter, and a text view renderer that turns emoji codes in
 * text into images.
 */
package com.evnevex.im;

import android.content.Context;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    public static String getTimeStr(long time) {
        String timeStr = "";
        try {
            // Formats epoch milliseconds to minute precision in the default time zone; on any
            // exception the empty string is returned.
            timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        } catch (Exception e) {
        }
        return timeStr;
    }

    public static void displayImTextContent(Context mContext, TextView tv, String content) {
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), tv, content, ImageSpan.ALIGN_BOTTOM);
    }
}
