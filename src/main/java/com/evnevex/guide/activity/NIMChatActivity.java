/*
 * Runs a one-to-one chat on the IM SDK. onCreate reads the session and target ids from the intent,
 * builds the list adapter over the shared messages list, wires the send buttons, installs the
 * session and custom-message listeners and registers the message observers. Every load replaces
 * the list with a page from the SDK, redraws, scrolls to the end and clears the unread count. The
 * observer reruns that load whenever a change touches this session. Sending only hands messages to
 * the SDK, and they appear when the observer reports them. onDestroy undoes the registrations so
 * no listener outlives the screen.
 */
package com.evnevex.guide.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.Letter;
import com.evnevex.guide.fragment.NIMSessionListFragment;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.im.ImHelper;
import com.evnevex.im.ImObserverHelper;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.ActionType;
import com.garravex.mobile.action.ActionUtils;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import api.request.ImTargetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one IM account (extra sessionId; targetId is the server's id of the peer, which
 * gives the name in the title and the user info). Shows the conversation the IM SDK holds, sends
 * typed texts and places the IM kit's location provider picks, and keeps the conversation read
 * while it is open, so the messages tab's unread counts follow. Its listeners for avatar and
 * custom message clicks are NIMChatActivity$4 and $5.
 */
public class NIMChatActivity extends BasicActivity {

    /**
     * At most this many messages are read per load, and nothing pages further back, so older
     * history is not shown.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * IM account id of the peer; every query, send and unread reset is keyed by it as a P2P
     * session.
     */
    String sessionId;
    /**
     * Server id of the peer; when it is absent loadTarget does nothing and the title stays the
     * nickname or account id.
     */
    private String targetId;
    /**
     * Set only by loadTarget's response; showUserInfo does nothing while it is null.
     */
    private Letter target;
    private Toolbar toolbar;
    private RecyclerView messageList;
    private EditText inputView;
    /**
     * Shared by both adapters: the list adapter binds rows from it and kitAdapter is built over
     * it, so loadMessages refills this same list instead of replacing it.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private BaseQuickAdapter<IMMessage> adapter;
    /** Draws the messages the IM kit has view holders for. */
    private final BaseMultiItemFetchLoadAdapter kitAdapter = new BaseMultiItemFetchLoadAdapter(messages);
    /**
     * Reports changed recent contacts; it is registered in onCreate and unregistered in onDestroy.
     */
    private final ImObserverHelper imObserverHelper = new ImObserverHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_nim_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are constants of the session list fragment.
        sessionId = getIntent().getStringExtra(NIMSessionListFragment.KEY_SESSION_ID);
        targetId = getIntent().getStringExtra(NIMSessionListFragment.KEY_TARGET_ID);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to the raw account id when no nickname is known; loadTarget may later replace
        // the title with the server's name.
        setTitle(TextUtils.isEmpty(ImHelper.getUserNickByContactId(sessionId)) ? sessionId : ImHelper.getUserNickByContactId(sessionId));

        messageList = findViewById(R.id.nim_chat_list);
        inputView = findViewById(R.id.nim_chat_input);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // Each row is inflated from nim_chat_item and filled by bindMessage.
        adapter = new BaseQuickAdapter<IMMessage>(R.layout.nim_chat_item, messages) {
            @Override
            protected void convert(BaseViewHolder helper, final IMMessage item) {
                bindMessage(helper, item);
            }
        };
        messageList.setAdapter(adapter);
        findViewById(R.id.nim_chat_send).setOnClickListener(v -> sendText());
        findViewById(R.id.nim_chat_location).setOnClickListener(v -> sendLocation());

