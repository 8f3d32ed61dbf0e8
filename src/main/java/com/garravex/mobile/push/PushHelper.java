/*
 * Sets up push delivery on the device and relays push results to the rest of the app. JPush always
 * starts, then one vendor channel is picked by ROM checks and GeTui support: HuaweiPush, MiPush or
 * GeTui. setAlias sends the alias to MiPush under similar conditions and always to JPush, whose
 * callback hands back the JPush registration ID. GeTuiService and HwPushReceiver report IDs and
 * messages through sendIdBroadcast and sendMessageBroadcast, which post package-scoped broadcasts
 * built from the ACTION_ and KEY_ constants. The static huaweiClient is created by init on Huawei
 * devices and released by disconnect.
 */
package com.garravex.mobile.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garravex.mobile.push.getui.GeTuiService;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;

import rom.DeviceInfo;
import rom.RomUtils;

import java.util.Set;

/**
 * 推送帮助类
 */
public class PushHelper {

    /**
     * Channel codes carried in the KEY_PUSH_TYPE extra, so listeners can tell which channel
     * produced an ID or message; GeTuiService sends TYPE_GETUI and HwPushReceiver sends
     * TYPE_HUAWEI.
     */
    public final static int TYPE_JPUSH = 0;
    public final static int TYPE_MI = 1;
    public final static int TYPE_HUAWEI = 2;
    public final static int TYPE_GETUI = 3;

    /**
     * Receivers must filter on these actions: ACTION_PUSH_ID carries a registration ID or token,
     * and ACTION_PUSH_MSG carries a message.
     */
    public final static String ACTION_PUSH_ID = "com.garravex.mobile.push.id.action";
    public final static String ACTION_PUSH_MSG = "com.garravex.mobile.push.msg.action";

    /**
     * KEY_PUSH_ID appears only in ID broadcasts, TITLE and CONTENT only in message broadcasts, and
     * TYPE in both.
     */
    public final static String KEY_PUSH_ID = "key_push_id";
    public final static String KEY_PUSH_TYPE = "key_push_type";
    public final static String KEY_PUSH_TITLE = "key_push_title";
    public final static String KEY_PUSH_CONTENT = "key_push_content";

    /**
     * 初始化
     */
    public static void init(Activity activity, String miAppId, String miAppKey) {
        // JPush is set up before the branch, so it runs on every device alongside whichever vendor
        // channel is chosen.
        initJPush(activity);
        // Branch order decides the channel: a device that passes isHuawei never reaches the Xiaomi
        // check. Only devices that pass neither check consult isGeTuiSupported; unsupported ones
        // fall back to MiPush and the rest get GeTui.
        if (RomUtils.isHuawei()) {
            PushLog.logInfo("CCPushBaBa huawei init");
            initHuawei(activity);
        } else if (RomUtils.isXiaomi()) {
            PushLog.logInfo("CCPushBaBa xiaomi init");
            initMiPush(activity, miAppId, miAppKey);
        } else if (!DeviceInfo.isGeTuiSupported(activity)) {
            PushLog.logInfo("CCPushBaBa qitajixing init");
            initMiPush(activity, miAppId, miAppKey);
        }else {
            PushLog.logInfo("CCPushBaBa getui init");
            initGeTui(activity);
        }
    }

    /**
     * 初始化极光推送
     */
    private static void initJPush(Context context) {
        PushLog.logInfo("init jpush");
        JPushInterface.init(context);
        // SDK debug output follows the build type, as PushLog does.
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
    }

    /**
     * 初始化小米推送
     */
    private static void initMiPush(Context context, String miAppId, String miAppKey) {
        PushLog.logInfo("init mi push");
        // The app ID and key pass straight through from init; the registration result is not
        // handled here.
        MiPushClient.registerPush(context, miAppId, miAppKey);
    }

    /**
     * 初始化个推
     */
    private static void initGeTui(Context context) {
        PushLog.logInfo("init 个推push");
        PushManager.getInstance().initialize(context, null);
        // GeTuiService is registered after initialize, so client IDs and payloads arrive in that
        // service's callbacks.
        PushManager.getInstance().registerPushIntentService(context, GeTuiService.class);
    }

