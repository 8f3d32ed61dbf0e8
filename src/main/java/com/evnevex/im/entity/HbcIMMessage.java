/*
 * Turns a NetEase IM SDK message into a serializable history entry whose content is a JSON string.
 * generateMsg copies the receive time, uuid, sender account and nickname straight across. It then
 * picks a numeric msgType from the SDK type and adds type-specific keys: msgText for text; lat,
 * log and addresDetail for location; imgUrl for image. Any other or null type leaves the JSON
 * object with no keys.
 */
package com.evnevex.im.entity;

import com.evnevex.im.Utils;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;

import org.json.JSONObject;

@NBSInstrumented
public class HbcIMMessage implements Serializable {
	public String messageTime;//消息的接收时间
	public String uuid;//消息的唯一标示id
	public String account;//消息来源id
	public String nick;//发送方昵称
	public String messageContent;//消息内容
	
	/**
	 * These three values are what generateMsg writes under the "msgType" key of messageContent.
	 */
	public static final int MSG_TYPE_TEXT = 1;//普通文本
	public static final int MSG_TYPE_IMAGE = 2;//图片
	public static final int MSG_TYPE_LOCATION = 3;//地点位置
	
	public HbcIMMessage(){
		super();
	}

	/**
	 * 根据IMMessage构建IM历史消息实体
	 */
	public static HbcIMMessage generateMsg(IMMessage message) {
		HbcIMMessage imMsg = new HbcIMMessage();
		imMsg.messageTime = Utils.getTimeStr(message.getTime());
		imMsg.uuid = message.getUuid();
		imMsg.account = message.getFromAccount();
		imMsg.nick = message.getFromNick();
		
		JSONObject jsonObject = new JSONObject();
		final MsgTypeEnum msgType = message.getMsgType();
		// A null type skips the whole block, so messageContent carries an object with no keys.
		if (msgType != null) {
			// Any exception thrown by put or by the attachment casts is swallowed. The JSON then
			// keeps only the keys put before the failure.
			try {
				if (msgType == MsgTypeEnum.text) { // 普通文本
					jsonObject.put("msgType", HbcIMMessage.MSG_TYPE_TEXT);
					jsonObject.put("msgText", message.getContent());
				} else if (msgType == MsgTypeEnum.location) { // 地址位置
					jsonObject.put("msgType", HbcIMMessage.MSG_TYPE_LOCATION);
					LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
					jsonObject.put("lat", locationAttachment.getLatitude());
					// The key "log" holds the longitude value.
					jsonObject.put("log", locationAttachment.getLongitude());
					jsonObject.put("addresDetail", locationAttachment.getAddress());
				} else if (msgType == MsgTypeEnum.image) { // 图片
					// The attachment is read and cast before msgType is put. If this line throws,
					// the object has no keys at all.
					FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
					jsonObject.put("msgType", HbcIMMessage.MSG_TYPE_IMAGE);
					jsonObject.put("imgUrl", fileAttachment.getUrl());
				}
			} catch (Exception e) {
			
			}
		}
		imMsg.messageContent = NBSJSONObjectInstrumentation.toString(jsonObject);
		return imMsg;
	}
	
}
