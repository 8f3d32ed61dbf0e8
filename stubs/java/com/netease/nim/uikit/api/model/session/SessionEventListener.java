// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Clicks on a sender's avatar in a chat.
 */
public interface SessionEventListener {
    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);
}
