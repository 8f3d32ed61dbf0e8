// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.PushMessageReceiver (the MiPush SDK is not served).
// The callbacks are the ones the MiPush service drives. With no MiPush service on the device, a
// broadcast a sender makes in its place (action RECEIVE_MESSAGE, extras "description" and
// "content") is handed on as a pass-through message.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every other action, including any that MiPush itself would send, is ignored, so the
        // notification, command and register callbacks are never called here.
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            onReceivePassThroughMessage(context,
                    new MiPushMessage(intent.getStringExtra("description"), intent.getStringExtra("content")));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
