/*
 * Builds analytics records for IM actions and posts them to a shared handler. Each public static
 * method creates a new entity, sets actionName and a fresh key map, fills the map with string
 * values, and passes the entity to sendAnalysisImMsgEntity. That method puts the entity in a
 * Bundle under KEY_IM_ANALYSIS_ENTITY and sends it through ImHelper.eventhandler. If that handler
 * is null, the record is dropped without notice. The class and its HashMap are Serializable, which
 * lets the entity go into the Bundle with putSerializable.
 */
package com.evnevex.im.entity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.evnevex.im.ImAnalysisUtils;
import com.evnevex.im.ImHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @explain: 网易云信数据分析实体类
 */

public class ImAnalysisEnitty implements Serializable{

	/**
	 * Action names are stored in actionName, apart from the key map.
	 */
	public static final String IM_ANALYSIS_ACTION_INIT = "im_init";//IM 初始化动作
	public static final String IM_ANALYSIS_ACTION_LOGIN = "im_login";//IM 登录动作

	public static final String IM_ANALYSIS_ACTION_PULL_REMOTE_MESSAGE = "im_pull_remote_message";//拉取IM 远程消息动作
	public static final String IM_ANALYSIS_ACTION_PULL_LOCAL_MESSAGE = "im_pull_local_message";//拉取IM 本地消息动作
	public static final String IM_ANALYSIS_ACTION_GET_RECENT_LIST = "im_get_recent_list";//获取最近列表动作

	public static final String IM_ANALYSIS_ACTION_RECEIVE_MESSAGE = "im_receive_message";//收到IM 消息动作

	public static final String IM_ANALYSIS_ACTION_PREPARE_SEND_MESSAGE = "im_prepare_send_message";//准备发送 IM 消息动作
	public static final String IM_ANALYSIS_ACTION_SEND_MESSAGE = "im_send_message";//发送IM 消息动作

	public static final String IM_ANALYSIS_ACTION_DELETE_SESSION = "im_delete_session";//删除 IM会话动作

	/**
	 * These are keys of imKeyMap, and every value stored under them is a String.
	 */
	public static final String IM_KEY_UUID = "im_key_uuid";//消息唯一 id
	public static final String IM_KEY_USERID = "im_key_user_id";//IM ID
	public static final String IM_KEY_TIME = "im_key_time";//动作时间
	public static final String IM_KEY_CONTENT = "im_key_content";//动作结果
	public static final String IM_KEY_NET_STATUS = "im_key_net_status";//网络状态
	public static final String IM_KEY_TIMEZONE = "im_key_timezone";//时区
	public static final String IM_KEY_MSG_STATUS = "im_key_msg_status";//消息状态
	
	/**
	 * Receivers read the entity from the message's Bundle under this key.
	 */
	public static final String KEY_IM_ANALYSIS_ENTITY = "key_im_analysis_entity";

	public String actionName;//动作名称
	public HashMap<String ,String> imKeyMap ;//动作结果(以键值对形式)
	
	
	/**
	 * 动作不统一，直接以HashMap形式发送
	 * @param key
	 * @param value
	 */
	public static void sendSampleImAnasisMsg(final String actionName,final String key,final String value){

		// This variant stores only the single given pair. It adds no device id, time, network
		// state or time zone.
		ImAnalysisEnitty analysisEnitty = new ImAnalysisEnitty();

		analysisEnitty.actionName = actionName;

		analysisEnitty.imKeyMap = new HashMap<String, String>();

		analysisEnitty.imKeyMap.put(key, value);

		sendAnalysisImMsgEntity(analysisEnitty);
	}

	/**
	 *
	 * @param uid 网易云信id
	 * @param actionName 动作名
	 * @param time 动作时间
	 * @param content 动作结果
	 */
	public static void sendImAnasisMsg(final Context context,final String uid,final String actionName,final long time,final String content){

		ImAnalysisEnitty analysisEnitty = new ImAnalysisEnitty();

		analysisEnitty.actionName = actionName;

		analysisEnitty.imKeyMap = new HashMap<String, String>();

		// The value under IM_KEY_UUID is the device id from ImAnalysisUtils, not a message id.
		final String uuid = ImAnalysisUtils.getDeviceId(context);

		analysisEnitty.imKeyMap.put(IM_KEY_UUID, uuid);

		analysisEnitty.imKeyMap.put(IM_KEY_USERID, uid);

		// The time becomes its decimal string, for example 1500 gives "1500".
		analysisEnitty.imKeyMap.put(IM_KEY_TIME, time + "");

		analysisEnitty.imKeyMap.put(IM_KEY_CONTENT,content);

		final boolean isNetAvailable = NetworkUtil.isNetAvailable(context);
		// Network state is stored as "1" when available and "0" otherwise.
		int netStatus = isNetAvailable ? 1 : 0;
		analysisEnitty.imKeyMap.put(IM_KEY_NET_STATUS,netStatus + "");

		final String timezone = ImAnalysisUtils.getTimezone();
		analysisEnitty.imKeyMap.put(IM_KEY_TIMEZONE,timezone);

		sendAnalysisImMsgEntity(analysisEnitty);
	}

	/**
	 * Same record as the overload above, plus the message status under IM_KEY_MSG_STATUS.
	 */
	public static void sendImAnasisMsg(final Context context,final String uid,final String actionName,final long time,final String content,final int msgStatus){

		ImAnalysisEnitty analysisEnitty = new ImAnalysisEnitty();

		analysisEnitty.actionName = actionName;

		analysisEnitty.imKeyMap = new HashMap<String, String>();

		final String uuid = ImAnalysisUtils.getDeviceId(context);

		analysisEnitty.imKeyMap.put(IM_KEY_UUID, uuid);

		analysisEnitty.imKeyMap.put(IM_KEY_USERID, uid);

		analysisEnitty.imKeyMap.put(IM_KEY_TIME, time + "");

		analysisEnitty.imKeyMap.put(IM_KEY_CONTENT,content);

		final boolean isNetAvailable = NetworkUtil.isNetAvailable(context);
		int netStatus = isNetAvailable ? 1 : 0;
		analysisEnitty.imKeyMap.put(IM_KEY_NET_STATUS,netStatus + "");

		final String timezone = ImAnalysisUtils.getTimezone();
		analysisEnitty.imKeyMap.put(IM_KEY_TIMEZONE,timezone);

		analysisEnitty.imKeyMap.put(IM_KEY_MSG_STATUS,msgStatus + "");

		sendAnalysisImMsgEntity(analysisEnitty);
	}
	
	private static void sendAnalysisImMsgEntity(final ImAnalysisEnitty analysisEnitty){
		
		// With no handler the record is discarded. No queueing or retry happens.
		if(ImHelper.eventhandler != null){
			Bundle bundle = new Bundle();
			bundle.putSerializable(KEY_IM_ANALYSIS_ENTITY, analysisEnitty);
			// The Message has only its data Bundle set, so its what field stays at its default of
			// 0.
			Message message = new Message();
			message.setData(bundle);
			ImHelper.eventhandler.sendMessage(message);
		}
	}
}
