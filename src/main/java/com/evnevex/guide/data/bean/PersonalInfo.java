/*
 * A Serializable holder for a guide's profile and certification data, built from JSON by
 * getPersonalInfo through Gson. Public field names are matched to JSON keys, so renaming a field
 * changes which key it receives. Int fields such as gender, education and identityType stay 0 when
 * their keys are missing.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 导游类，基本资料设置
 */
public class PersonalInfo implements Serializable {
    //个人资料
    public String guideCover;
    public String guideName;
    public String guideAvatarUrl;
    public String guideAvatarUrlL;
    public String identityNo;
    public String serviceLanguageIds;
    public String serviceLanguages;
    public String weixin;
    public int gender;
    public String guideNo;
    public String avatar;//用户头像
    public String cityName;//目前所在城市
    public String countryName;//国家
    public String birthday;//生日
    public String jobName;//是否专职导游
    public int education;//学历
    public String hometownName;//籍贯
    public String genderName;
    public String localAvatarUrl;//用户头像本地地址
    //认证资料
    public String identityValidDate;//导游证日期
    public String identityPersonSrc;//手持身份证照片
    public String identitySrc;//导游证照片
    public String guideIdentitySrc;//资格证照片
    public int identityType;//导游证类型
    public int hasPaper;

    /**
     * Creates a new Gson on every call. Malformed JSON makes Gson throw instead of returning a
     * partly filled object.
     */
    public static PersonalInfo getPersonalInfo(String data) {
        return new Gson().fromJson(data, PersonalInfo.class);
    }
}
