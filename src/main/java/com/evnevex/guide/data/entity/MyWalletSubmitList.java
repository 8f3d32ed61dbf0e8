/*
 * Holds a list of withdrawal records parsed by Gson, each with amount, times, number, current
 * step, and that step's status and error code. parse returns a new object; an absent resultBean
 * leaves the list null, so callers must check before iterating.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 提现流程中的提现进度
 */
public class MyWalletSubmitList {
    public List<MyWalletSubmitListInfo> resultBean;
    public class MyWalletSubmitListInfo {
        public int price; // 提现金额
        public String applyTime; // 提现时间
        public String drawNo; // 提现编号
        public String stepName; // 当前流程名称
        public String remark; // 备注
        public int status; // 当前流程状态（1成功 0减 2失败）
        public int errorCode; // 错误码
        public String toAccountTime; // 账户到账时间
        public String dealTime;
        public int stepCode;
    }

    public MyWalletSubmitList parse(String nativeResponse) {
        Gson gson = new Gson();
        return gson.fromJson(nativeResponse, getClass());
    }
}
