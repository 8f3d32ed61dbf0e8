/*
 * Drives ActionUtils' JSON actions end to end under Robolectric. A page action ("t" 2) opens the
 * screen of its id "v", and a function action ("t" 3) runs function "f" with its data "d". Actions
 * arrive either from a deep link, whose query is the URL-encoded JSON handed to
 * PushDispatcherActivity, or straight from the host screen through run(). Each test starts an
 * OrderScreens backend in start() and stops it in stop(). Launches are read from the shadow
 * activities' queues of started intents, and dialogs, toasts and the clipboard are read back
 * through Robolectric's shadows.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnevex.guide.R;
import com.evnevex.guide.data.bean.ServiceQuestionBean;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.widget.order.FlightInfoView;
import com.evnevex.guide.widget.order.OrderWeixinView;
import com.garravex.mobile.action.ActionUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Actions from links, pushes and pages, routed by id to their pages and functions. */
@RunWith(RobolectricTestRunner.class)
public class ActionRoutingTest {

    /**
     * The test's application; its clipboard service is where the copy actions land.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens screens;
    /**
     * A bare screen that acts as the app's screen on top; actions run from it record their
     * launches on its shadow, and the link-dispatched call also dials from it.
     */
    private AppCompatActivity host;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens(app);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        screens.stop();
    }

    /**
     * Drains every intent the activity has started, in order; each getNextStartedActivity call
     * removes what it returns, so a later call sees only newer launches.
     */
    private static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }

    /**
     * Returns the first drained intent whose explicit component is the given class, or null.
     * Implicit intents such as a dial have no component and are skipped, and because the whole
     * queue is drained, any other launches are lost to later checks.
     */
    private static Intent startedOf(Activity activity, Class<?> screen) {
        for (Intent intent : started(activity)) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Runs one action as the host screen would, then calls OrderScreens.idle(50) so that any work
     * the action posts gets a turn before the test reads the results.
     */
    private void run(String json) throws Exception {
        ActionUtils.doActionOfJson(host, json);
        OrderScreens.idle(50);
    }

    /** A push's deep link reaches page 1 of the table: the web page screen with the link's url. */
    @Test
    public void deepLinkOpensThePageOfItsId() throws Exception {
        // Type 2 with page id 1, plus the url under d.u; the link below carries this JSON,
        // URL-encoded, as the query of an hbcg-scheme URI.
        String json = "{\"t\":2,\"v\":1,\"d\":{\"u\":\"https://info.guideapp.example/guide/notice.html\"}}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hbcg://?" + Uri.encode(json)));
        // setup() takes the dispatcher through create, start and resume, and the page launch is
        // already recorded by the time it returns.
        Activity dispatcher = Robolectric.buildActivity(PushDispatcherActivity.class, link).setup().get();

        Intent page = startedOf(dispatcher, DrpDetailActivity.class);
        assertNotNull(page);
        assertEquals("https://info.guideapp.example/guide/notice.html", page.getStringExtra("url"));
    }

    /** A link of a newer type than the app knows asks for an upgrade and opens nothing. */
    @Test
    public void deepLinkOfUnknownTypeAsksForAnUpgrade() throws Exception {
        // Type 9 is past the types the router handles, so it only toasts the upgrade prompt.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hbcg://?" + Uri.encode("{\"t\":9,\"v\":1}")));
        Activity dispatcher = Robolectric.buildActivity(PushDispatcherActivity.class, link).setup().get();

        assertTrue(started(dispatcher).isEmpty());
        // A plain text toast, so getTextOfLatestToast can read it, unlike the app's custom-view
        // toasts read by toastText().
        assertEquals("版本过低，请升级最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** Function 15 asks first, then hands the number to the dialer. */
    @Test
    public void callFunctionDialsAfterConfirming() throws Exception {
        // Here "t" and "f" are strings, while the deep-link tests use a numeric "t"; the router
        // takes both forms.
        run("{\"t\":\"3\",\"f\":\"15\",\"d\":{\"phoneNum\":\"13800000000\"}}");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before confirming, only the dialog exists and nothing has been launched.
        assertTrue(started(host).isEmpty());

        // The positive button starts ACTION_DIAL with a tel: URI, which opens the dialer with the
        // number filled in rather than placing the call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderScreens.idle(50);
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    /** From a push or link the call (15) asks on the app's screen on top, which then dials. */
    @Test
    public void callFromALinkAsksOnTheScreenOnTop() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hbcg://?" + Uri.encode("{\"t\":\"3\",\"f\":\"15\",\"d\":{\"phoneNum\":\"13800000000\"}}")));
        // The dispatcher shows no dialog of its own: the confirmation appears over the screen on
        // top, so the dial is read from the host's shadow.
        Robolectric.buildActivity(PushDispatcherActivity.class, link).setup();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderScreens.idle(50);
        assertEquals("tel:13800000000", shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** Function 56 offers the service hotline; function 55 opens the link in another app. */
    @Test
    public void customerAndStartFunctions() throws Exception {
        // Function 56 needs no "d": the number it offers belongs to the app, and like function 15
        // it dials only after the positive button.
        run("{\"t\":\"3\",\"f\":\"56\"}");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OrderScreens.idle(50);
        assertEquals("tel:010 12345678", shadowOf(host).getNextStartedActivity().getDataString());

        // Function 55 starts an implicit ACTION_VIEW of d.u, so the system picks the app that
        // handles the URI; here it is a geo: URI.
        run("{\"t\":\"3\",\"f\":\"55\",\"d\":{\"u\":\"geo:0,0?q=airport\"}}");
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("geo:0,0?q=airport", view.getDataString());
    }

    /** Function 4 as a dialog: the channels listed; WeChat isn't installed here, so it says so. */
    @Test
    public void shareDialogWithoutWeChat() throws Exception {
        // With sf 1 the channel dialog is shown, and sch lists the channel ids to offer, so "1,2"
        // gives the two rows counted below.
        run("{\"t\":\"3\",\"f\":\"4\",\"d\":{\"sf\":1,\"sch\":\"1,2\",\"st\":\"路线\",\"sd\":\"三日游\",\"su\":\"https://info.guideapp.example/s/1\"}}");
        Intent share = startedOf(host, CommonShareActivity.class);
        assertNotNull(share);

        // Robolectric records launches but does not start them, so the share screen is built by
        // hand from the captured intent.
        Robolectric.buildActivity(CommonShareActivity.class, share).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView channels = dialog.findViewById(R.id.dialog_list_view);
        assertEquals(2, channels.getAdapter().getCount());
        // Row 0 is channel 1. Without the chat app installed, the screen toasts a notice and
        // dismisses the dialog.
        shadowOf(channels).performItemClick(0);
        assertEquals("请先安装微信", toastText());
        assertTrue(!dialog.isShowing());
    }

    /** Function 4 straight to channel 5 copies the link; 48 and 49 share to WeChat at once. */
    @Test
    public void shareChannels() throws Exception {
        // With sf 0 and a single channel the dialog is skipped, and channel 5 puts su straight on
        // the clipboard.
        run("{\"t\":\"3\",\"f\":\"4\",\"d\":{\"sf\":0,\"sch\":\"5\",\"su\":\"https://info.guideapp.example/s/2\"}}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://info.guideapp.example/s/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The toast log is cleared so that the check below sees only the toast raised by function
        // 49.
        ShadowToast.reset();
        assertEquals(0, ShadowToast.shownToastCount());
        // Function 49 shares at once with no channel choice, so the missing chat app is reported
        // immediately.
        run("{\"t\":\"3\",\"f\":\"49\",\"d\":{\"title\":\"T\",\"goUrl\":\"https://info.guideapp.example/s/3\",\"flag\":\"1\"}}");
        assertEquals("请先安装微信", toastText());
    }

    /** Page 53 opens the service chat of the guide's service group. */
    @Test
    public void customerServicePage() throws Exception {
        run("{\"t\":\"2\",\"v\":\"53\"}");
        Intent chat = startedOf(host, UnicornServiceActivity.class);
        assertNotNull(chat);
        // The chat screen receives its question item as a Serializable extra under
        // service_item_key.
        assertNotNull((ServiceQuestionBean.QuestionItem) chat.getSerializableExtra("service_item_key"));

        Activity screen = Robolectric.buildActivity(UnicornServiceActivity.class, chat).setup().get();
        OrderScreens.idle(50);
        // The input is found by type, as the first EditText in a depth-first walk of the chat
        // container.
        EditText input = find(screen.findViewById(R.id.unicorn_service_container), EditText.class);
        input.setText("到达口在哪里");
        ViewGroup bar = (ViewGroup) input.getParent();
        // The send control is taken as the input's second sibling in the same bar; once tapped,
        // the typed text shows as a message row.
        bar.getChildAt(1).performClick();
        // texts() leaves EditTexts out, so this match cannot come from the input field itself.
        assertTrue(texts(screen.findViewById(R.id.unicorn_service_container)).contains("到达口在哪里"));
    }

    /** A cancelled flight offers service; the chat opens with the order's card sent first. */
    @Test
    public void flightServiceChatCarriesTheOrder() throws Exception {
        FlightInfoView view = new FlightInfoView(host, Robolectric.buildAttributeSet().build());
        // Only the fields the flight view reads are filled; together the flight status and its
        // status name mark the flight as cancelled.
        Order order = new Gson().fromJson("{\"orderNo\":\"R2026121401\",\"flightDynamicInfoVo\":{\"dynamicInfoStatus\":1,"
                + "\"flightStatus\":1013,\"flightNo\":\"CA123\",\"variFlightStatusName\":\"取消\"}}", Order.class);
        view.bindOrder(host, order);
        assertEquals(View.VISIBLE, view.findViewById(R.id.contact_service_layout).getVisibility());
        assertEquals("航班取消，请联系客服报备", ((TextView) view.findViewById(R.id.flight_error_info)).getText().toString());

        // Tapping the service line opens the chat, which then shows a card holding the status name
        // and the order number on two lines.
        view.findViewById(R.id.flight_goto_service_line).performClick();
        OrderScreens.idle(50);
        Intent chat = startedOf(host, UnicornServiceActivity.class);
        Activity screen = Robolectric.buildActivity(UnicornServiceActivity.class, chat).setup().get();
        OrderScreens.idle(50);
        assertTrue(texts(screen.findViewById(R.id.unicorn_service_container)).contains("航班取消\nR2026121401"));
    }

    /** The copied WeChat id: on the clipboard, and no open-WeChat button without WeChat. */
    @Test
    public void weixinBarWithoutWeChat() throws Exception {
        // Without attributes the bar starts with its open button GONE, because Robolectric has no
        // chat app installed.
        OrderWeixinView bar = new OrderWeixinView(host, null);
        assertEquals(View.GONE, bar.findViewById(R.id.order_weixin_go).getVisibility());
        // Shows the bar and copies the id in a single call; the last two arguments are left as
        // null and 0 here.
        bar.showAndCopyWeixin("客人", "guest_wx", null, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("guest_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bar.findViewById(R.id.order_weixin_ok).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next tap (its debounce is static)
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** The app's toasts show their text in a view of their own. */
    private static String toastText() {
        // These toasts carry a custom view, so their text is read from toast_tv; getLatestToast
        // returns the most recent toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /**
     * Depth-first in pre-order: returns root itself if it matches, otherwise the first match among
     * the children in order, or null if none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView under root in pre-order and leaves out EditTexts, which
     * are TextViews too, so unsent input never counts as shown; button labels are included.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && !(root instanceof EditText)) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
