/*
 * Holds a list of FlightBean plus a tip string, parsed from JSON with Gson and passed as a
 * Parcelable.
 */
package com.evnevex.guide.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FlightInfoBean implements Parcelable {
    public List<FlightBean> flightInfos;
    public String flightTip;

    /**
     * Returns a new instance without touching this one, or null for null or empty data.
     */
    public FlightInfoBean parse(String data) {
        return new Gson().fromJson(data, getClass());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList sends each FlightBean through writeValue. Because FlightBean is Serializable,
        // not Parcelable, the elements go by Java serialization. A null list is written as -1.
        dest.writeList(this.flightInfos);
        dest.writeString(this.flightTip);
    }

    public FlightInfoBean() {
    }

    protected FlightInfoBean(Parcel in) {
        // readList appends to the list it is given, so a fresh list is made first; a -1 count
        // leaves it empty. The FlightBean class loader lets the elements be read back.
        this.flightInfos = new ArrayList<FlightBean>();
        in.readList(this.flightInfos, FlightBean.class.getClassLoader());
        this.flightTip = in.readString();
    }

    public static final Parcelable.Creator<FlightInfoBean> CREATOR = new Parcelable.Creator<FlightInfoBean>() {
        @Override
        public FlightInfoBean createFromParcel(Parcel source) {
            return new FlightInfoBean(source);
        }

        @Override
        public FlightInfoBean[] newArray(int size) {
            return new FlightInfoBean[size];
        }
    };
}
