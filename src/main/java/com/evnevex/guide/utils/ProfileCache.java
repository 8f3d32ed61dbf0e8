package com.evnevex.guide.utils;

import android.content.Context;

import com.evnevex.guide.data.bean.MyProfileBean;

import api.request.GuidePersonalInfo;
import app.storage.ResourceCache;

/**
 * The guide's profile as last answered by the server: ApiRequest stores every reply in the
 * response cache under its request URL, and this reads the personal-info one back.
 */
public class ProfileCache {

    /**
     * The cached profile, or null when none was fetched yet or it cannot be read.
     */
    public static MyProfileBean getProfile(Context context) {
        GuidePersonalInfo request = new GuidePersonalInfo();
        byte[] bytes = ResourceCache.getInstance(context.getApplicationContext()).getBytes(request.getUrl());
        if (bytes == null) {
            return null;
        }
        try {
            return request.parseProfile(ApiResponseParser.parseRequestResult(new String(bytes)));
        } catch (Exception e) {
            return null;
        }
    }
}
