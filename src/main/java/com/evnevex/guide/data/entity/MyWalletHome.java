/*
 * Holds a wallet summary: totals, account and withdrawal status, a withdrawal ban's end and
 * reason, and a list of SUDOKUS tiles. parse fills it from JSON, and as a Parcelable it can be
 * passed between Android components. For that, writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package com.evnevex.guide.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyWalletHome implements Parcelable {

    /**
     * Amounts are ints, so the JSON must carry whole numbers; a fractional value makes Gson throw.
     */
    public int totalAmount; // 总金额
    public int useableAmount; // 可提现
    public int onTheWayAmount; // 转账中，待提现金额

    public int accountStatus; // 账户状态1.正常 2.限制流程提现 3.限制提现
    public int withdrawStatus; // 提现状态1.正常 0.已进入转账流程，无法提现


    public String forbitEnddate; // 禁止提现结束时间
    public String forbitReason; // 禁止提现原因

    public List<SUDOKUS> sudokus;
    /**
     * A tile in the sudokus list; it is Parcelable on its own so readList can rebuild each element
     * through its CREATOR.
     */
    public static class SUDOKUS implements Parcelable {
        public int flag; //1：角标在右上角
        public String iconUrl; //图标
        public int index; //下标
        public String title; //标题
        public int type; //模块类型 1：授信，2：充值，3现金，4：活动
        public String destUrl;  //跳转URL

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes flag, iconUrl, index, title, type, destUrl; the Parcel constructor reads this
         * exact sequence, and swapping two ints on one side would silently exchange their values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.flag);
            dest.writeString(this.iconUrl);
            dest.writeInt(this.index);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.destUrl);
        }

        public SUDOKUS() {
        }

        protected SUDOKUS(Parcel in) {
            this.flag = in.readInt();
            this.iconUrl = in.readString();
            this.index = in.readInt();
            this.title = in.readString();
            this.type = in.readInt();
            this.destUrl = in.readString();
        }

        public static final Parcelable.Creator<SUDOKUS> CREATOR = new Parcelable.Creator<SUDOKUS>() {
            @Override
            public SUDOKUS createFromParcel(Parcel source) {
                return new SUDOKUS(source);
            }

            @Override
            public SUDOKUS[] newArray(int size) {
                return new SUDOKUS[size];
            }
        };
    }


    /**
     * Returns a new object that Gson builds from the runtime class, leaving this one untouched.
     */
    public MyWalletHome parse(String nativeResponse) {
        Gson gson = new Gson();
        return gson.fromJson(nativeResponse, getClass());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.useableAmount);
        dest.writeInt(this.onTheWayAmount);
        dest.writeInt(this.accountStatus);
        dest.writeInt(this.withdrawStatus);
        dest.writeString(this.forbitEnddate);
        dest.writeString(this.forbitReason);
        // Each SUDOKUS is written as a Parcelable value; a null list is written as a length of -1.
        dest.writeList(this.sudokus);
    }

    public MyWalletHome() {
    }

    protected MyWalletHome(Parcel in) {
        this.totalAmount = in.readInt();
        this.useableAmount = in.readInt();
        this.onTheWayAmount = in.readInt();
        this.accountStatus = in.readInt();
        this.withdrawStatus = in.readInt();
        this.forbitEnddate = in.readString();
        this.forbitReason = in.readString();
        // readList appends into an existing list, so one is created first; as a result, a null
        // sudokus list is read back as an empty list.
        this.sudokus = new ArrayList<MyWalletHome.SUDOKUS>();
        in.readList(this.sudokus, SUDOKUS.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyWalletHome> CREATOR = new Parcelable.Creator<MyWalletHome>() {
        @Override
        public MyWalletHome createFromParcel(Parcel source) {
            return new MyWalletHome(source);
        }

        @Override
        public MyWalletHome[] newArray(int size) {
            return new MyWalletHome[size];
        }
    };
}
