/*
 * Parses a JSON response into a limit flag and a click URL, and adds a status to JSON strings.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import org.json.JSONObject;

public class WithdrawCheckEntity {
    private int isLimit;//是否超额限制黑名单
    private String clickUrl;//url(分客户端)
    private String accountInfo;//银行卡信息

    public int getIsLimit() {
        return isLimit;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public static WithdrawCheckEntity parse(String infoStr) {
        Gson gson = new Gson();
        WithdrawCheckEntity withdrawCheckEntity = gson.fromJson(infoStr,WithdrawCheckEntity.class);
        // accountInfo keeps the whole input string, not a field of it; null or empty input leaves
        // the parsed object null here, so input must be JSON.
        withdrawCheckEntity.accountInfo = infoStr;
        return withdrawCheckEntity;
    }

    /**
     * Example: {"a":1} with 2 gives {"a":1,"status":2}. An existing status is replaced, and
     * unparsable input comes back unchanged.
     */
    public static String getAccountInfoStatus(String accountInfo, int status) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(accountInfo);
            jsonObject.put("status",status);
        }catch (Exception e) {
        }
        if (jsonObject == null) {
            return accountInfo;
        }
        return jsonObject.toString();
    }
}
