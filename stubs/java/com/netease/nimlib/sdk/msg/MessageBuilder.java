// A stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served on Maven Central.
// Written from the calls this tree makes; everything is held in memory in this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.auth.LoginState;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/**
 * Makes outgoing messages: written by the current account, stamped with the current time and a
 * new uuid.
 */
public class MessageBuilder {

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return outgoing(sessionId, sessionType, MsgTypeEnum.custom, attachment);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.text, null);
        message.setContent(text);
        return message;
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                 double longitude, String address) {
        return outgoing(sessionId, sessionType, MsgTypeEnum.location, new LocationAttachment(latitude, longitude, address));
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return outgoing(sessionId, sessionType, MsgTypeEnum.tip, null);
    }

    /**
     * A message with no content that only marks a place in a session for history queries. Time 0
     * stands for "after the newest message".
     */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new LocalMessage("", sessionId, sessionType, null, null, MsgDirectionEnum.Out,
                MsgTypeEnum.undef, null, time);
    }

    private static IMMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, MsgAttachment attachment) {
        return new LocalMessage(UUID.randomUUID().toString(), sessionId, sessionType, LoginState.getAccount(), null,
                MsgDirectionEnum.Out, type, attachment, System.currentTimeMillis());
    }
}
