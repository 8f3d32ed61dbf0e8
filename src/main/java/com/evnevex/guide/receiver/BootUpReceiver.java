/*
 * Resumes the JPush service whenever this receiver gets a broadcast while push is stopped. The
 * intent's action is not checked, so any broadcast it is registered for triggers this.
 */
package com.evnevex.guide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 开机广播监听
 */

public class BootUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }
}
