/*
 * Receives callbacks from the push SDK's intent service. Most callbacks only log. A transmitted
 * payload is decoded and handed to the application's handler. A new client id is stored, then
 * reported together with the login state and the other stored push ids.
 */
package com.evnevex.guide.service;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.config.UserPrefs;

import device.AppVersion;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.RemoteReporter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GeTuiService extends GTIntentService {
    /**
     * Set from the stored user id on each client-id callback: 0 when the id is empty, 1 otherwise.
     * Only the report sent in that same callback reads it.
     */
    int loginState;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("GTIntentService", "onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.e("GTIntentService", "onReceiveMessageData");
        byte[] payload = msg.getPayload();
        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // Decodes with the platform default charset. A null payload is only logged and nothing
            // is posted.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            // The handler receives what = 0, with the decoded string as obj.
            postMessage(data, 0);
        }
    }

    //客户端启动时候接受注册id
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientId);

        // 判断用户是否登录供推送使用
        if (TextUtils.isEmpty(UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""))) {
            loginState = 0; // 未登录
        } else {
            loginState = 1; // 已登录
        }

        //个推注册成功向后台发送请求并保存本地
        Log.i("", "getui，注册Id为：" + clientId);
        // The client id is saved before the report is sent. The other push ids read below default
        // to empty strings when they were never saved.
        UserPrefs.getInstance(context).putString("getui_id", clientId);
        String jiguangId = UserPrefs.getInstance(context).getString("jiguang_id", "");
        String huaweiId = UserPrefs.getInstance(context).getString("huawei_id", "");
        String xiaomiId = UserPrefs.getInstance(context).getString("xiaomi_id", "");
        RemoteReporter.sendLog(context, AppVersion.getVersionCode(), huaweiId, xiaomiId, clientId, jiguangId, loginState);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("GTIntentService", "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult -> cmdMessage = " + cmdMessage.getPkgName());
    }

    /**
     * 把消息交给应用的处理器
     */
    private void postMessage(String data, int what) {
        // Message.obtain takes a Message from the pool; delivery depends on
        // YDJApplication.sendToHandler.
        Message message = Message.obtain();
        message.what = what;
        message.obj = data;
        YDJApplication.sendToHandler(message);
    }
}
