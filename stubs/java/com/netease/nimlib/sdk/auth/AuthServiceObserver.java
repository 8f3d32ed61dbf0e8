// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Registers observers of the online status; they hear every change made by AuthService.
 */
public class AuthServiceObserver {

    AuthServiceObserver() {
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        LoginState.observe(observer, register);
    }
}
