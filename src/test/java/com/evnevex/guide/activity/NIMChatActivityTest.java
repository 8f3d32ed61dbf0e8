/*
 * Tests NIMChatActivity from end to end. MainActivity's messages tab lists conversations from the
 * IM SDK, a tap on a row starts the chat, and the tests drive that chat's list, input, location
 * picker and message cards. The SDK keeps its messages between tests, so setup logs in and
 * teardown closes the chat, clears unread counts for both peers and logs out. For the same reason,
 * expected counts are measured with held() rather than fixed. row() lays a list out at a fixed
 * size before reading a position. started() drains the app's queue of started Intents and keeps
 * the newest match.
 */
package com.evnevex.guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.fragment.NIMSessionListFragment;
import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.ActionThrottle;
import com.evnevex.im.ImHelper;
import com.evnevex.im.custom.CustomAttachment;
import com.evnevex.im.custom.attachment.MsgSkuAttachment;
import com.evnevex.im.map.LocationAmapActivity;
import com.evnevex.im.map.NavigationAmapActivity;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A conversation opened from the messages tab, on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NIMChatActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    /**
     * Set by openChat; unread() and the conversation-row checks read it, so they work only after
     * openChat has run.
     */
    private RecyclerView letters;
    /**
     * Kept as a controller, not just the activity, so stop() can walk it through pause, stop and
     * destroy.
     */
    private org.robolectric.android.controller.ActivityController<NIMChatActivity> chat;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
        // An interval of zero lets the taps and sends inside one test follow each other
        // immediately without being held back.
        ActionThrottle.getInstance().setIntervalSeconds(0);
        ImHelper.initNim(app, 0, new Handler(Looper.getMainLooper()));
        // The session must be logged in before MainActivity is built, since the messages tab lists
        // this account's conversations.
        ImHelper.loginNim(app, "nim10001", "nt-10001", null);
    }

    @After
    public void stop() {
        // An open chat keeps reading its conversation: close it as the guide would.
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        // The IM stand-in outlives the test: leave nothing unread for the next one.
        NIMClient.getService(MsgService.class).clearUnreadCount("nimU20031", SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).clearUnreadCount("nimU20045", SessionTypeEnum.P2P);
        NIMClient.getService(AuthService.class).logout();
        stand.stop();
    }

    /** A text from the peer, as the IM server delivers it. */
    private static void arrive(String sessionId, String text) {
        // Adds the text as received from the peer, so it counts toward that conversation's unread
        // badge unless its chat is open.
        NIMClient.getService(MsgService.class).deliverText(sessionId, text);
    }

    /** The unread count a conversation row shows, "" for none; the list is laid out first. */
    private String unread(int row) {
        // A hidden badge gives "", so an empty result means no count is shown, not a count of
        // zero.
        TextView count = row(letters, row).findViewById(R.id.footer_order_btn_point);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Taps a conversation of the messages tab and opens the chat screen it starts. */
    private NIMChatActivity openChat(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finds the messages tab's list among MainActivity's fragments; if none matches, letters
        // stays null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NIMSessionListFragment) {
                letters = fragment.getView().findViewById(R.id.letter_list);
            }
        }
        // Waits for the six conversation rows and for row 3 to show a badge; the second lambda
        // supplies the message shown if the wait gives up.
        OrderScreens.waitFor(() -> letters.getAdapter().getItemCount() == 6 && !unread(3).isEmpty(),
                () -> "six rows, row 3 with an unread count; the list has " + letters.getAdapter().getItemCount());
        // Empties the queue of started Intents so that the next one read is the one the row tap
        // starts.
        shadowOf(app).clearNextStartedActivities();
        letters.getLayoutManager().findViewByPosition(row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        chat = Robolectric.buildActivity(NIMChatActivity.class, started).setup();
        return chat.get();
    }

    /** A row of a list, laid out as it is now. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out at 1080x1920, scrolls, then lays out again: the scroll takes
        // effect only on the next layout, and findViewByPosition returns null for a row that is
        // not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** How many messages the IM stand-in holds for the session (messages of earlier tests stay). */
    private static int held(String sessionId) {
        // A one-element array lets the anonymous callback hand back the count. The value returned
        // is right only if the callback has run before setCallback returns.
        int[] count = new int[1];
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 0, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                count[0] = messages.size();
            }
        });
        return count[0];
    }

    private static int shownMessages(NIMChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.nim_chat_list)).getAdapter().getItemCount();
    }

    /** What the IM kit's view holder drew in a row of the chat. */
    private static View card(RecyclerView list, int position) {
        // The card container wraps the view that the message's view holder inflated; its first
        // child is that view.
        return ((ViewGroup) row(list, position).findViewById(R.id.nim_chat_item_card)).getChildAt(0);
    }

    /** The newest screen of that class the app was asked to start. */
    private Intent started(Class<?> type) {
        Intent found = null;
        // Reads until the queue is empty, so later matches overwrite earlier ones. This consumes
        // every queued Intent and gives null if none was of that class.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    private static void send(NIMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.nim_chat_input)).setText(text);
        chat.findViewById(R.id.nim_chat_send).performClick();
    }

    /** The chat shows the conversation, names the peer, reads it, and sends a typed text. */
    @Test
    public void conversationOpensReadsAndSends() throws Exception {
        // Both texts arrive before the chat opens, so they show as unread on row 3 first.
        arrive("nimU20031", "We land at 9:35");
        arrive("nimU20031", "Are you at the exit?");
        NIMChatActivity chat = openChat(3);
        // The count includes messages left by earlier tests, so every expectation below is
        // relative to it.
        int held = held("nimU20031");
        assertEquals(held, shownMessages(chat));
        assertTrue(OrderScreens.waitFor(() -> "Emma Clark".contentEquals(chat.getTitle())));
        // Opening the chat reads the conversation, so row 3's badge is gone.
        assertEquals("", unread(3));

        // The surrounding spaces are trimmed before sending, as the assertion on the new row
        // shows.
        send(chat, "  I am at exit B  ");
        assertEquals(held + 1, shownMessages(chat));
        RecyclerView list = chat.findViewById(R.id.nim_chat_list);
        // Positions start at 0, so the sent text is at index held, just after the held earlier
        // messages.
        assertEquals("I am at exit B", ((TextView) row(list, held)
                .findViewById(R.id.nim_chat_item_text)).getText().toString());
        // the peer's text stands on the left, the guide's on the right
        assertEquals(Gravity.START, ((LinearLayout) row(list, held - 1)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("Are you at the exit?", ((TextView) row(list, held - 1).findViewById(R.id.nim_chat_item_text)).getText().toString());
        assertEquals(Gravity.END, ((LinearLayout) row(list, held)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("", ((EditText) chat.findViewById(R.id.nim_chat_input)).getText().toString());
    }

    /** Each chat is titled with its own peer; Tom's opens with the thanks his row shows. */
    @Test
    public void tomsChatIsTitledWithTom() throws Exception {
        arrive("nimU20031", "We land at 9:35");
        arrive("nimU20045", "Tomorrow at 8?");
        // Row 4 opens the other peer's conversation; its first message is one already stored, not
        // one sent by this test.
        NIMChatActivity chat = openChat(4);
        assertTrue(OrderScreens.waitFor(() -> "Tom Baker".contentEquals(chat.getTitle())));
        assertEquals("Thanks for the great day in Kyoto!", ((TextView) row(chat.findViewById(R.id.nim_chat_list), 0)
                .findViewById(R.id.nim_chat_item_text)).getText().toString());
    }

    /** The order's contact opens the chat too; a line card in it opens its page. */
    @Test
    public void lineCardOpensItsPage() throws Exception {
        // The SKU card is sent before any chat is open, so it is the newest message when the chat
        // loads.
        MsgSkuAttachment line = new MsgSkuAttachment(CustomAttachment.VALUE_SKU_TYPE);
        line.setTitle("Kyoto day tour");
        line.setUrl("https://guide.example/line/kyoto");
        ImHelper.sendCustomMsg("nimU20045", line);
        // Only neTargetId is set, which is all handleImInfo needs to start the chat with that
        // peer.
        Order.ImInfo contact = new Order.ImInfo();
        contact.neTargetId = "nimU20045";
        shadowOf(app).clearNextStartedActivities();
        ServiceCallHelper.getInstance().handleImInfo(app, contact);
        // handleImInfo starts the chat from the application context, so the Intent is read from
        // the app's queue.
        chat = Robolectric.buildActivity(NIMChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = chat.get().findViewById(R.id.nim_chat_list);
        // The card sent above is the last shown message, at index count minus 1.
        View card = card(list, shownMessages(chat.get()) - 1);
        assertEquals("Kyoto day tour", ((TextView) card.findViewById(R.id.msg_sku_title)).getText().toString());
        card.performClick();
        assertEquals("https://guide.example/line/kyoto", started(DrpDetailActivity.class).getStringExtra("url"));
    }

    /** Emma's line and order cards are drawn by their view holders, each with its title and picture. */
    @Test
    public void cardsAreDrawnByTheirViewHolders() throws Exception {
        arrive("nimU20031", "Did you get my hotel?");
        RecyclerView list = openChat(3).findViewById(R.id.nim_chat_list);
        // Positions 0 and 1 hold the line and order cards that this conversation already has
        // stored.
        View line = card(list, 0);
        assertEquals("Hakone day trip from Tokyo", ((TextView) line.findViewById(R.id.msg_sku_title)).getText().toString());
        assertTrue(((ImageView) line.findViewById(R.id.msg_sku_icon)).getDrawable() != null && line.findViewById(R.id.msg_sku_icon).getWidth() > 0);
        View order = card(list, 1);
        assertEquals("Tokyo charter, 2 days", ((TextView) order.findViewById(R.id.msg_order_title)).getText().toString());
        // The order title must stand out from its card with a contrast ratio of at least 4.5.
        assertTrue(OrderScreens.contrast(order.findViewById(R.id.msg_order_title), order) >= 4.5);
        assertTrue(((ImageView) order.findViewById(R.id.msg_order_icon)).getDrawable() != null && order.findViewById(R.id.msg_order_icon).getWidth() > 0);
        order.performClick();
        assertEquals("https://guide.example/order/R2026121402", started(DrpDetailActivity.class).getStringExtra("url"));
    }

    /** The peer's avatar shows beside its messages; a tap shows who the peer is. */
    @Test
    public void peersAvatarShowsItsInfo() throws Exception {
        arrive("nimU20031", "Did you get my hotel?");
        NIMChatActivity chat = openChat(3);
        View avatar = row(chat.findViewById(R.id.nim_chat_list), shownMessages(chat) - 1).findViewById(R.id.nim_chat_item_avatar);
        assertTrue(avatar.isShown() && avatar.getWidth() > 0);
        // a tap shows the peer once the server has told who it is
        OrderScreens.waitFor(() -> {
            avatar.performClick();
            TextView info = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return info != null && "Emma Clark\nJapan Tokyo".contentEquals(info.getText());
        }, () -> "Emma's info after a tap on her avatar");
    }

    /**
     * The location action sends the place picked on the map, which the conversation's row then
     * names; a location message opens on the map.
     */
    @Test
    public void locationIsSentAndOpensOnTheMap() throws Exception {
        arrive("nimU20031", "Did you get my hotel?");
        NIMChatActivity chat = openChat(3);
        int held = held("nimU20031");
        shadowOf(app).clearNextStartedActivities();
        chat.findViewById(R.id.nim_chat_location).performClick();
        // The picker is built from the Intent the location button started, with the extras the
        // chat passed.
        LocationAmapActivity picker = Robolectric.buildActivity(LocationAmapActivity.class, started(LocationAmapActivity.class)).setup().get();
        // the guide moves the map to the exit and lets it stop
        picker.onCameraChangeFinish(new CameraPosition(new LatLng(35.7720, 140.3929), 16, 0, 0));
        // Reaches the send button by position: the content root's first child, its second child
        // (the bar), and the bar's second child. Any change in that view order breaks this lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        Button sendButton = (Button) bar.getChildAt(1);
        assertEquals("发送", sendButton.getText().toString());
        sendButton.performClick();
        RecyclerView list = chat.findViewById(R.id.nim_chat_list);
        // Exactly one location message is added, at index held.
        assertEquals(held + 1, shownMessages(chat));
        // no address is found here: the place reads as its coordinates
        assertEquals("35.77200, 140.39290", ((TextView) card(list, held).findViewById(R.id.nim_message_item_location_address)).getText().toString());
        // the conversation's row names the newest message
        assertTrue(OrderScreens.waitFor(() -> "[位置]".contentEquals(((TextView) row(letters, 3).findViewById(R.id.letter_item_message)).getText())));

        // Emma's hotel
        card(list, 2).performClick();
        Intent map = started(NavigationAmapActivity.class);
        assertEquals("Park Hotel Tokyo, Higashi-Shimbashi 1-7-1", map.getStringExtra("address"));
        // Latitude is compared within 1e-6, since doubles cannot be compared exactly.
        assertEquals(35.6652, map.getDoubleExtra("latitude", 0), 1e-6);
    }

    /**
     * An empty text is not sent; while the chat is open its messages are read at once, and the
     * tab counts only the other conversations.
     */
    @Test
    public void emptyTextAndUnreadCounts() throws Exception {
        arrive("nimU20031", "We land at 9:35");
        arrive("nimU20031", "Are you at the exit?");
        NIMChatActivity chat = openChat(3);
        int held = held("nimU20031");
        // A text of only spaces trims to empty and is not sent, so the count stays at held.
        send(chat, "   ");
        assertEquals(held, shownMessages(chat));

        // Row 4's badge before the new arrivals, "" when it shows none.
        String tom = unread(4);
        arrive("nimU20031", "Found you!");
        arrive("nimU20045", "Tomorrow at 8?");
        // The new text from the open conversation shows in the chat at once.
        assertEquals(held + 1, shownMessages(chat));
        assertEquals("", unread(3));
        // Worked example: a badge of "" counts as 0 and is expected to become "1"; a badge of "2"
        // is expected to become "3".
        assertEquals(String.valueOf((tom.isEmpty() ? 0 : Integer.parseInt(tom)) + 1), unread(4));
    }
}
