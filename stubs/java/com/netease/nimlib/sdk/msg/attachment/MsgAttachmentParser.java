// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Turns the JSON of a received custom message into its attachment (null when not understood).
 */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
