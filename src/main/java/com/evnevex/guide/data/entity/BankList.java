/*
 * Gson holder for a recommend string, a total and a list of Finance records. parse returns a new
 * object of the runtime class and leaves the receiver unchanged.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class BankList {
    public String recommend;
    public int totalSize;
    public List<Finance> resultBean;

    public BankList parse(String string) {
        Gson gson = new Gson();
        return gson.fromJson(string, getClass());
    }

}
