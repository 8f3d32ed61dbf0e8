/*
 * Feeds push messages in through every entry the app listens on and checks the notifications that
 * Robolectric's notification manager records. The entries are JPush broadcasts, two vendor
 * broadcasts sent to this package, GeTuiService and YDJApplication's handler. The tests also cover
 * the screens a tap starts, the in-app IM banner, and the permission and default-title rules.
 * READ_PHONE_STATE is granted before each test because a push without it posts nothing, which
 * permissionAndTitleRules shows. shownTexts reduces the recorded notifications to their body texts
 * for comparison.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.widget.PushImView;
import com.garravex.mobile.push.getui.GeTuiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Pushes from the four push services, delivered as each service delivers them, become notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** A push of platform messages: its action opens native page 58. */
    private static final String PAYLOAD = "{\"type\":\"P1\",\"contentText\":\"New platform notice\",\"action\":\"{\\\"t\\\":2,\\\"v\\\":58}\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    private ShadowNotificationManager notifications;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The shadow of the system NotificationManager keeps every notification that is posted;
        // the tests count and read them through it.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void stop() {
        stand.stop();
    }

    /**
     * Collects each recorded notification's EXTRA_TEXT in posting order. String.valueOf turns a
     * missing text into the string "null" instead of throwing.
     */
    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        for (Notification notification : notifications.getAllNotifications()) {
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    /** A JPush message shows a notification; its tap opens the screen its action names. */
    @Test
    public void jpushMessageNotifiesAndTheTapOpensItsScreen() throws Exception {
        // The text and the JSON payload travel as JPush's EXTRA_MESSAGE and EXTRA_EXTRA, the
        // extras that library's message broadcast carries.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "New platform notice")
                .putExtra(JPushInterface.EXTRA_EXTRA, PAYLOAD));
        // The count is polled because the notification is posted after the broadcast has been
        // handled, not during sendBroadcast.
        assertTrue(OrderScreens.waitFor(() -> notifications.size() == 1));
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New platform notice", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // contentIntent is a PendingIntent. Its saved intent is what a tap would start, so it is
        // handed to PushDispatcherActivity directly.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(PushDispatcherActivity.class, tap).create();
        List<String> started = new ArrayList<>();
        // Every queued start is drained, so the check passes wherever PlatformInformationActivity
        // falls among them. The payload action t 2, v 58 is what leads there.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(PlatformInformationActivity.class.getName()));
    }

    /** The hotline (56) from a push with no screen of the app open asks on the main screen it opens. */
    @Test
    public void hotlineWithNoScreenOpenAsksOnTheMainScreen() throws Exception {
        // The tap data is an hbcg URI whose query is the URL-encoded action JSON, t 3 with f 56.
        // No activity is running when the dispatcher receives it.
        Intent tap = new Intent(app, PushDispatcherActivity.class).setData(android.net.Uri.parse("hbcg://?" + android.net.Uri.encode("{\"t\":\"3\",\"f\":\"56\"}")));
        Robolectric.buildActivity(PushDispatcherActivity.class, tap).create();
        // With nothing open, the dispatcher's first start must be MainActivity. The hotline
        // question is then looked for on that screen once it has been set up.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // OrderScreens.idle is called so that queued main-thread work, including showing the
        // dialog, runs before the shown dialogs are searched.
        OrderScreens.idle(50);
        androidx.appcompat.app.AlertDialog dialog = null;
        // The dialog is picked out by a title containing the hotline number, because other dialogs
        // may also be showing. If none matches, dialog stays null and the next assertion throws.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView title = shown.findViewById(androidx.appcompat.R.id.alertTitle);
            if (title != null && title.getText().toString().contains("010 12345678")) {
                dialog = (androidx.appcompat.app.AlertDialog) shown;
            }
        }
        assertTrue(dialog.isShowing());
        // Pressing the positive button must start an intent whose data is tel: followed by the
        // number exactly as shown, space included.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        OrderScreens.idle(50);
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getDataString());
        }
        assertTrue(started.toString(), started.contains("tel:010 12345678"));
    }

    /**
     * Each vendor's stand-in hands its push on to a notification: Huawei and Getui titled by
     * contentText, Xiaomi by its description or the app's name, the older Getui service through the
     * application's handler.
     */
    @Test
    public void everyPushServiceEndsInANotification() throws Exception {
        // Every entry receives PAYLOAD in its own form. Bytes go under msg_data, a string under
        // content, and bytes under payload for the service's startCommand. The handler gets a
        // Message whose obj is the string.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg_data", PAYLOAD.getBytes(StandardCharsets.UTF_8)));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("content", PAYLOAD));
        Robolectric.buildService(GeTuiService.class,
                new Intent().putExtra("payload", PAYLOAD.getBytes(StandardCharsets.UTF_8))).create().startCommand(0, 1);
        Message message = Message.obtain();
        // The handler's copy has its text changed so that its notification can be told apart from
        // the other three.
        message.obj = PAYLOAD.replace("New platform notice", "Older Getui notice");
        YDJApplication.sendToHandler(message);
        // Four entries must yield four notifications. Two show the payload's contentText, one
        // shows the app's name, and one shows the changed text.
        assertTrue(OrderScreens.waitFor(() -> notifications.size() == 4));
        List<String> texts = shownTexts();
        assertEquals(2, texts.stream().filter("New platform notice"::equals).count());
        assertTrue(texts.toString(), texts.contains("云地接司导端"));
        assertTrue(texts.toString(), texts.contains("Older Getui notice"));
    }

    /**
     * While the app is open an IM push shows as a banner over the screen in front, not as a
     * notification; replying on it opens the messages tab its action names.
     */
    @Test
    public void imPushShowsAsABannerWhileTheAppIsOpen() throws Exception {
        // MainActivity is set up first so that the app is in the foreground when the IM push
        // arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The IM action is nested JSON: t 2, v 30, and a d object whose imc field is the line the
        // banner shows.
        String im = "{\"type\":\"IM\",\"action\":\"{\\\"t\\\":2,\\\"v\\\":30,\\\"d\\\":{\\\"imc\\\":\\\"Emma: are you at the exit?\\\"}}\"}";
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "New message").putExtra(JPushInterface.EXTRA_EXTRA, im));
        // isPushShowing is a static flag on PushImView. It is polled until the banner is up, and
        // by then no notification may have been posted.
        assertTrue(OrderScreens.waitFor(() -> PushImView.isPushShowing));
        assertEquals(0, notifications.size());
        // The banner is the latest PopupWindow. Its content view holds both the message text and
        // the reply button.
        PopupWindow banner = shadowOf(app).getLatestPopupWindow();
        View content = banner.getContentView();
        assertEquals("Emma: are you at the exit?", ((TextView) content.findViewById(R.id.content_id)).getText().toString());

        // Clearing the queued starts first keeps earlier starts from being read as the reply's.
        shadowOf(app).clearNextStartedActivities();
        content.findViewById(R.id.connect_id).performClick();
        // Replying hides the banner and clears the flag. It then starts MainActivity with
        // MAIN_TYPE_LETTER under key_main_type.
        assertFalse(PushImView.isPushShowing);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MainActivity.MainType.MAIN_TYPE_LETTER, started.getSerializableExtra("key_main_type"));
    }

    /** Without the phone state permission a push is dropped; a push without a title gets one. */
    @Test
    public void permissionAndTitleRules() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg_data", PAYLOAD.getBytes(StandardCharsets.UTF_8)));
        // Idling for a while before counting makes zero mean the push was dropped, not merely not
        // yet posted.
        OrderScreens.idle(300);
        assertEquals(0, notifications.size());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // This push has only a type and no contentText, so the text shown comes from the fallback
        // title.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg_data", "{\"type\":\"P1\"}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(OrderScreens.waitFor(() -> notifications.size() == 1));
        assertEquals("行程助手", shownTexts().get(0));
    }
}
