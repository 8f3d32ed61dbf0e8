/*
 * Sets up process-wide state at start: static references to the instance and context, a
 * main-thread handler shared by push and IM messages, activity tracking, the dialog service and
 * the proxy manager. ActivityTracker keeps three things current: the list of open activities in
 * creation order, the flag for a live MainActivity, and HbcService.appContext, which points at the
 * resumed activity. getTopActivity, finishAllActivities and exitApp read that list. sendToHandler,
 * getInstance and isLogin depend on fields set in onCreate.
 */
package com.evnevex.guide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.albetor.sdk.config.ProxyConfig;
import com.albetor.sdk.proxy.ProxyManager;
import com.evnevex.guide.service.HbcService;
import com.evnevex.im.ImHelper;
import com.evnevex.im.entity.ImAnalysisEnitty;
import com.evnevex.tools.Logger2;
import com.garravex.mobile.push.PushHelper;

import org.json.JSONObject;

import app.config.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the shared context, the open activities and whether MainActivity is
 * alive, and starts the dialog service.
 */
public class YDJApplication extends Application {

    /**
     * Set in onCreate; static so other classes can reach the application without a context.
     */
    public static YDJApplication instance;
    public static Context appContext;

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the main thread.
     */
    private static Handler handler;
    /**
     * Open activities in creation order: added on create, removed on destroy, and changed only
     * from lifecycle callbacks.
     */
    private final List<Activity> activities = new ArrayList<>();
    // 0 while no MainActivity exists; actions then mark their intent as coming from a push.
    private Integer mainActivityState = 0;

    public static YDJApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Created before the IM setup below, which is handed this handler.
        handler = new Handler(Looper.getMainLooper(), new HandlerCallback());
        // Registered in onCreate before any activity is created, so the list misses none.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // IM analysis events come back to the same handler as the push messages.
        ImHelper.initNim(this, R.mipmap.ic_guide_default_head, handler);
        startService(new Intent(this, HbcService.class));
        // The acceleration SDK; its server is the app's host setting.
        ProxyManager.getInstance().start(this, new ProxyConfig(getPackageName(), "env_config", "dev_env_host"));
    }

    /**
     * The channel named by the UMENG_CHANNEL meta-data of the manifest, empty without one.
     */
    public static String getChannel() {
        try {
            // The metaData bundle is filled only when GET_META_DATA is requested.
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers meta-data that the bundle holds as a number, so 100
                // becomes "100".
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    public static boolean isLogin() {
        // Logged in means a non-empty stored user id; the session string is not checked here.
        return !TextUtils.isEmpty(UserPrefs.getInstance(instance).getString(UserPrefs.USER_ID, ""));
    }

    /**
     * Posts a message from a push service to the main thread.
     */
    public static void sendToHandler(Message message) {
        // HandlerCallback handles messages in queue order on the main thread.
        handler.sendMessage(message);
    }

    public Integer getMainActivityState() {
        return mainActivityState;
    }

    /**
     * The last opened screen of the app that is still open, other than the one asking; null
     * when there is none.
     */
    public Activity getTopActivity(Activity asking) {
        // Searches from the newest activity down, skipping finishing ones; with [Main, Detail] and
        // Detail asking, Main is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != asking && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivities() {
        // A copy is iterated so the list can change while activities finish without disturbing the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void exitApp() {
        // Activities are finished and the service is stopped, but the process itself is not ended
        // here.
        finishAllActivities();
        stopService(new Intent(this, HbcService.class));
    }

    /**
     * What reaches the handler: a Getui payload (a text) goes on as a push message broadcast to
     * PushReceiver, titled by its "contentText" as the push service's Getui receiver does; an IM
     * analysis event (the entity in the message's data) is logged.
     */
    private class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // A text payload is treated as a push message.
            if (message.obj instanceof String) {
                String data = (String) message.obj;
                // The title is empty when the payload has no contentText or is not JSON.
                PushHelper.sendMessageBroadcast(YDJApplication.this, title(data), data, PushHelper.TYPE_GETUI);
                return true;
            }
            // peekData returns null without creating a bundle, so messages without data fall
            // through to false.
            Object event = message.peekData() == null ? null : message.peekData().getSerializable(ImAnalysisEnitty.KEY_IM_ANALYSIS_ENTITY);
            if (event instanceof ImAnalysisEnitty) {
                Logger2.logDebug("IM " + ((ImAnalysisEnitty) event).actionName + " " + ((ImAnalysisEnitty) event).imKeyMap);
                return true;
            }
            // Returning false lets the Handler's own handleMessage run, which is not overridden
            // for this handler.
            return false;
        }

        private String title(String data) {
            try {
                // optString gives the empty string when the key is missing, and invalid JSON lands
                // in the catch with the same result.
                return new JSONObject(data).optString("contentText");
            } catch (Exception e) {
                return "";
            }
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Appended in creation order, which getTopActivity relies on.
            activities.add(activity);
            if (activity instanceof MainActivity) {
                // Set on creation rather than on resume, so a MainActivity under other screens
                // still counts.
                mainActivityState = 1;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Dialogs shown for the server and the dialog service need the screen on top.
            HbcService.appContext = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
            if (activity instanceof MainActivity) {
                mainActivityState = 0;
            }
            // Cleared only when the destroyed activity is the one stored, so a newer resumed
            // screen is kept.
            if (HbcService.appContext == activity) {
                HbcService.appContext = null;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
