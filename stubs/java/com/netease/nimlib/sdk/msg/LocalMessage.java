// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The message object behind IMMessage. unread is set while the message counts towards its
 * session's unread number.
 */
class LocalMessage implements IMMessage {

    final String uuid;
    final String sessionId;
    final SessionTypeEnum sessionType;
    final String fromAccount;
    final String fromNick;
    final MsgDirectionEnum direct;
    final MsgTypeEnum msgType;
    final MsgAttachment attachment;
    final long time;
    private String content;
    private MsgStatusEnum status;
    private CustomMessageConfig config;
    boolean unread;

    LocalMessage(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount, String fromNick,
                 MsgDirectionEnum direct, MsgTypeEnum msgType, MsgAttachment attachment, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.direct = direct;
        this.msgType = msgType;
        this.attachment = attachment;
        this.time = time;
        this.status = direct == MsgDirectionEnum.Out ? MsgStatusEnum.sending : MsgStatusEnum.success;
    }

    /**
     * Messages with no config, or with enableUnreadCount on, may count as unread.
     */
    boolean countsUnread() {
        return config == null || config.enableUnreadCount;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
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
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        // Always def in this stub, since no attachment file is ever downloaded; the SDK's messages
        // move through transferring, transferred or fail as their files load.
        return AttachStatusEnum.def;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public long getTime() {
        return time;
    }
}
