/*
 * Pairs each order type with its numeric code string and a display name, read through getCode and
 * getName.
 */
package com.evnevex.guide.data.entity;

public enum OrderTypeInit {
	PICKUP("1", "接机"),
	SEND("2", "送机"),
	DAILY("3", "包车游"),
	RENT("4", "单次接送"),
	LINENT("5", "线路包车游"),
	DAILYFREE("6", "推荐路线"),
	TRAFFIC("7", "交通接驳"),
	COMPOSE("888", "组合单");
	
	private String code;
	private String name;
	OrderTypeInit(String code, String name) {
		this.code = code;
		this.name = name;
	}
	public String getCode() {
		return code;
	}
	/**
	 * Changes the shared enum constant, so every user of it sees the new value.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
