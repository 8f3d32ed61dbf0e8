/*
 * Parcelable record of one frozen fund entry tied to an order, holding fund status, order data,
 * price, times and tips. Instances come from org.json through parse, singly via
 * getFrozenTradeDetail or as a page via getFrozenTradeDetailList. They move between Android
 * components through writeToParcel and the Parcel constructor, which must use the same field
 * order. The fields have only getters, so parse and the Parcel constructor are the only places
 * that write them.
 */
package com.evnevex.guide.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrozenTradeDetail implements Parcelable {
    private int fundStatus;
    private String guideId;
    private String orderNo;
    private String orderStatus;
    private int orderType;
    private double price;
    private String priceType;
    private String serviceEndTime;
    private String serviceTime;
    private String tips;
    private String canCashTime;
    private String createTime;
    private String deliverAcpTime;
    private String orderTypeName;

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getCanCashTime() {
        return canCashTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliverAcpTime() {
        return deliverAcpTime;
    }

    public int getFundStatus() {
        return fundStatus;
    }

    public String getGuideId() {
        return guideId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Uses opt reads, so a missing key gives 0 for ints, NaN for price and "" for strings, and
     * never throws.
     */
    public void parse(JSONObject jsonObject) {
        fundStatus = jsonObject.optInt("fundStatus");
        guideId = jsonObject.optString("guideId");
        orderNo = jsonObject.optString("orderNo");
        orderStatus = jsonObject.optString("orderStatus");
        orderType = jsonObject.optInt("orderType");
        price = jsonObject.optDouble("price");
        priceType = jsonObject.optString("priceType");
        serviceEndTime = jsonObject.optString("serviceEndTime");
        serviceTime = jsonObject.optString("serviceTime");
        tips = jsonObject.optString("tips");
        orderTypeName = jsonObject.optString("orderTypeName");
        canCashTime = jsonObject.optString("canCashTime");
        createTime = jsonObject.optString("createTime");
        deliverAcpTime = jsonObject.optString("deliverAcpTime");
    }

    /**
     * Returns null when dataJson is null or not a valid JSON object, since every exception is
     * caught, so callers must null-check.
     */
    public static FrozenTradeDetail getFrozenTradeDetail(String dataJson) {
        FrozenTradeDetail item = null;
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            item = new FrozenTradeDetail();
            item.parse(jsonObject);
        } catch (Exception e) {
            item = null;
        }
        return item;
    }

    /**
     * Returns a two-slot array holding the totalSize text at index 0 and a List of
     * FrozenTradeDetail in array order at index 1. Callers must cast both, and invalid JSON leaves
     * both slots null.
     */
    public static Object[] getFrozenTradeDetailList(String dataJson) {
        Object[] list = new Object[2];
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            // Read with optString, so a numeric 25 comes back as "25" and a missing key as "".
            list[0] = jsonObject.optString("totalSize");
            List<FrozenTradeDetail> list2 = new ArrayList<>();
            JSONArray jsonArray = jsonObject.optJSONArray("resultBean");
            // If resultBean is absent, jsonArray is null and length() throws, and a null element
            // makes parse throw. Either way the catch keeps list[0] but leaves list[1] null.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempJosn = jsonArray.optJSONObject(i);
                FrozenTradeDetail item = new FrozenTradeDetail();
                item.parse(tempJosn);
                list2.add(item);
            }
            // Assigned only after the loop finishes, so an error inside it leaves index 1 null
            // instead of a partial list.
            list[1] = list2;
        } catch (Exception e) {

        }
        return list;
    }

    public FrozenTradeDetail() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * needs the same change in both places, or values shift into the wrong fields.
     */
    protected FrozenTradeDetail(Parcel in) {
        fundStatus = in.readInt();
        guideId = in.readString();
        orderNo = in.readString();
        orderStatus = in.readString();
        orderType = in.readInt();
        price = in.readDouble();
        priceType = in.readString();
        serviceEndTime = in.readString();
        serviceTime = in.readString();
        tips = in.readString();
        canCashTime = in.readString();
        createTime = in.readString();
        deliverAcpTime = in.readString();
        orderTypeName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parceled content has no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fundStatus);
        dest.writeString(guideId);
        dest.writeString(orderNo);
        dest.writeString(orderStatus);
        dest.writeInt(orderType);
        dest.writeDouble(price);
        dest.writeString(priceType);
        dest.writeString(serviceEndTime);
        dest.writeString(serviceTime);
        dest.writeString(tips);
        dest.writeString(canCashTime);
        dest.writeString(createTime);
        dest.writeString(deliverAcpTime);
        dest.writeString(orderTypeName);
    }

    /**
     * Required by Parcelable, and Android uses it to rebuild single instances and arrays of them
     * from a Parcel.
     */
    public static final Creator<FrozenTradeDetail> CREATOR = new Creator<FrozenTradeDetail>() {
        @Override
        public FrozenTradeDetail createFromParcel(Parcel in) {
            return new FrozenTradeDetail(in);
        }

        @Override
        public FrozenTradeDetail[] newArray(int size) {
            return new FrozenTradeDetail[size];
        }
    };
}
