/*
 * A Serializable journey part that extends JourneyPOA with flight, address, distance and timing
 * fields plus a list of airport extension records.
 */
package com.evnevex.guide.data.entity;

import com.evnevex.guide.data.bean.OrderAirPortInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class JourneyAirPOAImpl extends JourneyPOA implements Serializable {

    /**
     * Three int flags that default to 0 when their keys are missing.
     */
    public int isFlightSign;
    public int isCheckin;
    public int isHotelCheckIn;

    public String serviceTimeStr;// 服务时间(离开时间)
    public String flightBrandSign;// 登机口
    public String startAddress;// 起点地址
    public String startAddressPoi;// 起点地址POI
    public String destAddress;// 终点地址
    public String destAddressPoi;// 终点地址POI
    public float distance;// 里程
    public int expectedCompTime;// 预计时间
    public String typeName;// 订单类型
    public String flightNo;// 航班号
    public String startAddressDetail;// 起始地址详情
    public String destAddressDetail;// 终点地址详情

    /**
     * Java serialization of this object also writes this list, so every OrderAirPortInfo in it
     * must itself be serializable.
     */
    public ArrayList<OrderAirPortInfo> airportExtends;
}
