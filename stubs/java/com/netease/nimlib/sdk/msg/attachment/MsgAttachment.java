// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Content of a non-text message, carried as JSON.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
