// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * Per-message switches. A message with enableUnreadCount off never adds to its session's unread
 * count.
 */
public class CustomMessageConfig implements Serializable {
    /**
     * The NIM SDK's class also has other switches, such as enablePush. This stub keeps only this
     * one.
     */
    public boolean enableUnreadCount = true;
}
