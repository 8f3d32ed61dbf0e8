/*
 * Holds one order as public fields, filled from JSON through Gson in newInstance and moved between
 * Android components through the Parcelable contract. writeToParcel and the Parcel constructor
 * handle the same fields in the same order. SelfOrderDetail appends its own fields after these, so
 * adding, removing or reordering a field here shifts where the subclass finds its data too.
 * userName is not part of this class's parcel sequence; only SelfOrderDetail writes and reads it.
 */
package com.evnevex.guide.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 非接单管理的一些订单
 */
public class SelfOrder implements Parcelable {

    /**
     * Type codes with the same values as orderType: 1, 2 and 3 match the codes in orderType's
     * comment, and 4 is the single type.
     */
    public static final int SELF_ORDER_PICKUP_TYPE = 1;
    public static final int SELF_ORDER_TRANSFER_TYPE = 2;
    public static final int SELF_ORDER_DAILY_TYPE = 3;
    public static final int SELF_ORDER_SINGLE_TYPE = 4;
    public String destAddress;
    public String distance;
    public int hbcOrder;
    public String orderNo;
    @Deprecated
    public String orderStatus;
    public String orderTypeName;
    @Deprecated
    public String orderGoodsType;
    @Deprecated
    public String priceGuide;
    public int orderType; // 1接机 2送机 3一日包车游
    public int serviceCityId;
    public String serviceCityName;
    public String serviceEndTime;
    public String serviceTime;
    public int totalDays;
    public String startAddress;
    public String userName;

    /**
     * Gson sets fields by JSON key name, so keys missing from the JSON leave their field null or
     * 0, and malformed JSON makes Gson throw.
     */
    public static SelfOrder newInstance(String json) {
        return new Gson().fromJson(json, SelfOrder.class);
    }

    public SelfOrder() {

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order of writes is the wire format: each value must be read back in this exact position by
     * SelfOrder(Parcel). For example, serviceTime is written before serviceEndTime, unlike the
     * field declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destAddress);
        dest.writeString(this.distance);
        dest.writeInt(this.hbcOrder);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderStatus);
        dest.writeString(this.orderGoodsType);
        dest.writeString(this.priceGuide);
        dest.writeInt(this.orderType);
        dest.writeInt(this.serviceCityId);
        dest.writeString(this.serviceCityName);
        dest.writeString(this.serviceTime);
        dest.writeString(this.serviceEndTime);
        dest.writeString(this.startAddress);
        dest.writeString(this.orderTypeName);
        dest.writeInt(this.totalDays);
    }

    /**
     * Reads the values in the order writeToParcel wrote them. A mismatch would not fail loudly but
     * would silently put values into the wrong fields. Protected so the subclass constructor can
     * read these fields first and then continue with its own.
     */
    protected SelfOrder(Parcel in) {
        this.destAddress = in.readString();
        this.distance = in.readString();
        this.hbcOrder = in.readInt();
        this.orderNo = in.readString();
        this.orderStatus = in.readString();
        this.orderGoodsType = in.readString();
        this.priceGuide = in.readString();
        this.orderType = in.readInt();
        this.serviceCityId = in.readInt();
        this.serviceCityName = in.readString();
        this.serviceTime = in.readString();
        this.serviceEndTime = in.readString();
        this.startAddress = in.readString();
        this.orderTypeName = in.readString();
        this.totalDays = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<SelfOrder> CREATOR = new Creator<SelfOrder>() {
        @Override
        public SelfOrder createFromParcel(Parcel source) {
            return new SelfOrder(source);
        }

        @Override
        public SelfOrder[] newArray(int size) {
            return new SelfOrder[size];
        }
    };
}
