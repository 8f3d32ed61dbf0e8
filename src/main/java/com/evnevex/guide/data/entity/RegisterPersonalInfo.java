/*
 * Carries a guide's personal registration details as public fields, parsed from JSON by
 * getPersonalInfo and Serializable so it can be passed as a whole. Numeric fields are Integer, not
 * int, so a value absent from the JSON stays null and can be told apart from 0. The three local
 * fields sit beside avatar, identitySrc and identityPersonSrc and, per their comments, hold local
 * images.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 注册:个人信息实体
 */
public class RegisterPersonalInfo implements Serializable {

    /**
     * 司导姓名
     */
    public String guideName;
    public String avatar;
    public String mobile;
    /**
     * 性别
     */
    public Integer gender;
    /**
     * 微信号码
     */
    public String weixin;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 国家ID
     */
    public Integer countryId;
    /**
     * 国家名称
     */
    public String countryName;
    /**
     * 城市ID
     */
    public Integer cityId;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 籍贯ID
     */
    public Integer hometownId;
    /**
     * 籍贯名称
     */
    public String hometownName;
    /**
     * 生日
     */
    public String birthday;
    /**
     * 在该城市开始居住时间
     */
    public String liveStartDate;
    /**
     * 居住类型
     */
    public Integer residenceType;
    /**
     * 接待类型
     */
    public Integer tourType;
    /**
     * 文化程度
     */
    public Integer education;
    /**
     * 当前现任职业
     */
    public String jobName;
    /**
     * 证件类型
     */
    public Integer identityType;
    /**
     * 证件号码
     */
    public String identityNo;
    /**
     * 证件过期时间
     */
    public String identityValidDate;
    /**
     * 司导住址
     */
    public String address;
    /**
     * 司导ID
     */
    public String guideId;
    /**
     * 身份证正面信息
     */
    public String identitySrc;
    /**
     * 身份证反面信息
     */
    public String identityPersonSrc;
    /**
     * Plain string, read and written as is; no format is checked here.
     */
    public String areaCode;
    /**
     * 本地头像
     */
    public String localAvatar;
    /**
     * 本地图片
     */
    public String localIdentitySrc;
    /**
     * 本地图片
     */
    public String localIdentityPersonSrc;

    /**
     * Gson maps JSON keys to fields by name and ignores unknown keys; a null string returns null,
     * and malformed JSON throws.
     */
    public static RegisterPersonalInfo getPersonalInfo(String personalInfoStr) {
        Gson gson = new Gson();
        RegisterPersonalInfo personalInfo = gson.fromJson(personalInfoStr, RegisterPersonalInfo.class);
        return personalInfo;
    }
}
