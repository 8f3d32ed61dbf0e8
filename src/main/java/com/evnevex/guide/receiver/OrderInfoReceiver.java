/*
 * Handles JPush broadcasts by action. A registration-ID broadcast stores the ID under jiguang_id,
 * computes the login status and reads the other vendors' stored IDs. A custom message is handed to
 * PushNotificationHelper, but only when READ_PHONE_STATE is granted. Notification,
 * notification-opened and connection-change broadcasts are only logged, as is any other action.
 */
package com.evnevex.guide.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import app.config.UserPrefs;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.PermissionDialogHelper;
import com.evnevex.guide.utils.PushNotificationHelper;
import com.evnevex.tools.Logger2;

/**
 * 极光推送 广播
 */
public class OrderInfoReceiver extends BroadcastReceiver {
    /**
     * Set to 1 when a user ID is stored and 0 otherwise, and recomputed on each registration
     * broadcast.
     */
    int loginStatus;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger2.logInfo("JPush用户注册成功,registerId:" + regId);
            if (TextUtils.isEmpty(UserPrefs.getInstance(YDJApplication.instance).
                    getString("userid", ""))) {
                loginStatus = 0;
            } else {
                loginStatus = 1;
            }
            // Stored under jiguang_id so that MiPushReceiver can include the JPush ID in its
            // report.
            UserPrefs.getInstance(context).putString("jiguang_id",regId);
            String xiaomi= UserPrefs.getInstance(context).getString("xiaomi_id","");
            String huawei=UserPrefs.getInstance(context).getString("huawei_id","");
            String getui=UserPrefs.getInstance(context).getString("getui_id","");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            // The custom message text becomes the notification title, and the extras string
            // becomes its content.
            String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Logger2.logDebug("JPUSH接受到推送下来的自定义消息=>" + message);
            // Without READ_PHONE_STATE, the message is only logged and no notification is shown.
            if (context != null && PermissionDialogHelper.hasPermission(Manifest.permission.READ_PHONE_STATE, context)) {
                PushNotificationHelper.handlePush(context, title, message);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger2.logInfo("接受到推送下来的通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger2.logInfo("用户点击打开了通知");
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            Logger2.logInfo("网络发生变化");
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        } else {
            Logger2.logInfo("Unhandled intent - " + intent.getAction());
        }
    }

}
