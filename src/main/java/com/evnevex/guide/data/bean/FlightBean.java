/*
 * Serializable public-field record of one flight: number, airline, airports, times, dates, cities,
 * terminals, airport codes and locations. It also turns a JSON array into a list of these records.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = -4484992592489933542L;
	
	/** 航班号 */
	public String flightNo;
	/** 飞机公司 */
	public String company;
	/** 出发地 */
	public String depAirport;
	/** 终点 */
	public String arrAirport;
	/** 出发时间点 */
	public String depTime;
	/** 到达时间点 */
	public String arrTime;
	/** 出发时间 */
	public String depDate;
	/** 到达时间 */
	public String arrDate;
	/**出发地城市名称*/
	public String depCityName;
	/**目的地地城市名称*/
	public String arrCityName;
	/**出发地城市ID*/
	public int depCityId;
	/**目的地地城市ID*/
	public int arrCityId;
	/** 出发航站楼 */
	public String depTerminal;
	/** 到达航站楼 */
	public String arrTerminal;
	/** 出发地三字码 */
	public String depAirportCode;
	/** 到达地三字码 */
	public String arrAirportCode;
	/** 出发地坐标 */
	public String depLocation;
	/** 到达地坐标 */
	public String arrLocation;

	/**
	 * Malformed JSON gives an empty list, but null or empty data gives null, so callers must
	 * handle both.
	 */
	public static List<FlightBean> getFlightBeen(String data) {
		List<FlightBean> flightInfos = null;
		try {
			flightInfos = new Gson().fromJson(data, new TypeToken<List<FlightBean>>() {
			}.getType());
		} catch (Exception e) {
			flightInfos = new ArrayList<>();
		}
		return flightInfos;
	}
}
