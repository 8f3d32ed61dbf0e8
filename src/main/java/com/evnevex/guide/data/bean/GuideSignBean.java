/*
 * Holds a sign-in response: a code, a jump tip, description lines and an integral-feature switch.
 * getDesc joins the lines for display.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class GuideSignBean {
    private String code;
    private String tipJump;
    private List<String> descArr;
    private String enableIntegral;//积分功能是否开启 1 开启

    public GuideSignBean parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getClass());
    }

    /**
     * Joins descArr with newlines and returns "" when the list is null or empty, so ["a","b"]
     * gives "a\nb". The separator goes in only once text exists, so ["","b"] gives "b". A null
     * entry appends "null".
     */
    public String getDesc(){
        StringBuilder content = new StringBuilder();
        if(descArr != null && descArr.size() > 0){
            for(String tmp :descArr){
                if(content.length()>0){
                    content.append("\n");
                }
                content.append(tmp);
            }
        }
        return content.toString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTipJump() {
        return tipJump;
    }

    public void setTipJump(String tipJump) {
        this.tipJump = tipJump;
    }

    public List<String> getDescArr() {
        return descArr;
    }

    public void setDescArr(List<String> descArr) {
        this.descArr = descArr;
    }

    public String getEnableIntegral() {
        return enableIntegral;
    }

    public void setEnableIntegral(String enableIntegral) {
        this.enableIntegral = enableIntegral;
    }
}
