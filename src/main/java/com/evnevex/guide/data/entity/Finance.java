/*
 * Describes one settlement account, mixing public fields that are read and written directly with
 * private fields behind accessors. @SerializedName ties name to the key accountHolderName and
 * isValidated to the key isValid. Renaming those Java fields therefore leaves the keys Gson reads
 * unchanged, while changing the annotation values does not. isUsed and isValidated stay strings,
 * so callers compare text, not booleans.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A settlement account of the guide (bank card, Payoneer, ...), read by ApiResponseParser or by
 * Gson (BankList) from the same keys; type "1", "2", "4", ... is the kind of account, isUsed and
 * isValidated are "0"/"1" flags.
 */
public class Finance {

    /**
     * These public fields have no accessors and are read and written directly.
     */
    public String bankNo;
    public int commendFlag;
    /**
     * minAmount and maxAmount are ints, so a limit with a fractional part cannot be held.
     */
    public int minAmount;
    public int maxAmount;
    public String withdrawFinBank;
    public String withdrawRemark;
    public String withdrawWayUrl;

    private String guideFinanceId;
    private String guideId;
    /**
     * Gson fills this from the key accountHolderName. A JSON key called name matches no field and
     * is ignored.
     */
    @SerializedName("accountHolderName")
    private String name;
    private String account;
    private String bank;
    private String cityName;
    private String currency;
    private String swift;
    @SerializedName("isValid")
    private String isValidated;
    private String isUsed;
    private String type;
    private String countryName;
    private int bankType;
    private boolean recommond;
    private String guideCardNo;
    private int guideCardType;
    /**
     * Local selection state that defaults to false. It is independent of isUsed.
     */
    private boolean flag;

    public String getGuideFinanceId() {
        return guideFinanceId;
    }

    public void setGuideFinanceId(String guideFinanceId) {
        this.guideFinanceId = guideFinanceId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public String getIsValidated() {
        return isValidated;
    }

    public void setIsValidated(String isValidated) {
        this.isValidated = isValidated;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public void setRecommond(boolean recommond) {
        this.recommond = recommond;
    }

    public void setGuideCardNo(String guideCardNo) {
        this.guideCardNo = guideCardNo;
    }

    public void setGuideCardType(int guideCardType) {
        this.guideCardType = guideCardType;
    }

    /**
     * Whether this account is the one picked in the list.
     */
    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
