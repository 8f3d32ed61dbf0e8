/*
 * Extends SelfOrder with flight, airport, contact and remark fields for a detailed order view.
 * getSelfOrderDetail parses the inherited and the added fields in one Gson pass. For a Parcel, the
 * parent's fields are written first and read first through super(in), and then this class's fields
 * follow in one fixed order. The class declares its own CREATOR, so unparceling goes through this
 * constructor and not the parent's.
 */
package com.evnevex.guide.data.bean;

import android.os.Parcel;

import com.google.gson.Gson;

public class SelfOrderDetail extends SelfOrder {

    public String flightAirportCityName;
    public String flightAirportCode;
    public String flightAirportName;
    public String flightArriveTime;
    public String flightDestCityName;
    public String flightDestCode;
    public String flightDestName;
    public String flightFlyTime;
    public String flightNo;
    public String userAreaCode;
    public String userMobile;
    public String userRemark;
    public int flightAirportCityId;
    public int flightDestCityId;
    public String departureTime;

    /**
     * Parses the whole JSON object into this class, inherited fields included; missing keys stay
     * null or 0.
     */
    public static SelfOrderDetail getSelfOrderDetail(String json) {
        SelfOrderDetail selfOrderDetail = new Gson().fromJson(json, SelfOrderDetail.class);
        return selfOrderDetail;
    }

    public SelfOrderDetail() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must go first because SelfOrderDetail(Parcel) calls super(in) before
        // reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.flightAirportCityName);
        dest.writeString(this.flightAirportCode);
        dest.writeString(this.flightAirportName);
        dest.writeString(this.flightDestCityName);
        dest.writeString(this.flightDestCode);
        dest.writeString(this.flightDestName);
        dest.writeString(this.flightNo);
        dest.writeString(this.flightFlyTime);
        dest.writeString(this.flightArriveTime);
        // userName is declared in SelfOrder, but the parent's writeToParcel skips it, so this
        // class carries it in its own section.
        dest.writeString(this.userName);
        dest.writeString(this.userAreaCode);
        dest.writeString(this.userMobile);
        dest.writeString(this.userRemark);
        dest.writeInt(this.flightAirportCityId);
        dest.writeInt(this.flightDestCityId);
        dest.writeString(this.departureTime);
    }

    /**
     * Reads in the same order writeToParcel writes. flightFlyTime comes before flightArriveTime,
     * and the two int city ids come after userRemark and before departureTime.
     */
    protected SelfOrderDetail(Parcel in) {
        super(in);
        this.flightAirportCityName = in.readString();
        this.flightAirportCode = in.readString();
        this.flightAirportName = in.readString();
        this.flightDestCityName = in.readString();
        this.flightDestCode = in.readString();
        this.flightDestName = in.readString();
        this.flightNo = in.readString();
        this.flightFlyTime = in.readString();
        this.flightArriveTime = in.readString();
        this.userName = in.readString();
        this.userAreaCode = in.readString();
        this.userMobile = in.readString();
        this.userRemark = in.readString();
        this.flightAirportCityId = in.readInt();
        this.flightDestCityId = in.readInt();
        this.departureTime = in.readString();
    }

    /**
     * Hides the parent's CREATOR so that a Parcel holding this class is rebuilt as a
     * SelfOrderDetail and keeps the extra fields.
     */
    public static final Creator<SelfOrderDetail> CREATOR = new Creator<SelfOrderDetail>() {
        @Override
        public SelfOrderDetail createFromParcel(Parcel source) {
            return new SelfOrderDetail(source);
        }

        @Override
        public SelfOrderDetail[] newArray(int size) {
            return new SelfOrderDetail[size];
        }
    };
}
