// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.model;

/**
 * Direction of a history query, seen from its anchor message.
 */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
