// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Transfer state of a message attachment. Attachments held in memory are never transferred, so
 * they stay at def.
 */
public enum AttachStatusEnum {
    def,
    transferring,
    transferred,
    fail
}
