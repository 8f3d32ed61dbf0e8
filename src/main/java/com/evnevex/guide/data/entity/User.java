/*
 * Holds a guide's account profile as Gson fills it from a JSON object, with parse as the entry
 * point that turns a JSON string into a new instance. Gson writes the private fields directly. It
 * uses each field's name as the JSON key unless @SerializedName supplies another key, so renaming
 * an unannotated field changes which key it reads. Yes/no flags arrive as strings or ints, not
 * booleans. Boxed Integer fields stay null when their key is missing, while primitive int fields
 * fall back to 0. The methods are plain accessors, except getGenderStr, which turns the numeric
 * gender into a display label.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evnevex.guide.data.bean.AlertTipInfo;

public class User {

    private String guideId;

    private String fundAccountId;//资金账户ID

    private String token;


    /**
     * The annotation repeats the field name, so it changes nothing now, but it keeps the JSON key
     * fixed at "guideName" if the field is renamed.
     */
    @SerializedName("guideName")
    private String guideName;
    /**
     * Filled from the JSON key "avatar"; the field can be renamed freely, but changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("avatar")
    private String guideAvatarUrl;//头像url

    /**
     * Read from key "neToken". This field, nimUserId, guideAvatarUrl, carInfoTipcolor and
     * carInfoTip are the five fields whose Java name differs from their JSON key.
     */
    @SerializedName("neToken")
    private String nimUserToken;//网易云信用户Token

    @SerializedName("neUserId")
    private String nimUserId;//网易云信用户Id

    /**
     * Boxed so a missing or null gender key stays null instead of becoming 0; getGenderStr checks
     * for that null before unboxing.
     */
    private Integer gender;
    private String birthdayStr;
    private String guideNo;
    private String weixin;
    private String email;//导游邮箱
    private String sound;

    /**
     * The getter sits above its field's declaration, which Java allows; Gson reads the field
     * itself and does not call this method.
     */
    public int getPkCardNumber() {
        return pkCardNumber;
    }

    public void setPkCardNumber(int pkCardNumber) {
        this.pkCardNumber = pkCardNumber;
    }

    /**
     * Primitive int, so an absent key leaves it at 0; the same holds for guideModifyAudit,
     * carCount, hbcCertified, claCertified and showLine.
     */
    private int pkCardNumber;//双代拥有的pk卡数量
    private int guideModifyAudit;
    private String availableTime;

    /**
     * With no key in the JSON this stays 0, which by the rule beside it counts as unable to take
     * orders.
     */
    private int carCount;//车辆数量（小于1，不可接单）
    private String punishment;
    private String amount;
    private String managerWebchat;//客服微信
    /**
     * Read from JSON key "color", paired with carInfoTip below, which comes from key
     * "carStatusName".
     */
    @SerializedName("color")
    private String carInfoTipcolor;//提示信息颜色
    /** 签约导游 ( 0- 未签约，1-已签约 ) */
    private String signStatus;
    private String signStatusName;
    @SerializedName("carStatusName")
    private String carInfoTip;//展示导游所有证件资料
    /**
     * Kept as a string, so callers must treat both null and "0" as complete and compare against
     * "1" as text, not as a number.
     */
    private String integrity;// 1 导游信息不完善 0或者null导游信息完善
    private String imToken;

    private String guideCarId;

    private Integer countryId;
    private String countryName;
    private Integer cityId;
    private String cityName;
    private String starLevel;//导游星级
    private String shareUrl;
    private String showRedpoint;// 1 显示红点 0或者null 不显示红点

    private String topTipInfo;//顶部提示文案信息
    private String topTipJump;//顶部提示文案跳转url，不传入表示不跳转
    private String topTipJumpDesc;//顶部提示文案跳转表达
    /**
     * Gson builds this nested object from the JSON object under key "alertTipInfo"; it stays null
     * when that key is absent.
     */
    private AlertTipInfo alertTipInfo;//登录弹窗提示

    private String privilege;//优惠券已领取未使用张数
    private String showPrivilege;//人气榜，1:显示，0不显示
    private String showHbcLabel;
    private String topTipId;
    private int hbcCertified;//1-是，0-否
    private int claCertified;//1-是，0-否

    private String guideLevel;//导游等级：向导，金牌向导，银牌向导，铜牌向導
    private String guideLevelName;//导游等级：金牌向导，银牌向导，铜牌向導 注：空，不展示；

    /**
     * Boxed so null, meaning no cooperation per the note beside it, stays distinct from any
     * numeric value.
     */
    private Integer agencyType;//线路合作，null->未合作 1->合作
    private String lineIncomeDesc;
    private String placeId;
    private int showLine;//线路收益，1:显示，0不显示
    private String claCertifiedName;//认证协议

    /**
     * Like birthdayStr, claCertified, claCertifiedName and hbcCertified, this field has a getter
     * but no setter, so within this class only Gson fills it.
     */
    private String certificateUrl;

    public String getCertificateUrl() {
        return certificateUrl;
    }

    /**
     * Ignores this instance's own fields and returns a new object. Because getClass() passes the
     * runtime type, calling it on a subclass yields that subclass. Gson returns null for null or
     * empty input and throws on malformed JSON.
     */
    public User parse(String json) {
        // A new Gson is built per call, so no parser state is shared between calls.
        Gson gson = new Gson();
        User user = gson.fromJson(json,getClass());
        return user;
    }

    /**
     * The getter says Wechat but reads managerWebchat, and since that field has no annotation its
     * JSON key is "managerWebchat".
     */
    public String getManagerWechat() {
        return managerWebchat;
    }

    public int getGuideModifyAudit() {
        return guideModifyAudit;
    }

    public void setGuideModifyAudit(int guideModifyAudit) {
        this.guideModifyAudit = guideModifyAudit;
    }

    public String getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getFundAccountId() {
        return fundAccountId;
    }

    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(Integer agencyType) {
        this.agencyType = agencyType;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Unboxes gender only when it is non-null, so a null gender yields the female label. Any value
     * other than 1, including 0, yields the female label.
     */
    public String getGenderStr() {
        if (gender != null && gender == 1) {
            return "男";
        }
        return "女";
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }


    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }



    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getGuideAvatarUrl() {
        return guideAvatarUrl;
    }

    public void setGuideAvatarUrl(String guideAvatarUrl) {
        this.guideAvatarUrl = guideAvatarUrl;
    }

    /**
     * Declared among the methods but still mapped by Gson under key "avatarL", separate from
     * guideAvatarUrl, which reads "avatar".
     */
    private String avatarL;

    public String getAvatarL() {
        return avatarL;
    }

    public void setAvatarL(String avatarL) {
        this.avatarL = avatarL;
    }

    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public String getPunishment() {
        return punishment;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignStatusName() {
        return signStatusName;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }

    public String getCarInfoTip() {
        return carInfoTip;
    }

    public void setCarInfoTip(String carInfoTip) {
        this.carInfoTip = carInfoTip;
    }

    public String getGuideLevel() {
        return guideLevel;
    }

    public void setGuideLevel(String guideLevel) {
        this.guideLevel = guideLevel;
    }

    public String getGuideLevelName() {
        return guideLevelName;
    }

    public void setGuideLevelName(String guideLevelName) {
        this.guideLevelName = guideLevelName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getGuideNo() {
        return guideNo;
    }

    public void setGuideNo(String guideNo) {
        this.guideNo = guideNo;
    }

    public String getGuideCarId() {
        return guideCarId;
    }

    public void setGuideCarId(String guideCarId) {
        this.guideCarId = guideCarId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShowRedpoint() {
        return showRedpoint;
    }

    public void setShowRedpoint(String showRedpoint) {
        this.showRedpoint = showRedpoint;
    }

    public String getTopTipInfo() {
        return topTipInfo;
    }

    public void setTopTipInfo(String topTipInfo) {
        this.topTipInfo = topTipInfo;
    }

    public String getTopTipJump() {
        return topTipJump;
    }

    public void setTopTipJump(String topTipJump) {
        this.topTipJump = topTipJump;
    }

    public String getTopTipJumpDesc() {
        return topTipJumpDesc;
    }

    public void setTopTipJumpDesc(String topTipJumpDesc) {
        this.topTipJumpDesc = topTipJumpDesc;
    }

    public AlertTipInfo getAlertTipInfo() {
        return alertTipInfo;
    }

    public void setAlertTipInfo(AlertTipInfo alertTipInfo) {
        this.alertTipInfo = alertTipInfo;
    }

    public String getNimUserId() {
        return nimUserId;
    }

    public void setNimUserId(String nimUserId) {
        this.nimUserId = nimUserId;
    }

    public String getNimUserToken() {
        return nimUserToken;
    }

    public void setNimUserToken(String nimUserToken) {
        this.nimUserToken = nimUserToken;
    }

    public String getCarInfoTipcolor() {
        return carInfoTipcolor;
    }

    public void setCarInfoTipcolor(String carInfoTipcolor) {
        this.carInfoTipcolor = carInfoTipcolor;
    }

    public String getShowHbcLabel() {
        return showHbcLabel;
    }

    public void setShowHbcLabel(String showHbcLabel) {
        this.showHbcLabel = showHbcLabel;
    }

    public String getTopTipId() {
        return topTipId;
    }

    public void setTopTipId(String topTipId) {
        this.topTipId = topTipId;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getShowPrivilege() {
        return showPrivilege;
    }

    public void setShowPrivilege(String showPrivilege) {
        this.showPrivilege = showPrivilege;
    }

    public String getLineIncomeDesc() {
        return lineIncomeDesc;
    }

    public void setLineIncomeDesc(String lineIncomeDesc) {
        this.lineIncomeDesc = lineIncomeDesc;
    }

    public int getShowLine() {
        return showLine;
    }

    public void setShowLine(int showLine) {
        this.showLine = showLine;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public int getClaCertified() {
        return claCertified;
    }

    public String getClaCertifiedName() {
        return claCertifiedName;
    }

    public int getHbcCertified() {
        return hbcCertified;
    }
}
