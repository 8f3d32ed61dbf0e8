/*
 * Holds one conversation row of a message list: its category in msgType, the last message with its
 * time and counts, the chat target, and flags for pinning, cancellation and blacklisting. Many
 * fields are public and also have getters and setters, so both paths read the same storage.
 * Gender, unRead, isCancel, inBlack and the three target strings are private and reachable only
 * through accessors, while orderNos, city_name, country_name and decisionMaker have none. It
 * implements Serializable, so any added field must be serializable too.
 */
package com.evnevex.guide.data.entity;

import java.io.Serializable;

public class Letter implements Serializable {

    /**
     * Values for msgType are not contiguous (7 to 9 and 12 to 98 are unused), so code branching on
     * msgType cannot assume a dense range.
     */
    public static final int IM_MESSAGE = 0; // f0 官摩
    public static final int GUIDE = 1; // f1 司导(8)(按照订单号索引)、
    public static final int CUSTOM = 2; // f2 客户(9)(按照订单号索引)。
    public static final int SERVICE = 3; // f3 系统(6)(没有订单号)、
    public static final int NOTICE = 4; // f4 公告(6)(没有订单号)、
    public static final int PLATFORM_MSG = 5; //平台消息
    public static final int YDJ_SERVICE = 6; //在线客服

    public static final int PARTNER_P2P = 10;
    public static final int GROUP_MSG = 11; // 群消息 fGroup
    public static final int SERVICE_MESSAGE = 99; // 服务消息

    //0:im/GV-XXXX 官摩；
    //1:im/GU-XXXX 司导(按订单索引)；、
    //2:im/GO-XXXX 客户(按订单索引)。
    //3为官方服务消息    ic_letter_activity.png
    //4官方公告消息    ic_letter_notice.png
    //5:管儿家平台消息
    //6:在线客服
    //10: im/GD-XXXX 合作商
    //11 im/GH-XXXX 群消息
    public int msgType;
    public long timeStamp;//最后一条消息发送的时间
    public String lastMsg;//最后一条消息
    public int imCount;//总的消息数量

    public String neTargetId; // 网易聊天服务器ID

    /**
     * Only 1 and 2 are described; the int starts at 0 until set, which matches neither.
     */
    public int targetType; // 聊天对象（1 单聊，2 群聊）

    public String groupImId;//群聊 接口未传的情况下为空 2个字段都有

    public int orderNos;//一次任务数量（一次性任务 对应一个群id--groupImId）

    public int chatTop; // 0 默认 1 置顶

    public String city_name;//城市名称 （全国的话，显示：全国）

    public String country_name;//国家名称 （城市为全国，国家名称才对）

    /**
     * Boxed so an unknown gender can stay null; unboxing a null into an int would throw
     * NullPointerException.
     */
    private Integer gender; // 性别

    private int unRead;

    private int isCancel; // 是否取消订单（1是，0否）

    /**
     * Being an int, this cannot hold the empty value its note mentions; a new instance starts at
     * 0, which counts as not blacklisted.
     */
    private int inBlack; // 是否在黑名单中 （0和空值：不在，1：在）

    private String targetAvatar, targetName, targetId;

    /**
     * Boxed, so null stays distinct from 0, which here means pickup.
     */
    public Integer decisionMaker;//0:接送，1:包车，2:不确定

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getNeTargetId() {
        return neTargetId;
    }

    public void setNeTargetId(String neTargetId) {
        this.neTargetId = neTargetId;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public int getImCount() {
        return imCount;
    }

    public void setImCount(int imCount) {
        this.imCount = imCount;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getGroupImId() {
        return groupImId;
    }

    public void setGroupImId(String groupImId) {
        this.groupImId = groupImId;
    }

    public int getChatTop() {
        return chatTop;
    }

    public void setChatTop(int chatTop) {
        this.chatTop = chatTop;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public int getInBlack() {
        return inBlack;
    }

    public void setInBlack(int inBlack) {
        this.inBlack = inBlack;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