        // These listeners are held by ImHelper and keep this activity reachable until onDestroy
        // sets them back to null.
        ImHelper.setHbcSessionCallback(new NIMChatActivity$4(this));
        ImHelper.setHbcCustomMsgClickListener(new NIMChatActivity$5(this));
        // A change of this conversation (a message in or out) is shown and read at once.
        imObserverHelper.setOnNewMsgListener(contacts -> {
            for (RecentContact contact : contacts) {
                // Ids are compared ignoring case, and one matching contact is enough, so the loop
                // returns after the first reload.
                if (contact.getContactId().equalsIgnoreCase(sessionId)) {
                    loadMessages();
                    return;
                }
            }
        });
        // true registers; the same call with false in onDestroy removes the observers.
        imObserverHelper.registerMessageObservers(true);
        // The first load runs before any change arrives, so the history shows at once and is
        // marked read.
        loadMessages();
        loadTarget();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no observer callback reloads into a finishing activity.
        imObserverHelper.registerMessageObservers(false);
        ImHelper.setHbcSessionCallback(null);
        ImHelper.setHbcCustomMsgClickListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // For home, finish runs and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Own messages stand on the right, the peer's on the left after its avatar, whose tap goes to
     * the IM kit's session listener. A message the kit has a view holder for (a card, a tip, a
     * location) is drawn by that holder, which also takes its tap; the others show their text.
     */
    private void bindMessage(BaseViewHolder helper, final IMMessage message) {
        TextView textView = helper.itemView.findViewById(R.id.nim_chat_item_text);
        // Out marks a message sent from this account; it decides side, avatar and bubble.
        boolean own = message.getDirect() == MsgDirectionEnum.Out;
        ((LinearLayout) helper.itemView).setGravity(own ? Gravity.END : Gravity.START);
        View avatar = helper.itemView.findViewById(R.id.nim_chat_item_avatar);
        avatar.setVisibility(own ? View.GONE : View.VISIBLE);
        // The listener is set on every row, but only the peer's avatar is visible and so tappable.
        avatar.setOnClickListener(v -> {
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener != null) {
                listener.onAvatarClicked(this, message);
            }
        });
        ViewGroup card = helper.itemView.findViewById(R.id.nim_chat_item_card);
        // convert returns true when the kit drew the message into card, and that result alone
        // decides whether card or text is visible.
        boolean drawn = kitAdapter.convert(card, message);
        card.setVisibility(drawn ? View.VISIBLE : View.GONE);
        textView.setVisibility(drawn ? View.GONE : View.VISIBLE);
        // Background and text are set even when the text is hidden, so a recycled row shows
        // correctly when it switches kind.
        textView.setBackgroundResource(own ? R.drawable.im_chat_bg_right_white : R.drawable.im_chat_bg_left_white);
        textView.setText(message.getContent());
    }

    /**
     * Reads the conversation from the SDK, oldest first, and marks it read.
     */
    private void loadMessages() {
        // An empty message of this session serves as the anchor. The query reads toward older
        // messages from it, up to PAGE_SIZE, and the final true asks for ascending order.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Cleared on every result; a null result leaves the list empty.
                        messages.clear();
                        if (result != null) {
                            messages.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        if (!messages.isEmpty()) {
                            // The last position holds the newest message, because the order is
                            // ascending.
                            messageList.scrollToPosition(messages.size() - 1);
                        }
                        // Runs on every load, including those started by incoming messages, so the
                        // conversation stays read while it is open.
                        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
                    }
                });
    }

    /**
     * An empty text is not sent.
     */
    void sendText() {
        // Trimmed, so whitespace alone counts as empty.
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.nim_chat_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text);
        // The message is not added to the list here; it shows once the observer reports the change
        // and loadMessages reruns.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The input is cleared only after a message was handed to the SDK.
        inputView.setText("");
    }

    /**
     * The IM kit's location provider picks a place, which is sent as a location message.
     */
    void sendLocation() {
        LocationProvider provider = NimUIKitImpl.getLocationProvider();
        // With no provider registered in the kit, the tap does nothing.
        if (provider == null) {
            return;
        }
        // The callback gives longitude before latitude, while createLocationMessage takes latitude
        // first, hence the swapped argument order.
        provider.requestLocation(this, (longitude, latitude, address) -> NIMClient.getService(MsgService.class)
                .sendMessage(MessageBuilder.createLocationMessage(sessionId, SessionTypeEnum.P2P, latitude, longitude, address), false));
    }

    /**
     * The peer as the server knows it: its name becomes the title.
     */
    private void loadTarget() {
        // Without a target id no server request is made.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        // The response is checked with instanceof, so any other type leaves the title and target
        // unchanged.
        ApiRequest request = new ApiRequest(this, new ImTargetInfo(targetId), new ErrorHandlingCallback(this) {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Letter) {
                    target = (Letter) response;
                    setTitle(target.getTargetName());
                }
            }
        });
        // Loads quietly, with no progress dialog.
        request.setShowDialog(false);
        request.execute();
    }

    /**
     * The peer's name and where it is from, as the server gave them.
     */
    void showUserInfo() {
        // Nothing is shown until loadTarget has succeeded.
        if (target == null) {
            return;
        }
        // A missing country or city becomes empty text in the formatted message.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.nim_chat_user_info, target.getTargetName(),
                        target.country_name == null ? "" : target.country_name, target.city_name == null ? "" : target.city_name))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Opens the link of a custom message as a web page action.
     */
    void openLink(String url) {
        // Hands the url to the shared action dispatcher as a web page action.
        ActionBean actionBean = new ActionBean();
        actionBean.type = String.valueOf(ActionType.WEB_PAGE);
        actionBean.url = url;
        ActionUtils.doAction(this, actionBean);
    }
}
