/*
 * Read-only stream entry: all five values are strings with getters only, including incrementNum,
 * so the score change arrives as text and any arithmetic needs parsing by the reader.
 */
package com.evnevex.guide.data.entity;

/**
 * One entry of the guide's punishment stream (see PunishRoot): what happened, when, the score it
 * changed and the order it concerns.
 */
public class Punish {

	private String remark;
	private String createTime;
	private String incrementNum;
	private String serviceTimeStr;
	private String orderTypeName;

	public String getRemark() {
		return remark;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getIncrementNum() {
		return incrementNum;
	}
	public String getServiceTimeStr() {
		return serviceTimeStr;
	}
	public String getOrderTypeName() {
		return orderTypeName;
	}

}
