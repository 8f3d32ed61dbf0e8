/*
 * Holds four charge rates as doubles: per kilometre, per hour, per minute and a night charge. An
 * instance can be built by Gson through parse, by the four-value constructor, or from an Android
 * Parcel. The Parcel write and read methods must handle the fields in the same order.
 */
package com.evnevex.guide.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class OrderMoneyUnitBean implements Parcelable {

    private double chargePerKm;
    private double chargePerHour;
    private double chargePerMinute;
    private double chargeNight;

    /**
     * Returns a new Gson-built instance; the receiver is not modified.
     */
    public OrderMoneyUnitBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }

    public double getChargePerKm() {
        return chargePerKm;
    }

    public void setChargePerKm(double chargePerKm) {
        this.chargePerKm = chargePerKm;
    }

    public double getChargePerHour() {
        return chargePerHour;
    }

    public void setChargePerHour(double chargePerHour) {
        this.chargePerHour = chargePerHour;
    }

    public double getChargePerMinute() {
        return chargePerMinute;
    }

    public void setChargePerMinute(double chargePerMinute) {
        this.chargePerMinute = chargePerMinute;
    }

    public double getChargeNight() {
        return chargeNight;
    }

    public void setChargeNight(double chargeNight) {
        this.chargeNight = chargeNight;
    }


    public OrderMoneyUnitBean(double chargePerKm, double chargePerHour, double chargePerMinute, double chargeNight) {
        this.chargePerKm = chargePerKm;
        this.chargePerHour = chargePerHour;
        this.chargePerMinute = chargePerMinute;
        this.chargeNight = chargeNight;
    }

    /**
     * Gives Gson and callers a way to create an empty instance with all four rates at 0.
     */
    public OrderMoneyUnitBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because only doubles are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is kilometre, hour, minute, night, and it must match the read order in
        // the Parcel constructor. Swapping either side mixes up the rates without any error.
        out.writeDouble(chargePerKm);
        out.writeDouble(chargePerHour);
        out.writeDouble(chargePerMinute);
        out.writeDouble(chargeNight);
    }

    protected OrderMoneyUnitBean(Parcel in) {
        chargePerKm = in.readDouble();
        chargePerHour = in.readDouble();
        chargePerMinute = in.readDouble();
        chargeNight = in.readDouble();
    }

    /**
     * Android reads this public static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<OrderMoneyUnitBean> CREATOR = new Creator<OrderMoneyUnitBean>() {
        @Override
        public OrderMoneyUnitBean createFromParcel(Parcel in) {
            return new OrderMoneyUnitBean(in);
        }

        @Override
        public OrderMoneyUnitBean[] newArray(int size) {
            return new OrderMoneyUnitBean[size];
        }
    };
}
