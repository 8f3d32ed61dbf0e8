/*
 * Holds a punishment string and a list of Punish entries, filled from JSON by parse.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class PunishRoot {
	
	private String punishment;
	private List<Punish> stream;
	/**
	 * Returns a new instance of the runtime class; this object itself is not modified.
	 */
	public PunishRoot parse(String punishStr) {
		Gson gson = new Gson();//实例化gson对象
		return gson.fromJson(punishStr, this.getClass());
	}
	public String getPunishment() {
		return punishment;
	}
	public void setPunishment(String punishment) {
		this.punishment = punishment;
	}
	public List<Punish> getStream() {
		return stream;
	}
	public void setStream(List<Punish> stream) {
		this.stream = stream;
	}
	
}
