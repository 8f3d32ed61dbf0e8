/*
 * Holds airport pickup details: one description and five picture strings. They are reachable both
 * as public fields and through getters and setters, none of which check values. It implements
 * Serializable, and every field is a String, so instances can go through Java serialization.
 */
package com.evnevex.guide.data.bean;

import java.io.Serializable;

/**
 * 机场接送信息描述
 */
public class OrderAirPortInfo implements Serializable{
	/**
	 * 接送机描述
	 */
	public String pickupDesc;
	/**
	 * pickupPic and its F, L, M and S variants are independent strings, so setting one never
	 * updates the others.
	 */
	public String pickupPic;
	public String pickupPicF;
	public String pickupPicL;
	public String pickupPicM;
	public String pickupPicS;

	public String getPickupDesc() {
		return pickupDesc;
	}

	public void setPickupDesc(String pickupDesc) {
		this.pickupDesc = pickupDesc;
	}

	public String getPickupPic() {
		return pickupPic;
	}

	public void setPickupPic(String pickupPic) {
		this.pickupPic = pickupPic;
	}

	public String getPickupPicF() {
		return pickupPicF;
	}

	public void setPickupPicF(String pickupPicF) {
		this.pickupPicF = pickupPicF;
	}

	public String getPickupPicL() {
		return pickupPicL;
	}

	public void setPickupPicL(String pickupPicL) {
		this.pickupPicL = pickupPicL;
	}

	public String getPickupPicM() {
		return pickupPicM;
	}

	public void setPickupPicM(String pickupPicM) {
		this.pickupPicM = pickupPicM;
	}

	public String getPickupPicS() {
		return pickupPicS;
	}

	public void setPickupPicS(String pickupPicS) {
		this.pickupPicS = pickupPicS;
	}
}
