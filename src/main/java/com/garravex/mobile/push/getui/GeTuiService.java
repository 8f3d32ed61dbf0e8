/*
 * Receives GeTui SDK callbacks after PushHelper.initGeTui registers this service. Two callbacks do
 * work: the client ID goes out through PushHelper.sendIdBroadcast, and transparent payloads are
 * parsed and sent out through sendMessageBroadcast, both tagged TYPE_GETUI. The remaining
 * callbacks only log.
 */
package com.garravex.mobile.push.getui;

import android.content.Context;

import com.garravex.mobile.push.PushHelper;
import com.garravex.mobile.push.PushLog;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONObject;

/**
 * 个推 service
 */
public class GeTuiService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        PushLog.logInfo("个推 push onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        PushLog.logInfo("个推 onReceiveMessageData");
        try {
            byte[] payload = msg.getPayload();
            // A null payload is logged and dropped; nothing is broadcast.
            if (payload == null) {
                PushLog.logError("个推 receiver payload = null");
            } else {
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String data = new String(payload);
                PushLog.logInfo("个推 receiver payload = " + data);

                // The payload must be a JSON object, because a JSONException is caught below and
                // then nothing is broadcast. A missing contentText key does not throw. For
                // {"contentText":"Hi","id":7}, the title is "Hi" and the content is the full
                // string.
                JSONObject json = new JSONObject(data);
                String title = json.optString("contentText");

                PushHelper.sendMessageBroadcast(context, title, data, PushHelper.TYPE_GETUI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        PushLog.logInfo("个推 onReceiveClientId -> clientid = " + clientId);
        // The client ID is the GeTui registration ID, and listeners receive it as KEY_PUSH_ID.
        PushHelper.sendIdBroadcast(context, clientId, PushHelper.TYPE_GETUI);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        PushLog.logInfo("个推 onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        PushLog.logInfo("个推 onReceiveCommandResult -> cmdMessage = " + cmdMessage.getPkgName());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
        PushLog.logInfo("个推 onNotificationMessageArrived -> ");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        PushLog.logInfo("个推 onNotificationMessageClicked -> ");
    }
}
