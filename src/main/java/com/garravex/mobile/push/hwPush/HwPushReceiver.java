/*
 * Receives HMS push events for the channel that PushHelper.initHuawei connects. Tokens from both
 * onToken overloads are rebroadcast with PushHelper.sendIdBroadcast, and pass-through messages are
 * parsed and rebroadcast with sendMessageBroadcast, each tagged TYPE_HUAWEI. Notification opens
 * and button clicks cancel the tapped notification. Every override calls super, and all but
 * onEvent do so before their own work.
 */
package com.garravex.mobile.push.hwPush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.garravex.mobile.push.PushHelper;
import com.garravex.mobile.push.PushLog;
import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONObject;

public class HwPushReceiver extends PushReceiver {

    int pendingNotifyId;

    @Override
    public void onEvent(final Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event)
                || Event.NOTIFICATION_CLICK_BTN.equals(event)) {

            // A missing pushNotifyId reads as 0, which means nothing is cancelled. For example,
            // extras holding pushNotifyId 12 lead to cancel(12).
            int notifyId = extras.getInt("pushNotifyId", 0);
            PushLog.logInfo("华为 收到通知栏消息点击事件,notifyId:" + notifyId);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(final Context context, byte[] b, Bundle b1) {
        // The superclass result is ignored, and this method returns false on every path.
        super.onPushMsg(context, b, b1);
        PushLog.logInfo("华为收到PUSH透传消息!");
        if (null != context) {
            try {
                // Parsing works as in GeTuiService. A null byte array or non-JSON text throws
                // inside the try, and then nothing is broadcast. For {"contentText":"Hi"}, the
                // title is "Hi".
                String message = new String(b);
                PushLog.logInfo("华为收到PUSH透传消息,消息内容为:" + message);

                JSONObject json = new JSONObject(message);
                String title = json.optString("contentText");

                PushHelper.sendMessageBroadcast(context, title, message, PushHelper.TYPE_HUAWEI);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onPushMsg(Context context, byte[] b, String s) {
        super.onPushMsg(context, b, s);
    }

    @Override
    public void onPushState(Context context, boolean b) {
        super.onPushState(context, b);
        PushLog.logInfo("华为Push连接状态为:" + b);
    }

    @Override
    public void onToken(Context context, String s, Bundle b) {
        super.onToken(context, s, b);
        PushLog.logInfo("华为获取token和belongId成功，token = " + s + ","
                + "belongId = " + (null == b ? "" : b.getString("belongId")));
        PushHelper.sendIdBroadcast(context, s, PushHelper.TYPE_HUAWEI);
    }

    @Override
    public void onToken(Context context, String s) {
        super.onToken(context, s);
        PushLog.logInfo("华为获取token和belongId成功，token = " + s);
        // This overload broadcasts the token exactly as the Bundle overload does.
        PushHelper.sendIdBroadcast(context, s, PushHelper.TYPE_HUAWEI);
    }

    private void ignoreEvent(String reason, int method) {
    }
}
