// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Shows message text. The kit's emoji pictures are not part of this stand-in, so emoji tags stay
 * as text.
 */
public class MoonUtil {

    /**
     * The align argument is ignored here because no emoji images are placed in the text, unlike
     * the kit, which uses it to line up emoji pictures with the text.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
