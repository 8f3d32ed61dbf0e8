/*
 * A Serializable user profile parsed from JSON by Gson through newInstance, with a key string and
 * two gender constants.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class ImUserInfo implements Serializable {
    public final static String KEY_USER_INFO = "key_userinfo";
    public final static int GENDER_MALE = 1;//males
    public final static int GENDER_FEMALE = 2;//females
    public String targetAvatar;//用户头像
    /**
     * An Integer, so it is null when absent, while the int fields here default to 0.
     */
    public Integer gender;//用户性别 1：男 2：女 3：保密
    public String city_name;//所在城市
    public String country_name;//国家
    public String targetName;//用户名称
    public String neTargetId;//用户ID
    public int isCancel;//是否更换了手机号 （0：没有换，1：换了）
    public int inBlack;
    public String targetId;
    public int historyOrderCount;

    public static ImUserInfo newInstance(String str) {
        return new Gson().fromJson(str, ImUserInfo.class);
    }

}
