/*
 * Bridges two NIM SDK observers to listeners set on an instance: recent contact changes go to
 * OnNewMsgListener and online status changes to OnUserStatusListener. Each register method takes
 * true to subscribe and false to unsubscribe the same observer object, so calls should be paired
 * on one instance. Every recent contact update is also reported as im_receive_message through
 * ImAnalysisEnitty, which relies on ImHelper having been initialized.
 */
package com.evnevex.im;

import android.text.TextUtils;

import com.evnevex.im.entity.ImAnalysisEnitty;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class ImObserverHelper {


    private OnNewMsgListener onNewMsgListener;

    private OnUserInfoListener onUserInfoListener;

    private OnUserStatusListener onUserStatusListener;

    public void setOnNewMsgListener(OnNewMsgListener onNewMsgListener) {
        this.onNewMsgListener = onNewMsgListener;
    }

    public void setOnUserInfoListener(OnUserInfoListener onUserInfoListener) {
        this.onUserInfoListener = onUserInfoListener;
    }

    public void setOnUserStatusListener(OnUserStatusListener onUserStatusListener) {
        this.onUserStatusListener = onUserStatusListener;
    }

    public void registerMessageObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, register);
    }

    /**
     * Passes the changed contacts to the listener first, then runs the receive analytics on the
     * same list.
     */
    public Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            if (onNewMsgListener != null) {
                onNewMsgListener.onPostNewMsgs(messages);
            }
            imReceiveMsgAnalysis(messages);

        }
    };

    private IMMessage anchor() {
        return MessageBuilder.createEmptyMessage(NimUIKit.getAccount(), SessionTypeEnum.P2P, 0);
    }

    /**
     * Runs only when ImHelper.mContext is set, the list is non-null and the UIKit has an account.
     * Contacts whose last message came from the current account are skipped. Any exception is
     * swallowed, so analytics never interrupts the listener path.
     */
    private void imReceiveMsgAnalysis(final List<RecentContact> messages) {
        if (ImHelper.mContext != null && messages != null && !TextUtils.isEmpty(NimUIKit.getAccount())) {
            try {
                String accountNMM = NimUIKit.getAccount();
                for (RecentContact recentContact : messages) {
                    if (!recentContact.getFromAccount().equals(accountNMM)) {

                        int unreadCount = recentContact.getUnreadCount();
                        // Fewer than two unread, zero included, sends one report built from the
                        // contact's latest message id and time. With 4 unread, up to 4 messages
                        // are queried in the QUERY_OLD direction from an empty anchor, and each
                        // returned message is reported with its own time and uuid.
                        if (recentContact.getUnreadCount() < 2) {
                            ImAnalysisEnitty.sendImAnasisMsg(ImHelper.mContext, ImHelper.userId, "im_receive_message",
                                    recentContact.getTime(), recentContact.getRecentMessageId(), 1);
                        } else {
                            // 多条未读时逐条查询后上报
                            NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(
                                    recentContact.getContactId(), recentContact.getSessionType(), 0), QueryDirectionEnum.QUERY_OLD,
                                    unreadCount, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                @Override
                                public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                                    if (messages != null) {
                                        for (IMMessage msg : messages) {
                                            ImAnalysisEnitty.sendImAnasisMsg(ImHelper.mContext, ImHelper.userId, "im_receive_message",
                                                    msg.getTime(), msg.getUuid(), 1);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }

            } catch (Exception e) {

            }

        }

    }

    public void registerUserStatusObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    /**
     * Forwards each online status change unchanged to the status listener when one is set.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            if (onUserStatusListener != null) {
                onUserStatusListener.onPostUserStatus(status);
            }
        }
    };


    public interface OnNewMsgListener {
        void onPostNewMsgs(List<RecentContact> recentContacts);
    }

    public interface OnUserStatusListener {
        void onPostUserStatus(StatusCode statusCode);
    }

    public interface OnUserInfoListener {
        void onPostUserNick(String nickname);
    }

}
