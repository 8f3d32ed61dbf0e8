/*
 * Holds a wallet summary read by Gson: counts and amounts stay strings as received, and parse
 * returns a new instance together with its trade detail list.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.evnevex.guide.data.entity.MyWalletTradeDetail;

import java.util.List;

public class MyWalletSubmitBean {

    public String totalSize;//总订单数量
    public String useableAmount;//可提现金额
    public String onTheWayAmount;//在途金额
    public List<MyWalletTradeDetail> resultBean;


    public MyWalletSubmitBean parse(String json) {
        return new Gson().fromJson(json, getClass());
    }
}
