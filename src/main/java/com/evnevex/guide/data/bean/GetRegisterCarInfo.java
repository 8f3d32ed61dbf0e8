package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens. Field names mirror the server keys exactly.
 */
public class GetRegisterCarInfo implements Serializable{

    // 车主信息
    public String page1_1;//: page1_1,     //车主身份证那一页，正面照
    public String page1_2;//: page1_2,     //车主身份证那一页，反面照

    // 车辆信息 图片
    public String page2_1;//: page2_1,     //usecarAll 车辆信息 4、驾驶座 2、后排右侧 3、后排中间 5、仪表盘 1、行李厢
    public String page2_2;//: page2_2,     //usecarAll 车辆信息
    public String page2_3;//: page2_3,     //usecarAll 车辆信息
    public String page2_4;//: page2_4,     //usecarAll 车辆信息
    public String page2_5;//: page2_5,     //usecarAll 车辆信息
    public String page2_6;//: page2_6,     //usecarAll 车辆信息
    public String page2_7;//: page2_7,     //usecarAll 车辆信息
    public String page2_8;//: page2_8,     //usecarAll 车辆信息
    public String page2_9;//: page2_9,     //usecarAll 车辆信息
    public String page2_10;
    public String page2_11;
    public String page2_12;
    public String page2_13;
    public String page2_14;

    // 保险图片
    public String page3_1;//: page3_1,     //保险页 车主身份证
    public String page3_2;//: page3_2,     //保险页 驾驶证
    public String page3_3;//: page3_3,     //保险页 行驶证
    public String page3_4;//: page3_4,     //保险页 行驶证
    public String page3_5;//: page3_5,     //保险页 行驶证

    public String operatePermitSrc;
    public String operatePermitDate;//有效期

    public int carOwnerIdentityType;//车主身份证件类型
    public String carOwnerIdentitySrc;
    public String carOwnerIdentityDate;//车主身份证有效期
    public String carOwnerIndentityNo;//车主身份证件号码
    public String carOwnerIndentityName;//车主姓名

    public int guideCarId;

    public int signStatus;
    public String signStatusName;

    public int carYearLicenceStatus;

    public int insuranceStatus;//保险状态
    public String insuranceSrc;
    public String insuranceDate;
    public String driveStart;//驾驶证初次领证日期
    public int drivingLicenceStatus;//驾驶证状态
    public String drivingLicenceNo;//驾驶证编号
    public String drivingLicenceSrc;
    public String drivingLicenceDate;//有效期
    public String carYearLicenceDate;//有效期
    public String carYearLicenceSrc;
    public String carLicenceNo;//车牌号
    public String carLicenceValidDate;//行车证有效期
    public String carLicenceSrc;
    public String identityDrivingSrc;
    public int carId;//车型id
    public String carName;//车型名称
    public int carClass;//车级别一级二级三级
    public int carSeatNum;
    public String carProduceDate;//车辆上牌日期
    public String carPhoto1;//车辆照片
    public String carPhoto2;
    public String carPhoto3;
    public String carPhoto4;
    public String carPhoto5;
    public int carType;//车辆类型id
    public String carTypeName;//车辆类型名称
    public int carBrandId;//车辆品牌id
    public String carBrandName;//车辆品牌名称

    /**
     * Gson runs the no-arg constructor, so these initial values stay in place when the key is
     * absent from the JSON.
     */
    public boolean gotoCarInfo = false;
    public boolean showPrivilege;
    public int isOwn =1;
    /**
     * Returns null for null or empty input. Unknown keys are ignored.
     */
    public static GetRegisterCarInfo getInstance(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, GetRegisterCarInfo.class);
    }
}
