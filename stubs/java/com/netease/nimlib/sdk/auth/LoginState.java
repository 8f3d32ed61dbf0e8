// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Not an SDK class: the login state the stand-in services share (current account, status and the
 * online-status observers). AuthService changes it; the others only read it.
 */
public final class LoginState {

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    private LoginState() {
    }

    /**
     * The logged-in account, or null when logged out.
     */
    public static synchronized String getAccount() {
        return account;
    }

    public static synchronized StatusCode getStatus() {
        return status;
    }

    static void set(String newAccount, StatusCode newStatus) {
        List<Observer<StatusCode>> observers;
        synchronized (LoginState.class) {
            account = newAccount;
            if (status == newStatus) {
                return;
            }
            status = newStatus;
            observers = new ArrayList<>(statusObservers);
        }
        for (Observer<StatusCode> observer : observers) {
            observer.onEvent(newStatus);
        }
    }

    static synchronized void observe(Observer<StatusCode> observer, boolean register) {
        if (observer == null) {
            return;
        }
        statusObservers.remove(observer);
        if (register) {
            statusObservers.add(observer);
        }
    }
}
