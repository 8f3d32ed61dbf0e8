// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * A snapshot of one conversation, taken when it is handed out.
 */
class LocalRecentContact implements RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String content;
    private final String recentMessageId;
    private final long time;
    private final int unreadCount;

    LocalRecentContact(LocalMessage last, int unreadCount) {
        this.contactId = last.sessionId;
        this.sessionType = last.sessionType;
        this.fromAccount = last.fromAccount;
        this.content = describe(last);
        this.recentMessageId = last.uuid;
        this.time = last.time;
        this.unreadCount = unreadCount;
    }

    /**
     * A text message's own text; other kinds are named in brackets, as the list shows them.
     */
    private static String describe(LocalMessage message) {
        switch (message.msgType) {
            case image:
                return "[图片]";
            case location:
                return "[位置]";
            case custom:
                return "[自定义消息]";
            default:
                return message.getContent();
        }
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}
