// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit;

/**
 * The UIKit's resource ids, taken from the app's resources as for the app's own modules.
 */
public final class R {
    public static final class drawable extends com.evnevex.guide.R.drawable {
    }

    public static final class layout extends com.evnevex.guide.R.layout {
    }

    public static final class id extends com.evnevex.guide.R.id {
    }
}
