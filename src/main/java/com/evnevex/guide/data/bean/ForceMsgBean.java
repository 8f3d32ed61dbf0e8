/*
 * Carries a forced announcement that parse builds from JSON. Gson maps keys to fields by name, so
 * the field names must match the JSON keys.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

/**
 * A forced announcement: title, subtitle and the page it links to.
 */
public class ForceMsgBean {

    private String title;
    private String subTitle;
    private String jumpUrl;

    /**
     * Returns a new instance read from the JSON; this one is only used for its class.
     */
    public ForceMsgBean parse(String json) {
        // Uses a new Gson on each call. It returns null for null or empty input and throws
        // JsonSyntaxException on malformed JSON.
        return new Gson().fromJson(json, getClass());
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

}
