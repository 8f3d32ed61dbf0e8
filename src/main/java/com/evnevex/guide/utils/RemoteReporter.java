/*
 * Builds two requests, a device report from sendLog and a logout unbind from reportUserId. Both go
 * to send, which fires an ApiRequest with no callback on the application context. The guide's id
 * and session are read from UserPrefs at call time, so sendLog reports whichever guide is stored
 * then.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garravex.mobile.push.PushHelper;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.net.ApiRequest;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.DeviceLogoutRequest;
import api.request.PushDeviceRequest;

/**
 * Tells the push service which push ids this device holds and which guide uses it. Reports are
 * sent in the background with no dialog, and their outcome is not shown.
 */
public class RemoteReporter {

    /**
     * Reports this device's push ids of every channel (empty when that channel has none).
     *
     * @param userState 1 while a guide is logged in, 0 otherwise
     */
    public static void sendLog(Context context, int versionCode, String huaweiId, String xiaomiId,
                               String getuiId, String jpushId, int userState) {
        // Without a context there is nothing to read UserPrefs from, so nothing is sent.
        if (context == null) {
            return;
        }
        // Empty when no guide is stored; the request is still sent.
        String userId = UserPrefs.getInstance(context).getString("userid", "");
        PushDeviceRequest request = new PushDeviceRequest(
                UserPrefs.getInstance(context).getString("session", ""),
                jpushId,
                1,
                Build.VERSION.RELEASE,
                String.valueOf(versionCode),
                userId,
                1,
                pushGateway(huaweiId, xiaomiId, getuiId),
                userId,
                huaweiId,
                xiaomiId,
                getuiId,
                jpushId,
                userState,
                1);
        send(context, request);
    }

    /**
     * Unbinds the stored guide from this device's push; sent at logout, before the guide's id is
     * cleared. Nothing is sent when no guide is stored.
     */
    public static void reportUserId() {
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        send(YDJApplication.instance, new DeviceLogoutRequest(userId));
    }

    /**
     * The vendor channel the device is reached through: the one with an id, JPush otherwise.
     */
    private static int pushGateway(String huaweiId, String xiaomiId, String getuiId) {
        // Checked in this order, so with a Xiaomi and a Getui id but no Huawei id the Xiaomi
        // channel wins; with all three empty, JPush is used.
        if (!TextUtils.isEmpty(huaweiId)) {
            return PushHelper.TYPE_HUAWEI;
        }
        if (!TextUtils.isEmpty(xiaomiId)) {
            return PushHelper.TYPE_MI;
        }
        if (!TextUtils.isEmpty(getuiId)) {
            return PushHelper.TYPE_GETUI;
        }
        return PushHelper.TYPE_JPUSH;
    }

    private static void send(Context context, BaseRequest request) {
        // With a null callback nothing reads the reply, and the application context keeps no
        // screen alive while the request runs.
        ApiRequest apiRequest = new ApiRequest(context.getApplicationContext(), request, null);
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }
}
