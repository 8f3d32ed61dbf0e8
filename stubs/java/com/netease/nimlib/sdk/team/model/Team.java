// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * A team (group chat).
 */
public interface Team extends Serializable {
    String getIcon();
}
