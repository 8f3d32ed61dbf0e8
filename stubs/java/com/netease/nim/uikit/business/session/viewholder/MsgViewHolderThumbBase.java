// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Base of rows that show a picture thumbnail.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    /** Share of the screen width a thumbnail may take. */
    private static final float IMAGE_MAX_EDGE_RATIO = 0.5f;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Longest edge of a thumbnail in pixels.
     */
    public static int getImageMaxEdge() {
        return (int) (ScreenUtil.getDisplayWidth() * IMAGE_MAX_EDGE_RATIO);
    }
}
