// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A click on a custom message, with its attachment.
 */
public interface CustomMsgListener<T extends MsgAttachment> {
    void onMsgClick(T attachment);
}
