/*
 * Models a favorite-message response made of a target user, a list of favorite entries and a
 * count, and offers two ways to read it from JSON. getMessageFavoriteBean maps the whole JSON with
 * Gson. getImFavoriteList builds on it and flattens each entry into a MessageFavoriteAllInfo row,
 * copying the shared target user and count into every row and adding the stored userid and
 * username preferences as guide fields. parseResource instead reads the JSON by hand with org.json
 * and returns only the first list entry in a map.
 */
package com.evnevex.guide.data.bean;

import app.config.UserPrefs;

import com.google.gson.Gson;
import com.evnevex.guide.YDJApplication;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 注释使用Gson框架，会对MessageFavoriteBean进行初始化
 * 同样会初始化TargetInfoVo和MessageFavoriteVo
 * 
 * @description: 消息头临时Bean
 * 
 *
 */
@NBSInstrumented
public class MessageFavoriteBean implements Serializable{
	public TargetInfoVo targetInfo;
	public List<MessageFavoriteVo> listData;
	public int listCount;
	
	Map<String,Object> data;
	
	/**
	 * Non-static inner class, so an instance needs an enclosing MessageFavoriteBean; parseResource
	 * gets that implicitly by creating it inside an instance method.
	 */
	public class TargetInfoVo{
		public String userId;
		public String userName;
		public String userAvatar;
	}
	
	public class MessageFavoriteVo{
		public Integer messageFavoriteId;
		public String messageSendTime;
		public String messageCreateTime;
		public String favoriteContent;
		public Integer messageSource;
	}
	
	/**
	 * The receiver's fields are not filled; callers must use the returned bean.
	 */
	public MessageFavoriteBean getMessageFavoriteBean(String json){
		Gson gson = new Gson();
		return NBSGsonInstrumentation.fromJson(gson, json, MessageFavoriteBean.class);
	}
	
	/**
	 * 解析需要的字段
	 * @param dataStr
	 * @throws JSONException
	 */
	public Map<String,Object> parseResource(String dataStr) throws JSONException{
		
		// Reads targetInfo, listData and listCount by hand and stores a TargetInfoVo, one
		// MessageFavoriteVo and the count under those same keys; getString and getInt throw
		// JSONException when a field is missing.
		Map<String,Object> map = new HashMap<String,Object>();
		JSONObject jsonObj = NBSJSONObjectInstrumentation.init(dataStr);
		/** 获取targetInfo字段 */
		JSONObject targetInfoObj = jsonObj.optJSONObject("targetInfo");
		TargetInfoVo targetInfoVo = new TargetInfoVo();
		targetInfoVo.userId = targetInfoObj.getString("userId");
		targetInfoVo.userName = targetInfoObj.getString("userName");
		targetInfoVo.userAvatar = targetInfoObj.getString("userAvatar");
		map.put("targetInfo", targetInfoVo);
		
		/**获取listData字段*/
		JSONObject listDataObj = jsonObj.optJSONObject("listData");
		// listData may arrive either as an object or as an array; for an array only element 0 is
		// read, and an empty array makes getJSONObject(0) throw JSONException.
		if (listDataObj == null) {
			listDataObj = jsonObj.getJSONArray("listData").getJSONObject(0);
		}
		MessageFavoriteVo messageFavoriteVo = new MessageFavoriteVo();
		messageFavoriteVo.messageFavoriteId = listDataObj.getInt("messageFavoriteId");
		messageFavoriteVo.favoriteContent = listDataObj.getString("favoriteContent");
		messageFavoriteVo.messageCreateTime = listDataObj.getString("messageCreateTime");
		messageFavoriteVo.messageSendTime = listDataObj.getString("messageSendTime");
		messageFavoriteVo.messageSource = listDataObj.getInt("messageSource");
		map.put("listData", messageFavoriteVo);
		
		/**获取listcount字段*/
		int listCount = jsonObj.optInt("listCount");
		// The count goes into the map as a String rather than an Integer, so readers must parse
		// it; optInt yields 0 when listCount is absent or not numeric.
		map.put("listCount", listCount+"");
		
		
		return map;
	}
	
	/**
	 * A flat row that merges one favorite entry with the target user, the list count and the guide
	 * fields; fields that are never copied keep their 0 or empty-string defaults.
	 */
	public static class MessageFavoriteAllInfo{
		public Integer messageFavoriteId = 0;
		public String messageSendTime = "";
		public String messageCreateTime = "";
		public String favoriteContent = "";
		public Integer messageSource = 0;
		public String userId = "";
		public String userName = "";
		public String userAvatar = "";
		public int listCount = 0;
		public String guideId = "" ;
		public String guideName = "";
	}
	
	/**
	 * Returns an empty list, not null, when the JSON has no listData or an empty one; otherwise it
	 * returns one row per entry, in list order. Example: two entries with listCount 5 give two
	 * rows, each with listCount 5 and the same user fields.
	 */
	public ArrayList<MessageFavoriteAllInfo> getImFavoriteList(String response) {
		ArrayList<MessageFavoriteAllInfo> imFavoriteList = new ArrayList<MessageFavoriteAllInfo>();
		MessageFavoriteBean messageFavoriteBean =getMessageFavoriteBean(response);
		
		if (messageFavoriteBean!=null && messageFavoriteBean.listData!=null && messageFavoriteBean.listData.size()>0 ) {
			for (int i = 0; i < messageFavoriteBean.listData.size(); i++) {
				MessageFavoriteAllInfo tempMessageFavoriteAllInfo =new MessageFavoriteAllInfo();
				tempMessageFavoriteAllInfo.favoriteContent = messageFavoriteBean.listData.get(i).favoriteContent;
				tempMessageFavoriteAllInfo.messageCreateTime = messageFavoriteBean.listData.get(i).messageCreateTime;
				tempMessageFavoriteAllInfo.messageFavoriteId = messageFavoriteBean.listData.get(i).messageFavoriteId;
				tempMessageFavoriteAllInfo.messageSendTime = messageFavoriteBean.listData.get(i).messageSendTime;
				tempMessageFavoriteAllInfo.messageSource = messageFavoriteBean.listData.get(i).messageSource;
				// targetInfo is optional; when it is absent, the user fields keep their
				// empty-string defaults.
				if (messageFavoriteBean!=null && messageFavoriteBean.targetInfo!=null) {
					tempMessageFavoriteAllInfo.userId = messageFavoriteBean.targetInfo.userId;
					tempMessageFavoriteAllInfo.userAvatar = messageFavoriteBean.targetInfo.userAvatar;
					tempMessageFavoriteAllInfo.userName = messageFavoriteBean.targetInfo.userName;
				}
				
				tempMessageFavoriteAllInfo.listCount = messageFavoriteBean.listCount;
				// The preferences are read again for each entry, but the guide values come out the
				// same on every row.
				String guideId=UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
				String guideName=UserPrefs.getInstance(YDJApplication.instance).getString("username", "");
				tempMessageFavoriteAllInfo.guideId = guideId;
				tempMessageFavoriteAllInfo.guideName = guideName;
				
				imFavoriteList.add(tempMessageFavoriteAllInfo);
			}
		}
		
		return imFavoriteList;
	}
	

}
