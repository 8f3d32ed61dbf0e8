/*
 * Receives Xiaomi push callbacks. Pass-through messages become notifications through
 * PushNotificationHelper. A register command result stores the Xiaomi registration ID and reports
 * it together with the other push services' stored IDs and the login state. Notification clicks,
 * notification arrivals and the separate register-result callback do nothing.
 */
package com.evnevex.guide.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.config.UserPrefs;

import device.AppVersion;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.PushNotificationHelper;
import com.evnevex.guide.utils.RemoteReporter;
import com.evnevex.tools.Logger2;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 小米推送广播接收器
 */

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logger2.logDebug("MiPush收到消息=>title:" + miPushMessage.getDescription() + " | content:" + miPushMessage.getContent());
        if (context != null) {
            // Falls back to a fixed app title when the message has no description.
            String title = TextUtils.isEmpty(miPushMessage.getDescription()) ? "云地接司导端" : miPushMessage.getDescription();
            PushNotificationHelper.handlePush(context, title, miPushMessage.getContent());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        //判断是否是厂商发来的注册信息
        if (MiPushClient.COMMAND_REGISTER.equals(miPushCommandMessage.getCommand())) {
            String cmdArg = "";
            if (miPushCommandMessage.getCommandArguments() != null && miPushCommandMessage.getCommandArguments().size() > 0) {
                cmdArg = miPushCommandMessage.getCommandArguments().get(0);
            }
            Log.i("xiaomiiii", cmdArg);
            // loginStatus is 1 when a user ID is stored in UserPrefs and 0 otherwise. For example,
            // with userid stored as "" it reports 0.
            if (TextUtils.isEmpty(UserPrefs.getInstance(YDJApplication.instance).
                    getString("userid", ""))) {
                loginStatus = 0;
            } else {
                loginStatus = 1;
            }
            Log.i("xiaomi", MiPushClient.getRegId(context));
            Log.i("xiaomi", "MiPush注册信息，注册Id为："+cmdArg);
            // Stored under xiaomi_id, the key that OrderInfoReceiver also reads.
            UserPrefs.getInstance(context).putString("xiaomi_id",cmdArg);
            String jiguang=UserPrefs.getInstance(context).getString("jiguang_id","");
            String huawei=UserPrefs.getInstance(context).getString("huawei_id","");
            String getui= UserPrefs.getInstance(context).getString("getui_id","");
            // Arguments go in this order: version code, Huawei, Xiaomi, Getui and JPush IDs, then
            // login status. Any ID never stored is sent as an empty string.
            RemoteReporter.sendLog(context, AppVersion.getVersionCode(),huawei, cmdArg,getui,jiguang,loginStatus);
        } else if (MiPushClient.COMMAND_SET_ALIAS.equals(miPushCommandMessage.getCommand())) {
            String cmdArg = "";
            if (miPushCommandMessage.getCommandArguments() != null && miPushCommandMessage.getCommandArguments().size() > 0) {
                cmdArg = miPushCommandMessage.getCommandArguments().get(0);
            }
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

    }

    /**
     * Overwritten before each report, so only its value inside onCommandResult matters.
     */
    int loginStatus;

}
