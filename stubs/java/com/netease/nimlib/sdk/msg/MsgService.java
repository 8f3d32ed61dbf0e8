// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds every session's messages in memory, in time order. A session is in the recent list from
 * its first message until deleteRecentContact, and comes back with its next message. Its unread
 * count is the number of its held messages that arrived from elsewhere (received, or saved
 * locally) and were not cleared by deleting the recent contact.
 */
public class MsgService {

    /** Failure code for a message that was not made by MessageBuilder. */
    private static final int CODE_UNKNOWN_MESSAGE = 414;

    private MsgAttachmentParser attachmentParser;
    private final Map<String, List<LocalMessage>> sessions = new LinkedHashMap<>();
    private final Set<String> recentKeys = new LinkedHashSet<>();

    MsgService() {
    }

    /**
     * The parser reads the attachment JSON of received custom messages.
     */
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * Every conversation in the recent list, newest message first.
     */
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> contacts = new ArrayList<>();
        for (String key : recentKeys) {
            contacts.add(snapshot(key));
        }
        Collections.sort(contacts, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return InvocationFuture.success(contacts);
    }

    /**
     * Takes the conversation out of the recent list and clears its unread count; its messages are
     * kept.
     */
    public synchronized void deleteRecentContact(RecentContact contact) {
        if (contact == null) {
            return;
        }
        String key = key(contact.getSessionType(), contact.getContactId());
        recentKeys.remove(key);
        List<LocalMessage> messages = sessions.get(key);
        if (messages != null) {
            for (LocalMessage message : messages) {
                message.unread = false;
            }
        }
    }

