/*
 * Holds the metadata of one voucher photo and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel read and write the same ten strings in the
 * same order, so each value lands back in its own field. setAttrs fills the path and time fields
 * of an existing bean from a local image file using PhotoPickerHelper.
 */
package com.evnevex.guide.data.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnevex.guide.utils.PhotoPickerHelper;

/**
 * 凭证图片
 */
public class OrderVoucherPicsBean implements Parcelable {

    /**
     * Shared key string; code that stores a bean and code that reads it back must both use this
     * constant so the lookup matches.
     */
    public static final String KEY_ORDER_VOUCHER_PICS_BEAN = "key_order_vocher_bean";


    /**
     * Required by Parcelable: each unparcelled object is built by the protected Parcel
     * constructor, and arrays are sized on request.
     */
    public static final Creator<OrderVoucherPicsBean> CREATOR = new Creator<OrderVoucherPicsBean>() {
        @Override
        public OrderVoucherPicsBean createFromParcel(Parcel in) {
            return new OrderVoucherPicsBean(in);
        }

        @Override
        public OrderVoucherPicsBean[] newArray(int size) {
            return new OrderVoucherPicsBean[size];
        }
    };
    private String name;
    private String remark;//备注

    private String url;
    private String localPicPath;//照片存储路径
    /**
     * Starts as an empty string, so a bean made with the no-arg constructor returns "" rather than
     * null until it is set; a bean rebuilt from a Parcel gets whatever was written, which can be
     * null.
     */
    private String showTime = "";//时间显示
    private String createTime;//创建时间

    private String location;//地理位置
    private String pic;
    private String demoUrl;
    private String littlePic;

    public String getDemoUrl() {
        return demoUrl;
    }

    public void setDemoUrl(String demoUrl) {
        this.demoUrl = demoUrl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public String getLittlePic() {
        return littlePic;
    }

    public void setLittlePic(String littlePic) {
        this.littlePic = littlePic;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public OrderVoucherPicsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering, adding or removing a field on
     * only one side shifts every later value into the wrong field.
     */
    protected OrderVoucherPicsBean(Parcel in) {
        name = in.readString();
        remark = in.readString();
        url = in.readString();
        localPicPath = in.readString();
        showTime = in.readString();
        createTime = in.readString();
        location = in.readString();
        pic = in.readString();
        demoUrl = in.readString();
        littlePic = in.readString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads the location field; the accessor name and the field name differ, but they refer to the
     * same value.
     */
    public String getAddress() {
        return location;
    }

    public void setAddress(String address) {
        this.location = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the local path, then the display and creation times that PhotoPickerHelper derives from
     * the same file name. The context and path are passed on to broadcastAddressFromExif. This
     * method never writes location, so the address keeps its old value unless setAddress is
     * called.
     */
    public static void setAttrs(OrderVoucherPicsBean order, String fileName, Context context) {
        order.setLocalPicPath(fileName);//照片存储路径
        order.setShowTime(PhotoPickerHelper.getDisplayDateText(fileName));//照片显示时间
        order.setCreateTime(PhotoPickerHelper.getModifiedDateText(fileName));//照片创建时间
        PhotoPickerHelper.broadcastAddressFromExif(context, fileName);//存储地址信息

    }

    /**
     * Writes in the same order the Parcel constructor reads, so the two must be changed together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeString(url);
        dest.writeString(localPicPath);
        dest.writeString(showTime);
        dest.writeString(createTime);
        dest.writeString(location);
        dest.writeString(pic);
        dest.writeString(demoUrl);
        dest.writeString(littlePic);
    }
}
