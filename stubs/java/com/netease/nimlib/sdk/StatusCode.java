// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

/**
 * Online status of the IM account.
 */
public enum StatusCode {
    /**
     * The SDK's enum also has CONNECTING, LOGINING, KICKOUT and other states.
     */
    UNLOGIN,
    LOGINED
}
