// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Options given to {@link NIMClient#init}.
 */
public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public String databaseEncryptKey;
    public boolean preloadAttach = true;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
}
