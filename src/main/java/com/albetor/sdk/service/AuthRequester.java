/*
 * Decides when authentication must run, starts one request, and routes its outcome into the shared
 * AuthParams state and the ConfigService. The AuthParams instance is built from the ConfigService
 * settings and is read by shouldAuth and isAuthValid. The callbacks of startAuth update it, so a
 * failure makes the next shouldAuth true and a success clears the failure count. Each outcome is
 * then passed on to the ConfigService through notifySuccess or notifyFailure.
 */
package com.albetor.sdk.service;

import com.albetor.sdk.auth.AuthParams;
import com.albetor.sdk.auth.AuthRequest;
import com.albetor.sdk.util.Logger2;
import com.albetor.sdk.util.Reporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRequester {

    /**
     * Trigger codes for the type argument of startAuth, which hands the same int on to
     * AuthRequest.create unchanged.
     */
    private static final int START = 0;

    private static final int CHANGE = 1;

    private static final int TIMER = 2;

    private static final String TAG = Logger2.getTagFor("");

    /**
     * Holds the failure count and validity state. It is shared with each AuthRequest this class
     * creates and is changed by the two callbacks below.
     */
    private final AuthParams stateChecker;

    private final ConfigService core;

    private static String authUrl = "https://mauth.sdk-vendor.example/frontoffice/authV2";

    public AuthRequester(ConfigService core) {
        this.core = core;
        stateChecker = new AuthParams(this.core.getSettings().getValues());
    }

    /**
     * True when any failure is recorded or AuthParams reports expiry for the given adjust. With a
     * fail count of 0 and no expiry it returns false.
     */
    public final boolean shouldAuth(long adjust) {
        boolean isNeverDoAuth = stateChecker.getFailCount() != 0;
        boolean isExpire = AuthParams.isExpired(adjust);

        return isExpire || isNeverDoAuth;
    }

    public final boolean isAuthValid() {
        return stateChecker.isValid();
    }

    public final void startAuth(int type) {
        if (Logger2.isDebugEnabled()) {
            String action;
            switch (type) {
                case START:
                    action = "start";
                    break;
                case CHANGE:
                    action = "network change";
                    break;
                case TIMER:
                    action = "timer";
                    break;
                default:
                    action = "unknown";
                    break;
            }
        }

        Reporter.init();

        Reporter.send();

        AuthRequester requester = this;

        // A server rejection maps to failure type 2 with the server's message, a network failure
        // maps to type 1 with NETWORK_ERROR, and received configuration counts as success.
        AuthRequest.create(type, "https://mauth.sdk-vendor.example/frontoffice/authV2", core, stateChecker).startAuth(new AuthRequest.AuthCallback() {
            @Override
            public final void onConfigReceived(String data) {
                requester.onAuthSuccess(data);
            }

            @Override
            public final void onAuthRejected(String errorMsg) {
                requester.onAuthFailed(2, errorMsg);
            }

            @Override
            public final void onAuthFailed() {
                requester.onAuthFailed(1, "NETWORK_ERROR");
            }
        }, core.getContext());
    }

    /**
     * 鉴权失败的回调
     */
    private void onAuthFailed(int type, String msg) {
        // The failure is recorded in the shared AuthParams before the ConfigService is notified,
        // so code reacting to the notice sees the updated state.
        stateChecker.recordFailure(type);

        core.notifyFailure(msg);
    }

    /**
     * 鉴权成功的回调
     */
    private void onAuthSuccess(String data) {
        // Failures are cleared first, so any state read during notifySuccess already reflects the
        // success.
        stateChecker.clearFailures();

        core.notifySuccess(data);
    }

    private void parseResponse(String response) {
        String data;
        String errorMsg;

        try {
            JSONObject object = new JSONObject(response);
            boolean success = object.getBoolean("success");

            data = null;
            if (!success) {
                errorMsg = object.optString("errorMsg", "");
            } else {
                data = object.optString("configuration", "");
                errorMsg = null;
            }
        } catch (JSONException e) {
            return;
        } catch (Throwable e) {
            return;
        }

        if (errorMsg != null) {
            onAuthFailed(2, errorMsg);
            return;
        }

        if (data != null) {
            onAuthSuccess(data);
            return;
        }
    }
}
