/*
 * Holds a withdrawal's progress as Gson parses it: amount, bank and stepList, with one
 * SubmitDetailInfo per step carrying status, remark, time and error code; parse returns a new
 * instance.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * 提现流程中的提现进度
 */
public class MyWalletSubmitDetail {

    public int price;
    public String withdrawFinBank;
    public List<SubmitDetailInfo> stepList;
    public class SubmitDetailInfo {
        public String stepName; // 流程名称
        public int status; // 流程状态（0减1失2）
        public String remark; // 备注
        public String dealTime; // 完成时间

        public int errorCode; // 错误码
        public int stepCode;
    }

    public MyWalletSubmitDetail parse(String nativeResponse) {
        Gson gson = new Gson();
        return gson.fromJson(nativeResponse, getClass());
    }
}
