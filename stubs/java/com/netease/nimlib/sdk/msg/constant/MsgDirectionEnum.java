// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Out for messages written by the current account, In for messages from others.
 */
public enum MsgDirectionEnum {
    Out,
    In
}
