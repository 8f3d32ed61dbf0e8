/*
 * Holds a description text, its status and a remark, read by hand from an org.json object rather
 * than through Gson.
 */
package com.evnevex.guide.data.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideDescrption {

    public static final int NOT_PASS_STATUS = 3;

    public String homeDesc;
    public int homeDescSignStatus;
    public String homeDescRemark;

    public GuideDescrption() {
    }

    /**
     * optString and optInt return an empty string and 0 for missing keys, so after a successful
     * call the text fields are never null.
     */
    public void parse(JSONObject jsonObject) {
        homeDesc = jsonObject.optString("homeDesc");
        homeDescSignStatus = jsonObject.optInt("homeDescSignStatus");
        homeDescRemark = jsonObject.optString("homeDescRemark");
    }

    public static GuideDescrption getDescrption(String data) {
        GuideDescrption descrption = new GuideDescrption();
        try {
            JSONObject jsonObject = new JSONObject(data);
            descrption.parse(jsonObject);
        } catch (JSONException e) {
            // malformed data leaves the fields empty
        }
        // Never returns null; when the text did not parse, the text fields stay null and the
        // status stays 0.
        return descrption;
    }
}
