package com.evnevex.guide.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type must also be Serializable so the whole object can be serialized.
 */
public class JourneyDetailPOAImpl extends JourneyPOA implements Serializable {

    public int type;// 6发车 7回家 8送机 9接机 10包车 11单次单次 14主题服务
    public int cityId;// 城市ID
    public int startCityId;// 起始城市ID
    public boolean hasDetailUrl;// 行前须知地址是否存在
    public int isHalfDaily;// 套餐是否为半日 1半日 0全日

    public String serviceTimeStr;// 服务时间
    public String startAddress;// 起始地址
    public String startAddressDetail;// 起始地址详情
    public String startAddressPoi;// 起始地址POI
    public String destAddress;// 结束地址
    public String destAddressDetail;// 结束地址详情
    public String destAddressPoi;// 结束地址POI
    public String cityName;// 城市名称
    public String startCityName;// 起点城市名称
    /**
     * Carries the name, and the numeric code lives in type.
     */
    public String typeName;// 支持的城市类型（6包车-11单次8送机9接机10包车13美食12摄影16日租0接送机）
    public String description;// 描述
    public String stayCityInfo;// 中转城市信息
    public String labelsStr;// 选项文字
    public String totalHours;// 总时间
    public String remark;// 价格备注

    public JourneyAirPOAImpl transfer;
    public JourneyAirPOAImpl pickup;
    public List<JourneyDetailPOAItem> itemList;
    public List<JourneyDetailLabel> labels;

    /**
     * Set through setState, and not documented beyond being a boolean.
     */
    public boolean state;

    public static class JourneyDetailPOAItem implements Serializable {
        public String hours;// 时间
        public String description;// 描述
    }

    public static class JourneyDetailLabel implements Serializable{
        public String name;// Label名称
        public int type;// Label状态 1 已支持 0 不支持
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
