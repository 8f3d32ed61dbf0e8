/*
 * Holds a day-count range with its display text. Min and max are plain ints with getters and
 * setters. Nothing checks that min is at most max, and both read 0 until set.
 */
package com.evnevex.guide.data.bean;

public class DaysCountVo {
	/**
	 * 最小天数
	 */
	private int daysCountMin;

	/**
	 * 最大天数
	 */
	private int daysCountMax;

	/**
	 * 显示文案
	 */
	private String daysCountDesc;

	public int getDaysCountMin() {
		return daysCountMin;
	}

	public void setDaysCountMin(int daysCountMin) {
		this.daysCountMin = daysCountMin;
	}

	public int getDaysCountMax() {
		return daysCountMax;
	}

	public void setDaysCountMax(int daysCountMax) {
		this.daysCountMax = daysCountMax;
	}

	public String getDaysCountDesc() {
		return daysCountDesc;
	}

	public void setDaysCountDesc(String daysCountDesc) {
		this.daysCountDesc = daysCountDesc;
	}
	
	
}
