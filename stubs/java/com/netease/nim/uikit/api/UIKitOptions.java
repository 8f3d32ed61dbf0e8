// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.api;

/**
 * Options given to {@link NimUIKit#init}.
 */
public class UIKitOptions {
    /** Directory for the kit's cached images, audio and logs. */
    public String appCacheDir;
}
