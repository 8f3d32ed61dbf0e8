// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of conversation: one peer, or a team (group).
 */
public enum SessionTypeEnum {
    /**
     * The NIM SDK's enum also has System and ChatRoom, which this stub lacks.
     */
    P2P,
    Team
}
