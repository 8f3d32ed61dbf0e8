/*
 * Holds a favorited chat message's text, address, coordinates, image URL and type, with Gson
 * conversion to and from JSON.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

public class ImFavoriteContent {

    public String msgText;
    public String addresDetail;
    public double lat;
    public double log;
    public String imgUrl;
    public int msgType;

    public ImFavoriteContent parseData(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getClass());
    }   //string转bean

    /**
     * Serializes the argument, not this; Gson omits null fields by default.
     */
    public String objectToJson(ImFavoriteContent ifc) {
        Gson gson = new Gson();
        String json = gson.toJson(ifc);
        return json;
    }   //bean转string
}
