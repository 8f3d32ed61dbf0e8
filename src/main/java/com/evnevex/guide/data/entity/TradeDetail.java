/*
 * Represents one account transaction record, with its message, status, category, amount, order
 * details, tips and withdrawal note. parse reads the fields from an org.json object. Two static
 * factories build either one record or a page of records with its total size. It implements
 * Parcelable, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.evnevex.guide.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeDetail implements Parcelable {

    private String bizMessage;

    private int status;    //1 处理中   2成功   3失败

    private String bizTime;

    private int bizType;

    private String bizTypeName;

    /**
     * Read with optInt, so a missing key gives 0. The shown code does not give its unit.
     */
    private int changAmount;

    private String createTime;

    private String logNo;

    private String orderNo;

    private int orderType;

    private String orderTypeName;

    private String tips;

    private int bizCategory;//101收益 102 体现 103 扣款 104 奖励收入 105 奖励体现

    private String drawComment; //提现备注
    private int fxOrder;
    public int getBizCategory() {
        return bizCategory;
    }

    public String getBizMessage() {
        return bizMessage;
    }

    public String getBizTime() {
        return bizTime;
    }

    public int getBizType() {
        return bizType;
    }

    public String getBizTypeName() {
        return bizTypeName;
    }

    public int getChangAmount() {
        return changAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogNo() {
        return logNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getDrawComment() {
        return drawComment;
    }

    public void setDrawComment(String drawComment) {
        this.drawComment = drawComment;
    }

    public int getFxOrder() {
        return fxOrder;
    }

    public void setFxOrder(int fxOrder) {
        this.fxOrder = fxOrder;
    }

    /**
     * Uses opt methods throughout, so missing keys never throw. Absent strings become "" and
     * absent ints become 0. This overwrites every field, so the object can be reused for another
     * record.
     */
    public void parse(JSONObject object) {
        bizMessage = object.optString("bizMessage");
        status = object.optInt("status");
        bizTime = object.optString("bizTime");
        bizType = object.optInt("bizType");
        bizTypeName = object.optString("bizTypeName");
        changAmount = object.optInt("changAmount");
        createTime = object.optString("createTime");
        logNo = object.optString("logNo");
        orderNo = object.optString("orderNo");
        orderType = object.optInt("orderType");
        orderTypeName = object.optString("orderTypeName");
        tips = object.optString("tips");
        bizCategory = object.optInt("bizCategory");
        drawComment = object.optString("drawComment");
        fxOrder = object.optInt("fxOrder");
    }

    /**
     * Throws JSONException when data is not a valid JSON object. Missing fields fall back to the
     * defaults that parse uses.
     */
    public static TradeDetail parseTradeDetail(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        TradeDetail tradeDetail = new TradeDetail();
        tradeDetail.parse(jsonObject);
        return tradeDetail;
    }

    /**
     * Returns a two-slot array. Slot 0 is the totalSize string, "" when absent, and slot 1 is a
     * List of TradeDetail. Callers must cast both. Example:
     * {"totalSize":"2","resultBean":[{...},{...}]} gives ["2", a list of two records]. It expects
     * "resultBean" to be an array.
     */
    public static Object[] parseActiveMoneyList(String data) throws JSONException {
        Object[] objects = new Object[2];
        JSONObject json = new JSONObject(data);
        String totalSize = json.optString("totalSize");
        objects[0] = totalSize;
        List<TradeDetail> details = new ArrayList<>();
        JSONArray array = json.optJSONArray("resultBean");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            TradeDetail tradeDetail = new TradeDetail();
            tradeDetail.parse(o);
            details.add(tradeDetail);
        }
        objects[1] = details;
        return objects;
    }

    /**
     * Needed because a Parcel constructor is declared. The JSON factories create empty instances
     * through it before calling parse.
     */
    public TradeDetail() {}

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back exactly. Adding a
        // field means adding it at the same position in both places.
        dest.writeString(this.bizMessage);
        dest.writeInt(this.status);
        dest.writeString(this.bizTime);
        dest.writeInt(this.bizType);
        dest.writeString(this.bizTypeName);
        dest.writeInt(this.changAmount);
        dest.writeString(this.createTime);
        dest.writeString(this.logNo);
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderType);
        dest.writeString(this.orderTypeName);
        dest.writeString(this.tips);
        dest.writeInt(this.bizCategory);
        dest.writeString(this.drawComment);
        dest.writeInt(this.fxOrder);
    }

    /**
     * Reads in the same order writeToParcel wrote. Any mismatch would shift values into the wrong
     * fields or misread types.
     */
    protected TradeDetail(Parcel in) {
        this.bizMessage = in.readString();
        this.status = in.readInt();
        this.bizTime = in.readString();
        this.bizType = in.readInt();
        this.bizTypeName = in.readString();
        this.changAmount = in.readInt();
        this.createTime = in.readString();
        this.logNo = in.readString();
        this.orderNo = in.readString();
        this.orderType = in.readInt();
        this.orderTypeName = in.readString();
        this.tips = in.readString();
        this.bizCategory = in.readInt();
        this.drawComment = in.readString();
        this.fxOrder = in.readInt();
    }

    /**
     * Android finds the Parcelable factory by this exact public static final name, so renaming it
     * breaks unparceling.
     */
    public static final Creator<TradeDetail> CREATOR = new Creator<TradeDetail>() {
        @Override
        public TradeDetail createFromParcel(Parcel source) {
            return new TradeDetail(source);
        }

        @Override
        public TradeDetail[] newArray(int size) {
            // Gives typed arrays when parcels hold arrays of these records.
            return new TradeDetail[size];
        }
    };
}
