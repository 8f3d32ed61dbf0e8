// A stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served on Maven Central.
// Written from the calls this tree makes; state is held in memory in this process.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Names to show for accounts.
 */
public class UserInfoHelper {

    /**
     * The profile name from the kit's provider, or the account itself when there is none.
     */
    public static String getUserDisplayName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return account;
    }

    /**
     * Title of a chat with this account. Only P2P chats have one here (the peer's display name);
     * other session types give "".
     */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        // Every non-P2P session type gives "" here, unlike the kit, which gives the team's name
        // for a team chat.
        if (sessionType == SessionTypeEnum.P2P) {
            return getUserDisplayName(account);
        }
        return "";
    }
}