    /**
     * Marks every held message of the conversation read. The recent-list observers hear of it
     * only when something was unread.
     */
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact changed = null;
        synchronized (this) {
            String key = key(sessionType, account);
            List<LocalMessage> messages = sessions.get(key);
            if (messages == null) {
                return;
            }
            for (LocalMessage message : messages) {
                if (message.unread) {
                    message.unread = false;
                    changed = snapshot(key);
                }
            }
        }
        if (changed != null) {
            List<RecentContact> list = new ArrayList<>();
            list.add(changed);
            NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(list);
        }
    }

    /**
     * Holds the message as sent. A resend of a message already held does not add it twice.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!(message instanceof LocalMessage)) {
            return InvocationFuture.failure(CODE_UNKNOWN_MESSAGE);
        }
        // In this stub nothing goes to a server and no peer receives the message: the status turns
        // success before this returns and resend is ignored, whereas the SDK sends over the
        // network and reports the status later through its message-status observer.
        message.setStatus(MsgStatusEnum.success);
        add((LocalMessage) message, false, true);
        return InvocationFuture.success(null);
    }

    /**
     * Holds the message without sending it. It counts as unread unless its config turns that off;
     * notify decides whether the recent-list observers hear of it.
     */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        if (!(message instanceof LocalMessage)) {
            return InvocationFuture.failure(CODE_UNKNOWN_MESSAGE);
        }
        LocalMessage localMessage = (LocalMessage) message;
        add(localMessage, localMessage.countsUnread(), notify);
        return InvocationFuture.success(null);
    }

    /**
     * The IM server's part, not the SDK's API: a text the peer sent reaches this account as the
     * server delivers it, incoming in the peer's P2P session, unread, and the recent-list
     * observers hear of it.
     */
    public IMMessage deliverText(String fromAccount, String text) {
        LocalMessage message = new LocalMessage(UUID.randomUUID().toString(), fromAccount, SessionTypeEnum.P2P, fromAccount,
                null, MsgDirectionEnum.In, MsgTypeEnum.text, null, System.currentTimeMillis());
        message.setContent(text);
        add(message, true, true);
        return message;
    }

    /**
     * The IM server's part, not the SDK's API: at login the messages the IM server keeps for the
     * account come down, already read. The IM server here is the server stand-in at the app's host
     * setting (env_config / dev_env_host): its nim/roaming answers the account's messages, each a
     * peer's P2P message with its uuid, from, nick, time, type (text, location or custom), content
     * and attach (a location's lat, lng and title; a custom message's JSON, read by the registered
     * parser). Without the setting or an answer nothing comes.
     */
    public void receiveRoaming(String account) {
        Context context = NIMClient.getContext();
        String host = context == null ? null : context.getSharedPreferences("env_config", Context.MODE_PRIVATE).getString("dev_env_host", null);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        try {
            String body;
            try (InputStream in = new URL(host + "/nim/roaming?account=" + URLEncoder.encode(account, "UTF-8")).openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray list = new JSONObject(body).optJSONArray("data");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                MsgTypeEnum type = MsgTypeEnum.valueOf(item.getString("type"));
                JSONObject attach = item.optJSONObject("attach");
                MsgAttachment attachment = null;
                if (type == MsgTypeEnum.location) {
                    attachment = new LocationAttachment(attach.getDouble("lat"), attach.getDouble("lng"), attach.optString("title"));
                } else if (type == MsgTypeEnum.custom && attachmentParser != null) {
                    attachment = attachmentParser.parse(attach.toString());
                }
                String from = item.getString("from");
                LocalMessage message = new LocalMessage(item.getString("uuid"), from, SessionTypeEnum.P2P, from,
                        item.optString("nick", null), MsgDirectionEnum.In, type, attachment, item.getLong("time"));
                message.setContent(item.optString("content", null));
                add(message, false, true);
            }
        } catch (IOException | JSONException e) {
            // The IM server was not reached: nothing comes down.
        }
    }

    /**
     * Up to limit messages of the anchor's session, next to the anchor: older ones for QUERY_OLD,
     * newer ones for QUERY_NEW. An anchor with time 0 stands after the newest message. The result
     * is in time order when asc, newest first otherwise.
     */
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                            int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        if (anchor == null) {
            return InvocationFuture.success(result);
        }
        List<LocalMessage> messages = sessions.get(key(anchor.getSessionType(), anchor.getSessionId()));
        if (messages != null) {
            boolean older = direction != QueryDirectionEnum.QUERY_NEW;
            int anchorIndex = indexOf(messages, anchor.getUuid());
            for (int i = 0; i < messages.size(); i++) {
                LocalMessage message = messages.get(i);
                boolean before = anchorIndex >= 0 ? i < anchorIndex
                        : (anchor.getTime() == 0 || message.time <= anchor.getTime());
                boolean after = anchorIndex >= 0 ? i > anchorIndex
                        : (anchor.getTime() != 0 && message.time >= anchor.getTime());
                if (older ? before : after) {
                    result.add(message);
                }
            }
            // Keep the limit messages nearest the anchor.
            if (limit > 0 && result.size() > limit) {
                result = older ? new ArrayList<>(result.subList(result.size() - limit, result.size()))
                        : new ArrayList<>(result.subList(0, limit));
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return InvocationFuture.success(result);
    }

    private void add(LocalMessage message, boolean unread, boolean notify) {
        RecentContact changed;
        synchronized (this) {
            String key = key(message.sessionType, message.sessionId);
            List<LocalMessage> messages = sessions.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                sessions.put(key, messages);
            }
            if (indexOf(messages, message.uuid) < 0) {
                message.unread = unread;
                int at = messages.size();
                while (at > 0 && messages.get(at - 1).time > message.time) {
                    at--;
                }
                messages.add(at, message);
            }
            recentKeys.add(key);
            changed = snapshot(key);
        }
        if (notify) {
            List<RecentContact> list = new ArrayList<>();
            list.add(changed);
            NIMClient.getService(MsgServiceObserve.class).notifyRecentContacts(list);
        }
    }

    private RecentContact snapshot(String key) {
        List<LocalMessage> messages = sessions.get(key);
        int unread = 0;
        for (LocalMessage message : messages) {
            if (message.unread) {
                unread++;
            }
        }
        return new LocalRecentContact(messages.get(messages.size() - 1), unread);
    }

    private static int indexOf(List<LocalMessage> messages, String uuid) {
        if (uuid == null || uuid.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (uuid.equals(messages.get(i).uuid)) {
                return i;
            }
        }
        return -1;
    }

    private static String key(SessionTypeEnum type, String sessionId) {
        return type + "/" + sessionId;
    }
}
