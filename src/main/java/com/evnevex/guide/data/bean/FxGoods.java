/*
 * Describes one sellable route product: names, ids, departure city and place, day count, pictures,
 * sales and route type, read from JSON by newInstance.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

public class FxGoods {

    public String goodName;     //商品名称
    public String goodNo;   //商品编号
    public String goodNoVer;    //商品版本号
    public int depCityId;   //起始城市Id
    public String depCityName;  //起始城市名称
    public int depPlaceId;  //起始地Id
    public String depPlaceName; //起始地名称
    public int daysCount;   //线路天数
    public String pic;  //商品图片，多张时使用逗号分隔
    public String poiDetailUrl; //线路行程和住宿
    public int orderNum;    //销量
    public int routeType;   //路线类型1个性定制2当地参团
    public String routeTypeName;    //路线类型1个性定制2当地参团

    /**
     * Creates a fresh object with Gson; JSON keys must match the field names exactly, and absent
     * numeric keys leave 0.
     */
    public static FxGoods newInstance(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, FxGoods.class);
    }
}
