/*
 * Resource configuration root holding a key, a version, a title and a list of items, parsed from
 * JSON with Gson and Serializable so it can be cached in a file.
 */
package com.evnevex.guide.rms.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResEntity implements Serializable {



    public String resTitle;
    public String resKey;
    public String resVersion;
    public List<ResBean> res;

    public static ResEntity getResEntity(String json) {

        return  new Gson().fromJson(json, ResEntity.class);
    }
}