    /**
     * 初始化华为推送
     */
    static HuaweiApiClient huaweiClient;
    /**
     * Builds an HMS client with the push API and starts connecting; the token is requested
     * asynchronously once onConnected fires. The client is kept in the static huaweiClient so
     * disconnect and the callbacks below can reach it.
     */
    private static void initHuawei(final Activity activity) {
        PushLog.logInfo("init 华为push");

        huaweiClient = new HuaweiApiClient.Builder(activity)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        // The callbacks read the static field, which is assigned only after
                        // build() returns, so they return early if it is still null.
                        if (huaweiClient == null) {
                            return;
                        }
                        // If the callback fires while the client is not connected, it reconnects,
                        // and the token is requested on the next onConnected.
                        if (!huaweiClient.isConnected()) {
                            PushLog.logInfo("获取token失败，原因：HuaweiApiClient未连接");
                            huaweiClient.connect(activity);
                            return;
                        }
                        PushLog.logInfo("异步接口获取push token");
                        HuaweiPush.HuaweiPushApi.getToken(huaweiClient)
                                .setResultCallback(new ResultCallback<TokenResult>() {
                                    @Override
                                    public void onResult(TokenResult result) {
                                        // The token result is only logged; an exception while
                                        // reading it, such as a null token result, is caught and
                                        // printed.
                                        try {
                                            PushLog.logInfo("异步接口获取push token" + result.getTokenRes().getToken());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        if (huaweiClient != null) {
                            // A suspended connection is re-established with the same activity that
                            // was passed to init.
                            huaweiClient.connect(activity);
                        }
                    }
                })
                .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        // A failed connection is only logged; no reconnect is attempted.
                        PushLog.logInfo("华为push 初始化失败" + " 异步接口获取push token error code:" + result.getErrorCode());
                    }
                }).build();

        huaweiClient.connect(activity);
    }

    /**
     * 断开推送链接
     */
    public static void disconnect() {
        try {
            // The null check lets this run before init or on devices that never created the
            // client. The field is not cleared afterward.
            if (huaweiClient != null)
                huaweiClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置别名
     */
    public static void setAlias(
        final Context context,
        final String alias,
        final AliasCallback callback) {

        // MiPush gets the alias on Xiaomi ROMs, and on other devices that are neither
        // GeTui-capable nor Huawei.
        if (RomUtils.isXiaomi()) {
            setMiPushAlias(context, alias);
        } else if (!DeviceInfo.isGeTuiSupported(context) && !RomUtils.isHuawei()) {
            setMiPushAlias(context, alias);
        }

        // JPush gets the alias on every call. The result code is ignored, so the callback receives
        // the current registration ID whether or not the alias was set.
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                PushLog.logInfo("JPush 设置别名回调");
                if (callback != null) {
                    callback.onRegistrationId(JPushInterface.getRegistrationID(context));
                }
            }
        });
    }

    /**
     * 设置别名
     */
    private static void setMiPushAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, "");
    }

    /**
     * 设置别名回调
     */
    public static interface AliasCallback {
        void onRegistrationId(String jPushRegId);
    }

    /**
     * 本地广播推送消息
     */
    public static void sendMessageBroadcast(Context context, String title, String content, int type) {
        try {
            // Example: a GeTui payload {"contentText":"Hi"} arrives here as title "Hi" with the
            // whole JSON string as content. setPackage limits delivery to this app's own
            // receivers. Failures are logged only in debug builds.
            Intent intent = new Intent(ACTION_PUSH_MSG);
            intent.putExtra(KEY_PUSH_CONTENT, content);
            intent.putExtra(KEY_PUSH_TITLE, title);
            intent.putExtra(KEY_PUSH_TYPE, type);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            PushLog.logError(e.getMessage());
        }
    }

    /**
     * 本地广播推送id
     */
    public static void sendIdBroadcast(Context context, String reg, int type) {
        try {
            // Sent with the GeTui client ID or the HMS token, tagged with its channel type.
            Intent intent = new Intent(ACTION_PUSH_ID);
            intent.putExtra(KEY_PUSH_ID, reg);
            intent.putExtra(KEY_PUSH_TYPE, type);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            PushLog.logError(e.getMessage());
        }
    }

    /**
     * 添加生命周期回调
     * #see {@link JPushInterface#onPause(Activity)}
     * #see {@link JPushInterface#onResume(Activity)}
     */
    public static void onResume(Activity activity) {
        // JPush needs these lifecycle calls, so each Activity must forward its onResume and
        // onPause here.
        JPushInterface.onResume(activity);
    }

    public static void onPause(Activity activity) {
        JPushInterface.onPause(activity);
    }

}
