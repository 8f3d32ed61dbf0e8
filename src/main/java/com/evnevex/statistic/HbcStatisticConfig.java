/*
 * Keeps process-wide settings for the statistics package in a lazily created singleton: the
 * Context that HbcStatistic senders need, the built AliLog, and the debug flag that SLog checks.
 * Each init method stores the Context it receives before starting its SDK. That Context therefore
 * stays set even when the SDK fails to start. The Context from the last successful init call is
 * the one kept.
 */
package com.evnevex.statistic;

import android.content.Context;

public class HbcStatisticConfig {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile HbcStatisticConfig hbcStatistic;

    private Context mContext;
    private AliLog aliLog;
    /**
     * False until setDebug(true) is called, so SLog prints nothing by default.
     */
    private boolean isDebug;

    public static HbcStatisticConfig getInstance() {
        if (hbcStatistic == null) {
            synchronized (HbcStatisticConfig.class) {
                if (hbcStatistic == null) {
                    hbcStatistic = new HbcStatisticConfig();
                }
            }
        }
        return hbcStatistic;
    }

    Context getContext() {
        return mContext;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public boolean isDebug() {
        return isDebug;
    }


    // --------------- 神策 ---------------
    /**
     * 神策初始化方法
     *
     * @param context       上下文
     * @param serverURL     SDK 收集数据的地址
     * @param configureURL  SDK 配置地址
     * @param debugMode     SDK Debug 模式
     *                      DebugMode.DEBUG_OFF     关闭调试模式，该模式下，SDK 不进行Debug模式数据校验。
     *                      DebugMode.DEBUG_ONLY    打开调试模式，校验数据，但不进行数据导入；
     *                      DebugMode.DEBUG_AND_TRACK   打开调试模式，校验数据，并将数据导入到SensorsAnalytics中。
     */
    public void initSensors(Context context, String serverURL, String configureURL, SensorsAgent.DebugMode debugMode) {
        try {
            mContext = context;
            SensorsAgent.init(context, serverURL, configureURL, debugMode);
        } catch (Exception e) {
            SLog.e("HbcStatisticConfig sensorsInit " + e.getMessage());
        }
    }


    // --------------- 友盟 ---------------
    /**
     * 友盟初始化方法
     *
     * @param context       上下文
     * @param appKey        友盟appkey
     * @param channel       友盟channel
     */
    public void initUmeng(Context context, String appKey, String channel) {
        try {
            mContext = context;
            UMengAgent.init(context, appKey, channel);
        } catch (Exception e) {
            SLog.e("HbcStatisticConfig umengInit " + e.getMessage());
        }
    }

    // --------------- 阿里 ---------------
    /**
     * 阿里初始化方法
     *
     * @param builder           AliLog.AliLogBuilder
     */
    public void initAliLog(AliLog.AliLogBuilder builder) {
        try {
            // Only the first call with a non-null builder takes effect, and later calls are
            // ignored even with a different builder. If build() throws, aliLog stays null, so a
            // later call can try again.
            if (aliLog == null && builder != null) {
                this.mContext = builder.context;
                this.aliLog = builder.build();
            }
        } catch (Exception e) {
            SLog.e("HbcStatisticConfig aliLogInit " + e.getMessage());
        }
    }

    AliLog getAliLog() {
        return aliLog;
    }
}
