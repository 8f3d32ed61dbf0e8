/*
 * handlePush first parses the content; a parse failure only logs and leaves the message null. It
 * then offers the message to showInApp, and only when that declines does it build a notification
 * whose tap carries the push's action. notifyId is shared by all pushes in the process and gives
 * each notification and its PendingIntent their own number. PushImView.isPushShowing, set and
 * cleared here, keeps at most one banner up at a time.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.app.NotificationCompat;

import com.evnevex.guide.R;
import com.evnevex.guide.activity.PushDispatcherActivity;
import com.evnevex.guide.data.entity.PushMessage;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.widget.PushImView;

/**
 * Shows a push as a notification. The content is the push's JSON (type, orderNo, action...); a
 * tap hands its action ("hbcg://?" + action) to PushDispatcherActivity, which runs it through the
 * action routing. A content that is no JSON still shows, and a tap then only opens the dispatcher.
 * An IM push (its action carries the message text, "imc") shows instead as a banner (PushImView)
 * over the screen in front while the app is open; replying on it runs its action.
 */
public class PushNotificationHelper {

    private static final String CHANNEL_ID = "push_message";
    private static int notifyId;

    public static void handlePush(Context context, String title, String content) {
        PushMessage pushMessage = null;
        try {
            pushMessage = ApiResponseParser.parsePushMessage(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showInApp(pushMessage)) {
            return;
        }
        Intent intent = new Intent(context, PushDispatcherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without an action the intent has no data, so a tap only opens the dispatcher.
        if (pushMessage != null && !TextUtils.isEmpty(pushMessage.getAction())) {
            intent.setData(Uri.parse(SchemaTools.HBC_SCHEMAS + pushMessage.getAction()));
        }
        // Each push keeps its own notification and its own tap.
        int id = ++notifyId;
        // Using the id as the request code too keeps the PendingIntents apart, so
        // FLAG_UPDATE_CURRENT never rewrites an earlier push's tap; the mutability flag must be
        // given when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8 on; creating the same channel again on later pushes
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The app name is the title and the push title becomes the text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_guide_default_head)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(title)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Notifying with a fresh id adds a new notification instead of replacing the last one.
        manager.notify(id, builder.build());
    }

    /**
     * Shows an IM push on the screen in front; false when it is no IM push, no screen of the app
     * is in front, or a banner is already up.
     */
    private static boolean showInApp(final PushMessage pushMessage) {
        SchemaTools.SchemaAction action = pushMessage == null ? null : pushMessage.getActionEntity();
        // Only an action with an imc text counts as an IM push, and HbcService.appContext must be
        // an Activity for the banner to attach to.
        if (action == null || action.payload == null || TextUtils.isEmpty(action.payload.imc)
                || !(HbcService.appContext instanceof Activity) || PushImView.isPushShowing) {
            return false;
        }
        final Activity activity = (Activity) HbcService.appContext;
        PushImView view = new PushImView(activity);
        view.bindMessage(action.payload.imc, pushMessage);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cleared on every dismissal, whether by a reply or otherwise, so the next IM push can
        // show again.
        popupWindow.setOnDismissListener(() -> PushImView.isPushShowing = false);
        view.setWindowListser(new PushImView.WindowListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onConnect() {
                // The banner is closed before the action runs, which also resets isPushShowing.
                popupWindow.dismiss();
                SchemaTools.getIns().doAction(activity, Uri.parse(SchemaTools.HBC_SCHEMAS + pushMessage.getAction()));
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // Set after showing; while it is true, later IM pushes fall back to notifications.
        PushImView.isPushShowing = true;
        return true;
    }
}
