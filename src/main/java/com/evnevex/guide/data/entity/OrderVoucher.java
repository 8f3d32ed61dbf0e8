/*
 * Gathers the data for an order voucher submission: order and guide identifiers, penalty score and
 * amount, voucher type, remark, scene ids and text, and pictures. Static factories fill it from an
 * Order, an OrderQuestion or a GuideComplainBean, generateObjectToJsonStr turns it into JSON, and
 * the Parcelable methods let it pass between Android components. Fields a factory does not set
 * keep their defaults, null or 0.
 */
package com.evnevex.guide.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.evnevex.guide.data.bean.GuideComplainBean;
import com.evnevex.guide.data.bean.OrderVoucherPicsBean;

import java.util.List;

public class OrderVoucher implements Parcelable {

    /**
     * Values for type; the shown code assigns only TYPE_APPEALS_VOCHER itself, while the other
     * factories take the type from their caller or the question.
     */
    public static final int TYPE_UPLOAD_VOCHER = 1;
    public static final int TYPE_CANCEL_VOCHER = 2;
    public static final int TYPE_TRANSFER_VOCHER = 3;
    public static final int TYPE_REPORT_VOCHER = 4;
    public static final int TYPE_APPEALS_VOCHER = 5;

    public String orderNo;
    public String guideId;
    public String guideNo;
    public String guideName;
    public int punishScore;
    public int punishMoney;
    public int type;
    public String remark;//备注
    public int sceneType;//异常场景大类型id
    public int sceneId;//异常场景类型id
    public String sceneText;//异常场景type名称
    public List<OrderVoucherPicsBean> picList;

    public OrderVoucher() {
    }

    /**
     * Gson writes the public fields by name and, with its default settings, leaves out fields that
     * are null.
     */
    public static String generateObjectToJsonStr(OrderVoucher orderVoucher) {
        Gson gson = new Gson();
        String orderVoucherJsonStr = gson.toJson(orderVoucher);
        return orderVoucherJsonStr;
    }

    /**
     * Sets only orderNo, type and picList; guide, penalty and scene fields stay at their defaults.
     * The order must be non-null.
     */
    public static OrderVoucher generateOrderVocherByOrder(Order order, int type) {
        OrderVoucher orderVoucher = new OrderVoucher();
        orderVoucher.orderNo = order.getOrderNo();
        orderVoucher.type = type;
        orderVoucher.picList = order.getServiceVoucherPics();
        return orderVoucher;
    }

    /**
     * Copies penalty, type and scene fields from the question, with its requirePicList becoming
     * picList; remark and guide fields stay unset.
     */
    public static OrderVoucher generateOrderVocherByOrderQuestion(String orderNo, OrderQuestion orderQuestion) {
        OrderVoucher orderVoucher = new OrderVoucher();
        orderVoucher.orderNo = orderNo;
        orderVoucher.punishMoney = orderQuestion.punishMoney;
        orderVoucher.punishScore = orderQuestion.punishScore;
        orderVoucher.picList = orderQuestion.requirePicList;
        orderVoucher.type = orderQuestion.type;
        orderVoucher.sceneId = orderQuestion.sceneId;
        orderVoucher.sceneType = orderQuestion.sceneType;
        orderVoucher.sceneText = orderQuestion.sceneText;
        return orderVoucher;
    }

    /**
     * Fixes type to TYPE_APPEALS_VOCHER and copies remark, scene fields and pictures from the
     * bean; penalty fields stay 0.
     */
    public static OrderVoucher generateOrderVocherByGuideComplain(String orderNo, GuideComplainBean bean) {
        OrderVoucher orderVoucher = new OrderVoucher();
        orderVoucher.orderNo = orderNo;
        orderVoucher.type = TYPE_APPEALS_VOCHER;
        orderVoucher.remark = bean.getRemark();
        orderVoucher.sceneId = bean.getSceneId();
        orderVoucher.sceneText = bean.getSceneText();
        orderVoucher.sceneType = bean.getSceneType();
        orderVoucher.picList = bean.getServiceVoucherPics();
        return orderVoucher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in OrderVoucher(Parcel) field for field; adding or
     * reordering a field in one place without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.guideId);
        dest.writeString(this.guideNo);
        dest.writeString(this.guideName);
        dest.writeInt(this.punishScore);
        dest.writeInt(this.punishMoney);
        dest.writeInt(this.type);
        dest.writeString(this.remark);
        dest.writeInt(this.sceneType);
        dest.writeInt(this.sceneId);
        dest.writeString(this.sceneText);
        dest.writeTypedList(this.picList);
    }

    protected OrderVoucher (Parcel p){
        orderNo=p.readString();
        guideId=p.readString();
        guideNo=p.readString();
        guideName=p.readString();
        punishScore=p.readInt();
        punishMoney=p.readInt();
        type=p.readInt();
        remark=p.readString();
        sceneType=p.readInt();
        sceneId=p.readInt();
        sceneText=p.readString();
        // Reads the list with the picture bean's CREATOR; a null list written by writeTypedList
        // comes back as null.
        picList= p.createTypedArrayList(OrderVoucherPicsBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderVoucher> CREATOR= new Parcelable.Creator<OrderVoucher>(){
        @Override
        public OrderVoucher createFromParcel(Parcel source) {
            return new OrderVoucher(source);
        }

        @Override
        public OrderVoucher[] newArray(int size) {
            return new OrderVoucher[size];
        }
    };
}
