// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Login and logout. A login with a non-empty account and token succeeds and makes that account the
 * current one; the messages the IM server keeps for it then come down (MsgService.receiveRoaming).
 */
public class AuthService {

    /** Failure code for a login without account or token. */
    private static final int CODE_EMPTY_ACCOUNT_OR_TOKEN = 400;

    AuthService() {
    }

    /**
     * No server checks the token in this stub; the SDK's login fails on a wrong token.
     */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failure(CODE_EMPTY_ACCOUNT_OR_TOKEN);
        }
        LoginState.set(info.getAccount(), StatusCode.LOGINED);
        NIMClient.getService(MsgService.class).receiveRoaming(info.getAccount());
        return InvocationFuture.success(info);
    }

    public void logout() {
        LoginState.set(null, StatusCode.UNLOGIN);
    }
}
