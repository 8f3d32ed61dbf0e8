/*
 * Handles two push broadcasts: an id broadcast stores a push registration id in UserPrefs and
 * reports the full set of stored ids, and a message broadcast shows a notification. onReceive only
 * reads the extras and picks the path. Both paths post their work to the main looper, so it runs
 * after onReceive returns. The stored ids share UserPrefs keys with MainActivity.onRetry2, which
 * writes the type 0 id itself and reports the same set.
 */
package com.evnevex.guide;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.config.UserPrefs;

import com.evnevex.guide.utils.PermissionDialogHelper;
import com.evnevex.guide.utils.PushNotificationHelper;
import com.evnevex.guide.utils.RemoteReporter;
import com.evnevex.tools.Logger2;

import device.AppVersion;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing action makes action.equals throw; that exception, like any other thrown here,
        // is logged and the broadcast is dropped.
        try {
            String action = intent.getAction();
            if (action.equals("com.garravex.mobile.push.id.action")) {
                Logger2.logDebug("receive push id");
                // A missing push type defaults to 0, which savePushId stores without reporting.
                int pushType = intent.getIntExtra("key_push_type" ,0);
                String pushId = intent.getStringExtra("key_push_id");
                dispatchPushId(context ,pushId,pushType);
            } else if (action.equals("com.garravex.mobile.push.msg.action")) {
                Logger2.logDebug("receive push message");
                int pushType = intent.getIntExtra("key_push_type" ,0);
                String pushMessage = intent.getStringExtra("key_push_content");
                String pushTitle =intent.getStringExtra("key_push_title");
                dispatchPushMessage(context,pushTitle, pushMessage, pushType);
            } else {
                Logger2.logDebug("unsupport push info!");
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    private  void dispatchPushMessage( final Context context ,final String  pushTitle,final String pushResult  ,  int pushType){
        Logger2.logDebug("push type：" + pushType + " push result：" + pushResult);
        // The notification is built later on the main thread, outside the try block in onReceive.
        new Handler(Looper.getMainLooper()) .post(() ->{
            showPushNotification(context,pushTitle, pushResult);
            });
    }

    private static void showPushNotification(Context context,final String pushTitle, String pushContent) {
        // If READ_PHONE_STATE is not granted, the message is silently dropped.
        if(PermissionDialogHelper.hasPermission(Manifest.permission.READ_PHONE_STATE, context)) {
            try {
                // A null or empty title is replaced with the default title, and errors while
                // showing the notification are only printed.
                PushNotificationHelper.handlePush(context,  TextUtils.isEmpty(pushTitle) ? "行程助手" : pushTitle, pushContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void dispatchPushId(final Context context ,final String pushId ,int pushType) {
        new Handler(Looper.getMainLooper()).post(() -> {
            savePushId(pushType,context,pushId);
        });
    }

    /**
     * 缓存push注册Id，注：在主线程
     */
    private static void savePushId(int pushType,final Context context ,final String pushId) {
        // 0 when no user id is stored and 1 otherwise, the same rule MainActivity.onRetry2 uses.
        int userState =  TextUtils.isEmpty(UserPrefs.getInstance(YDJApplication.instance).getString("userid", "")) ? 0 : 1;
        switch (pushType) {
            // Type 0 only stores the id; MainActivity.onRetry2 stores and reports this id itself
            // after setting the alias.
            case 0:
                UserPrefs.getInstance(context).putString("jiguang_id", pushId);
                break;
            // Types 1 to 3 each store their own id and then send all four ids, with the new id in
            // its own slot of sendLog's arguments and any id not yet received sent as an empty
            // string. Example: type 2 passes pushId as the first id and reads the other three from
            // UserPrefs.
            case 1:
                Logger2.logDebug("MiPush注册信息，注册Id为：" + pushId);
                UserPrefs.getInstance(context).putString("xiaomi_id", pushId);
                String jpushId = UserPrefs.getInstance(context).getString("jiguang_id", "");
                String huaweiPush = UserPrefs.getInstance(context).getString("huawei_id", "");
                String getuiPush = UserPrefs.getInstance(context).getString("getui_id", "");
                RemoteReporter.sendLog(context, AppVersion.getVersionCode(), huaweiPush, pushId, getuiPush, jpushId, userState);
                break;
            case 2:
                Logger2.logDebug("huawei，注册Id为："+pushId);
                UserPrefs.getInstance(context).putString("huawei_id", pushId);
                String miPush = UserPrefs.getInstance(context).getString("xiaomi_id", "");
                String jiguangPush = UserPrefs.getInstance(context).getString("jiguang_id", "");
                String  getuiPush2 = UserPrefs.getInstance(context).getString("getui_id", "");
                RemoteReporter.sendLog(context, AppVersion.getVersionCode(), pushId, miPush, getuiPush2, jiguangPush, userState);
                break;
            case 3:
                Logger2.logDebug("getui，注册Id为："+pushId);
                UserPrefs.getInstance(context).putString("getui_id", pushId);
                String jiguangPush3 = UserPrefs.getInstance(context).getString("jiguang_id", "");
                String  huawei = UserPrefs.getInstance(context).getString("huawei_id", "");
                String  miPush2 = UserPrefs.getInstance(context).getString("xiaomi_id", "");
                RemoteReporter.sendLog(context, AppVersion.getVersionCode(), huawei, miPush2, pushId, jiguangPush3, userState);
                break;
            // Unknown push types are ignored.
            default:
                break;
        }

    }
}
