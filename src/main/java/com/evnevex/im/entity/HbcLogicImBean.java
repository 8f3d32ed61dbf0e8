/*
 * Mutable holder for one conversation entry: target NetEase id, a targetType whose values are
 * named by the five int constants, the last message's time and text, and the unread count. It is
 * read and written only through plain getters and setters.
 */
package com.evnevex.im.entity;

import java.io.Serializable;

/**
 * @explain: IM逻辑单元
 */
public class HbcLogicImBean implements Serializable{
	/**
	 * 单聊，导游与用户
	 */
	public static final int GUIDE = 1;
	/**
	 * 单聊，自定义消息
	 */
	public static final int CUSTOM = 2;
	/**
	 * 单聊 云客服
	 */
	public static final int SERVICE = 3;
	/**
	 * 通知
	 */
	public static final int NOTICE = 4;
	/**
	 * 平台消息
	 */
	public static final int PLATFORM_MSG = 5;

	/**
	 * 单聊对象网易云id
	 */
	private String neTargetId;
	/**
	 * 单聊类型：
	 * 单聊，导游与用户
	 */
	private int targetType;
	
	/**
	 * 消息时间
	 */
	private long timeStamp;
	/**
	 * 最后一条消息内容
	 */
	private String lastMsg;
	/**
	 * 未读消息条数
	 */
	private int imCount;
	
	/**
	 * The unread count is stored as given. Nothing here clamps it or checks it against lastMsg.
	 */
	public int getImCount() {
		return imCount;
	}
	public void setImCount(int imCount) {
		this.imCount = imCount;
	}

	public String getLastMsg() {
		return lastMsg;
	}
	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}
	public String getNeTargetId() {
		return neTargetId;
	}
	public void setNeTargetId(String neTargetId) {
		this.neTargetId = neTargetId;
	}
	public int getTargetType() {
		return targetType;
	}
	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}
	/**
	 * The class does not fix the unit of timeStamp; it holds whatever long the caller sets.
	 */
	public long getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
}
