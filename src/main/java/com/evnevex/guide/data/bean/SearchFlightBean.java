package com.evnevex.guide.data.bean;

import java.io.Serializable;

public class SearchFlightBean implements Serializable{
    public String flightDate;//航班日期
    public String flightNo;//航班号
    public String flightFromCity;//出发城市名
    public int flightFromCityId;//出发城市ID
    public String flightToCity;//到达城市名
    public int flightToCityId;//到达城市ID
    /**
     * Defaults to domestic when not set.
     */
    public int flightType = 1;//1:国内   2：国际
    public int orderType;
}
