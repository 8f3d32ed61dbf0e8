/*
 * Holds a homepage review result, a modification note and a manager contact, built from a JSON
 * string with Gson.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

public class HomepageExamineResultInfo {

    public String guideModifyDes;
    public String managerWechat;

    public static HomepageExamineResultInfo getInstance(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, HomepageExamineResultInfo.class);
    }
}
