/*
 * Holds a withdrawal request's result, with updated balances as strings and the number drawNo;
 * parse builds a new instance from JSON.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

/**
 * 提现流程中的提现API
 */
public class MyWalletSubmitResult {

    public String totalAmount;
    public String useableAmount;
    public String onTheWayAmount;

    public String drawNo;

    public MyWalletSubmitResult parse(String nativeResponse) {
        Gson gson = new Gson();
        return gson.fromJson(nativeResponse, getClass());
    }
}
