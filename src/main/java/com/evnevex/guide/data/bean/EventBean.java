/*
 * Schedule event holding an all-day int plus content, start and end times, number, title and
 * location. It can be built from JSON with Gson and passed as a Parcelable. Two string key
 * constants name where the whole bean or just its number is stored.
 */
package com.evnevex.guide.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class EventBean implements Parcelable {

    public static final String KEY_EVENT_BEAN = "key_event_bean";
    public static final String KEY_EVENT_NO = "key_event_no";

    public int eventAllDay;
    public String eventContent;//日程内容
    public String eventEndTime;//结束时间
    public String eventNo;//日程编号
    public String eventStartTime;//开始时间
    public String eventTitle;//日程标题
    public String location;//地址

    public static EventBean newInstance(String data) {
        return new Gson().fromJson(data, EventBean.class);
    }

    public EventBean() {
    }

    /**
     * The write order, one int then six strings, must match the reads in the Parcel constructor
     * exactly. A field added to one side and not the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventAllDay);
        dest.writeString(this.eventContent);
        dest.writeString(this.eventEndTime);
        dest.writeString(this.eventNo);
        dest.writeString(this.eventStartTime);
        dest.writeString(this.eventTitle);
        dest.writeString(this.location);
    }

    protected EventBean(Parcel in) {
        this.eventAllDay = in.readInt();
        this.eventContent = in.readString();
        this.eventEndTime = in.readString();
        this.eventNo = in.readString();
        this.eventStartTime = in.readString();
        this.eventTitle = in.readString();
        this.location = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EventBean> CREATOR = new Parcelable.Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel source) {
            return new EventBean(source);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };
}
