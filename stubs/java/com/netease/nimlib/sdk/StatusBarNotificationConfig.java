// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

/**
 * LED settings for message notifications.
 */
public class StatusBarNotificationConfig {
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
}
