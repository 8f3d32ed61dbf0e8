// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message the user chose to keep as a favourite.
 */
public interface MsgFavListener {
    void onMsgFav(IMMessage msg);
}
