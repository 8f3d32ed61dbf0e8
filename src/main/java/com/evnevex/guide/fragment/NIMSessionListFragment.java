package com.evnevex.guide.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnevex.guide.MainActivity;
import com.evnevex.guide.R;
import com.evnevex.guide.activity.NIMChatActivity;
import com.evnevex.guide.activity.PlatformInformationActivity;
import com.evnevex.guide.adapter.LetterAdapter;
import com.evnevex.guide.data.bean.ImListBean;
import com.evnevex.guide.data.entity.Letter;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.im.ImHelper;
import com.evnevex.im.ImObserverHelper;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.ActionType;
import com.garravex.mobile.action.ActionUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.ImListRequest;
import api.request.RemoveChat;
import api.request.UnreadMessageCountRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 tab: the conversation list. The rows come from the server's IM list, whose first page also
 * carries the service rows (customer service, notices, platform messages). The unread count, last
 * message and time of each chat row come from the IM SDK's recent contacts, matched on neTargetId
 * without regard to case, and follow the SDK's observers. The footer's letter dot is on while any
 * row has something unread.
 */
public class NIMSessionListFragment extends BasicFragment implements SwipeRefreshLayout.OnRefreshListener,
        LetterAdapter.OnLetterItemClickListener, LetterAdapter.OnLetterItemLongClickListener {

    /**
     * Extras of the chat screen: the peer's IM account and the server's target id.
     */
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_TARGET_ID = "targetId";

    /** Pages of the action table: 53 customer service, 50 my messages (notices). */
    private static final String PAGE_CUSTOM_SERVICE = "53";
    private static final String PAGE_MESSAGE_LIST = "50";

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.main_toolbar_title)
    TextView titleView;
    @BindView(R.id.letter_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.letter_list)
    RecyclerView recyclerView;
    @BindView(R.id.letter_empty_layout)
    View emptyView;

    private Unbinder unbinder;
    private LetterAdapter adapter;
    private final ArrayList<Letter> letters = new ArrayList<>();
    /** Recent contacts by lower-cased contact id. */
    private final Map<String, RecentContact> recentContacts = new HashMap<>();
    private final ImObserverHelper imObserverHelper = new ImObserverHelper();
    private int totalSize;
    private boolean loading;
    /** The notices' unread count from the server, -1 until it answers; a reloaded list gets it too. */
    private int noticeCount = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleView.setText(R.string.title_section3);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LetterAdapter(letters);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom while scrolling down, the next page is asked for if the server has
                // more chats than are shown.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && chatCount() < totalSize) {
                    loadData(chatCount());
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

        imObserverHelper.setOnNewMsgListener(new ImObserverHelper.OnNewMsgListener() {
            @Override
            public void onPostNewMsgs(List<RecentContact> changed) {
                onRecentContactsChanged(changed);
            }
        });
        imObserverHelper.setOnUserStatusListener(new ImObserverHelper.OnUserStatusListener() {
            @Override
            public void onPostUserStatus(StatusCode statusCode) {
                // Recent contacts are only there once the IM login is done.
                if (statusCode == StatusCode.LOGINED) {
                    refreshRecentContacts();
                }
            }
        });
        imObserverHelper.registerMessageObservers(true);
        imObserverHelper.registerUserStatusObservers(true);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(platformReceiver,
                new IntentFilter("platform_message_action"));

        loadData(0);
        requestNoticeMsgCount();
    }

    /**
     * Chats may have been read while away, and the service counts kept in preferences may have
     * changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshRecentContacts();
    }

    @Override
    public void onDestroyView() {
        imObserverHelper.registerMessageObservers(false);
        imObserverHelper.registerUserStatusObservers(false);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(platformReceiver);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * The platform message count lives in preferences; its broadcast only says it changed.
     */
    private final BroadcastReceiver platformReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showUnreadState();
        }
    };

    @Override
    public void onRefresh() {
        loadData(0);
        requestNoticeMsgCount();
    }

    /**
     * Loads one page of the conversation list from offset, counted in chat rows. Offset 0 reloads
     * the whole list, service rows included.
     */
    public void loadData(final int offset) {
        if (!isAdded()) {
            return;
        }
        loading = true;
        ImListRequest imListRequest = offset == 0 ? new ImListRequest(offset, PAGE_SIZE, true) : new ImListRequest(offset, PAGE_SIZE);
        ApiRequest request = new ApiRequest(getActivity(), imListRequest, new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object response) {
                loadFinished();
                if (!isAdded()) {
                    return;
                }
                if (offset == 0) {
                    letters.clear();
                }
                ImListBean imListBean = (ImListBean) response;
                if (imListBean != null) {
                    totalSize = imListBean.totalSize;
                    letters.addAll(imListBean.resultBean);
                }
                applyNoticeCount();
                applyRecentContacts();
                showUnreadState();
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult error) {
                super.onFailure(request, error);
                loadFinished();
            }

            @Override
            public void onNetworkError(APIException e) {
                super.onNetworkError(e);
                loadFinished();
            }
        });
        request.setShowDialog(false);
        request.execute();
        refreshRecentContacts();
    }

    private void loadFinished() {
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Asks the server how many of my messages are unread; the notice row shows it. Does nothing
     * before the fragment is attached: it asks again once its view is made.
     */
    public void requestNoticeMsgCount() {
        if (!isAdded()) {
            return;
        }
        ApiRequest request = new ApiRequest(getActivity(), new UnreadMessageCountRequest(), new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object response) {
                if (!isAdded()) {
                    return;
                }
                noticeCount = response instanceof Integer ? (Integer) response : 0;
                applyNoticeCount();
                showUnreadState();
            }
        });
        request.setShowDialog(false);
        request.execute();
    }

    /** The count may answer before the list it belongs on, or the list may be loaded again after it. */
    private void applyNoticeCount() {
        for (Letter letter : letters) {
            if (noticeCount >= 0 && letter.getTargetType() == Letter.NOTICE) {
                letter.setUnRead(noticeCount);
            }
        }
    }

    /**
     * Reads the SDK's recent contacts again. Without an IM login there are none to read.
     */
    private void refreshRecentContacts() {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            showUnreadState();
            return;
        }
        ImHelper.getRecentContacts(new ImHelper.RecentContactsCallback() {
            @Override
            public void onResult(List<RecentContact> contacts) {
                if (contacts == null) {
                    return;
                }
                recentContacts.clear();
                for (RecentContact contact : contacts) {
                    recentContacts.put(contact.getContactId().toLowerCase(), contact);
                }
                applyRecentContacts();
                showUnreadState();
            }
        });
    }

    /**
     * A conversation that no row shows yet is new: the list is loaded again to get its row.
     */
    private void onRecentContactsChanged(List<RecentContact> changed) {
        if (changed == null || !isAdded()) {
            return;
        }
        boolean unknown = false;
        for (RecentContact contact : changed) {
            recentContacts.put(contact.getContactId().toLowerCase(), contact);
            if (findChat(contact.getContactId()) == null) {
                unknown = true;
            }
        }
        applyRecentContacts();
        showUnreadState();
        if (unknown && !loading) {
            loadData(0);
        }
    }

    private Letter findChat(String contactId) {
        for (Letter letter : letters) {
            if (isChat(letter) && !TextUtils.isEmpty(letter.getNeTargetId())
                    && letter.getNeTargetId().equalsIgnoreCase(contactId)) {
                return letter;
            }
        }
        return null;
    }

    /**
     * Puts unread count, time and last message of each chat's recent contact on its row. A chat
     * without one has nothing unread and keeps the server's last message.
     */
    private void applyRecentContacts() {
        for (Letter letter : letters) {
            if (!isChat(letter) || TextUtils.isEmpty(letter.getNeTargetId())) {
                continue;
            }
            RecentContact contact = recentContacts.get(letter.getNeTargetId().toLowerCase());
            if (contact == null) {
                letter.setImCount(0);
                continue;
            }
            letter.setImCount(contact.getUnreadCount());
            letter.setTimeStamp(contact.getTime());
            if (!TextUtils.isEmpty(contact.getContent())) {
                letter.setLastMsg(contact.getContent());
            }
        }
    }

    /**
     * Redraws the rows, the empty view and the footer dot. The dot counts chat unread counts, the
     * notice row's count and the service and platform counts kept in preferences.
     */
    private void showUnreadState() {
        if (!isAdded()) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(letters.isEmpty() ? View.VISIBLE : View.GONE);
        }
        int unread = 0;
        for (Letter letter : letters) {
            if (letter.getTargetType() == Letter.NOTICE) {
                unread += letter.getUnRead();
            } else if (isChat(letter)) {
                unread += letter.getImCount();
            }
        }
        String userId = UserPrefs.getInstance(getActivity()).getString("userid", "");
        unread += PreferenceStore.getIntPref(getActivity(), userId, "service_msg_unread_count");
        unread += PreferenceStore.getIntPref(getActivity(), userId, "platform_msg_unread_key");
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLetterPointVisible(unread > 0);
        }
    }

    private static boolean isChat(Letter letter) {
        int type = letter.getTargetType();
        return type != Letter.SERVICE && type != Letter.NOTICE && type != Letter.PLATFORM_MSG;
    }

    private int chatCount() {
        int count = 0;
        for (Letter letter : letters) {
            if (isChat(letter)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= letters.size()) {
            return;
        }
        Letter letter = letters.get(position);
        switch (letter.getTargetType()) {
            case Letter.SERVICE:
                openPage(PAGE_CUSTOM_SERVICE);
                break;
            case Letter.NOTICE:
                openPage(PAGE_MESSAGE_LIST);
                break;
            case Letter.PLATFORM_MSG:
                startActivity(new Intent(getActivity(), PlatformInformationActivity.class));
                break;
            default:
                Intent intent = new Intent();
                intent.setClass(getActivity(), NIMChatActivity.class);
                intent.putExtra(KEY_SESSION_ID, letter.getNeTargetId());
                intent.putExtra(KEY_TARGET_ID, letter.getTargetId());
                startActivity(intent);
                break;
        }
    }

    private void openPage(String page) {
        ActionBean actionBean = new ActionBean();
        actionBean.type = String.valueOf(ActionType.NATIVE_PAGE);
        actionBean.vcid = page;
        ActionUtils.doAction(getActivity(), actionBean);
    }

    /**
     * Chats can be removed from the list after a confirmation; service rows cannot.
     */
    @Override
    public void onItemLongClick(int position) {
        if (position < 0 || position >= letters.size() || !isChat(letters.get(position))) {
            return;
        }
        final Letter letter = letters.get(position);
        new AlertDialog.Builder(getActivity())
                .setMessage("确定删除该会话吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeChat(letter);
                    }
                })
                .show();
    }

    /**
     * The server forgets the chat first; then the SDK's recent contact goes and the row with it.
     */
    private void removeChat(final Letter letter) {
        ApiRequest request = new ApiRequest(getActivity(), new RemoveChat(letter.getTargetId()), new ErrorHandlingCallback(getActivity()) {
            @Override
            public void onResponse(Object response) {
                if (!TextUtils.isEmpty(letter.getNeTargetId())) {
                    recentContacts.remove(letter.getNeTargetId().toLowerCase());
                    if (NIMClient.getStatus() == StatusCode.LOGINED) {
                        ImHelper.delRecentContactById(letter.getNeTargetId());
                    }
                }
                if (letters.remove(letter) && totalSize > 0) {
                    totalSize--;
                }
                showUnreadState();
            }
        });
        request.execute();
    }
}
