/*
 * Models one question or scene that a guide can report against an order, read from JSON and passed
 * between Android components as a Parcelable. getOrderQuestions builds a list from a JSON object's
 * "list" array. writeToParcel and the Parcel constructor serialise and restore the same ten fields
 * in one fixed order.
 */
package com.evnevex.guide.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderQuestion implements Parcelable {

    public String title;
    public int sceneType;
    public int sceneId;
    public String sceneText;
    public String sceneRemark;
    public int punishScore;
    public int punishMoney;
    public int canTransfer;
    public int type;
    public ArrayList<OrderVoucherPicsBean> requirePicList;

    /**
     * Parses each element of the "list" array with Gson and returns a new list, never null. A
     * missing array gives an empty list. Any exception is swallowed, and the questions parsed
     * before it are kept. For example, with three elements where the second is not an object,
     * optJSONObject returns null, toString throws, and only the first question is returned.
     */
    public static List<OrderQuestion> getOrderQuestions(String data) {
        List<OrderQuestion> questions = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(data);
            JSONArray array = obj.optJSONArray("list");

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    obj = array.optJSONObject(i);
                    OrderQuestion question = new Gson().fromJson(obj.toString(), OrderQuestion.class);
                    questions.add(question);
                }
            }
        } catch (Exception ex) {

        }

        return questions;
    }

    public static final int CANCEL_ORDRE_INITIATIVE = 1; // 司导主动取消订单
    public static final int CANCEL_ORDER_PASSIVE = 2; // 用户被动取消订单导致司导无法服务
    public static final int TRANSFER_ORDER_INITIATIVE = 3; // 司导主动转单
    public static final int TRANSFER_ORDER_UPINFO = 5; // 转单进度上报

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field.
        // A new field has to be added at the same position in both places, or every later value is
        // read into the wrong field.
        dest.writeString(this.title);
        dest.writeInt(this.sceneType);
        dest.writeInt(this.sceneId);
        dest.writeString(this.sceneText);
        dest.writeString(this.sceneRemark);
        dest.writeInt(this.punishScore);
        dest.writeInt(this.punishMoney);
        dest.writeInt(this.canTransfer);
        dest.writeInt(this.type);
        dest.writeTypedList(this.requirePicList);
    }

    protected OrderQuestion(Parcel in) {
        this.title = in.readString();
        this.sceneType = in.readInt();
        this.sceneId = in.readInt();
        this.sceneText = in.readString();
        this.sceneRemark = in.readString();
        this.punishScore = in.readInt();
        this.punishMoney = in.readInt();
        this.canTransfer = in.readInt();
        this.type = in.readInt();
        this.requirePicList = in.createTypedArrayList(OrderVoucherPicsBean.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray to size typed arrays.
     */
    public static final Creator<OrderQuestion> CREATOR = new Creator<OrderQuestion>() {
        @Override
        public OrderQuestion createFromParcel(Parcel source) {
            return new OrderQuestion(source);
        }

        @Override
        public OrderQuestion[] newArray(int size) {
            return new OrderQuestion[size];
        }
    };
}
