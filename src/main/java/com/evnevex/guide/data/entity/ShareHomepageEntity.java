/*
 * Holds the data for sharing a guide's homepage: name, avatar, share URL, city and country with
 * their ids, and the share title and text. Gson parses it in one step.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class ShareHomepageEntity {
    public String guideName;
    public String avatar;
    public String shareUrl;

    public int cityId;
    public String cityName;
    public int countryId;
    public String countryName;

    public String shareTitle;
    public String shareContent;

    public static ShareHomepageEntity parse(String data) {
        return new Gson().fromJson(data, ShareHomepageEntity.class);
    }
}
