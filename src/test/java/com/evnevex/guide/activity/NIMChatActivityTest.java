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
import android.widget.EditText;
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

/** A conversation opened from the messages tab, on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NIMChatActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private OrderScreens stand;
    private RecyclerView letters;
    private org.robolectric.android.controller.ActivityController<NIMChatActivity> chat;

    @Before
    public void start() throws Exception {
        stand = new OrderScreens(app);
        ActionThrottle.getInstance().setIntervalSeconds(0);
        ImHelper.initNim(app, 0, new Handler(Looper.getMainLooper()));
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
        NIMClient.getService(MsgService.class).deliverText(sessionId, text);
    }

    /** The unread count a conversation row shows, "" for none; the list is laid out first. */
    private String unread(int row) {
        TextView count = row(letters, row).findViewById(R.id.footer_order_btn_point);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Taps a conversation of the messages tab and opens the chat screen it starts. */
    private NIMChatActivity openChat(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NIMSessionListFragment) {
                letters = fragment.getView().findViewById(R.id.letter_list);
            }
        }
        OrderScreens.waitFor(() -> letters.getAdapter().getItemCount() == 5 && !unread(3).isEmpty(),
                () -> "five rows, row 3 with an unread count; the list has " + letters.getAdapter().getItemCount());
        shadowOf(app).clearNextStartedActivities();
        letters.getLayoutManager().findViewByPosition(row).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        chat = Robolectric.buildActivity(NIMChatActivity.class, started).setup();
        return chat.get();
    }

    /** A row of a list, laid out as it is now. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** How many messages the IM stand-in holds for the session (messages of earlier tests stay). */
    private static int held(String sessionId) {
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

    private static void send(NIMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.nim_chat_input)).setText(text);
        chat.findViewById(R.id.nim_chat_send).performClick();
    }

    /** The chat shows the conversation, names the peer, reads it, and sends a typed text. */
    @Test
    public void conversationOpensReadsAndSends() throws Exception {
        arrive("nimU20031", "We land at 9:35");
        arrive("nimU20031", "Are you at the exit?");
        NIMChatActivity chat = openChat(3);
        int held = held("nimU20031");
        assertEquals(held, shownMessages(chat));
        assertTrue(OrderScreens.waitFor(() -> "Emma Clark".contentEquals(chat.getTitle())));
        assertEquals("", unread(3));

        send(chat, "  I am at exit B  ");
        assertEquals(held + 1, shownMessages(chat));
        RecyclerView list = chat.findViewById(R.id.nim_chat_list);
        assertEquals("I am at exit B", ((TextView) row(list, held)
                .findViewById(R.id.nim_chat_item_text)).getText().toString());
        // the peer's text stands on the left, the guide's on the right
        assertEquals(Gravity.START, ((LinearLayout) row(list, held - 1)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("Are you at the exit?", ((TextView) row(list, held - 1).findViewById(R.id.nim_chat_item_text)).getText().toString());
        assertEquals(Gravity.END, ((LinearLayout) row(list, held)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("", ((EditText) chat.findViewById(R.id.nim_chat_input)).getText().toString());
    }

    /** Each chat is titled with its own peer. */
    @Test
    public void tomsChatIsTitledWithTom() throws Exception {
        arrive("nimU20031", "We land at 9:35");
        arrive("nimU20045", "Tomorrow at 8?");
        NIMChatActivity chat = openChat(4);
        assertTrue(OrderScreens.waitFor(() -> "Tom Baker".contentEquals(chat.getTitle())));
    }

    /** The order's contact opens the chat too; a line card in it opens its page. */
    @Test
    public void lineCardOpensItsPage() throws Exception {
        MsgSkuAttachment line = new MsgSkuAttachment(CustomAttachment.VALUE_SKU_TYPE);
        line.setTitle("Kyoto day tour");
        line.setUrl("https://guide.example/line/kyoto");
        ImHelper.sendCustomMsg("nimU20045", line);
        Order.ImInfo contact = new Order.ImInfo();
        contact.neTargetId = "nimU20045";
        shadowOf(app).clearNextStartedActivities();
        ServiceCallHelper.getInstance().handleImInfo(app, contact);
        chat = Robolectric.buildActivity(NIMChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = chat.get().findViewById(R.id.nim_chat_list);
        View card = row(list, shownMessages(chat.get()) - 1);
        assertEquals("Kyoto day tour", ((TextView) card.findViewById(R.id.nim_chat_item_text)).getText().toString());
        card.performClick();
        Intent page = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (DrpDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                page = next;
            }
        }
        assertEquals("https://guide.example/line/kyoto", page.getStringExtra("url"));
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
        send(chat, "   ");
        assertEquals(held, shownMessages(chat));

        String tom = unread(4);
        arrive("nimU20031", "Found you!");
        arrive("nimU20045", "Tomorrow at 8?");
        assertEquals(held + 1, shownMessages(chat));
        assertEquals("", unread(3));
        assertEquals(String.valueOf((tom.isEmpty() ? 0 : Integer.parseInt(tom)) + 1), unread(4));
    }
}
