/*
 * Shares one profile object among the screens: it is filled once from the cached personal-info
 * reply and then handed out as it is until setProfile replaces it.
 */
package com.evnevex.guide.utils;

import android.content.Context;

import com.evnevex.guide.data.bean.MyProfileBean;

import api.request.GuidePersonalInfo;
import app.storage.ResourceCache;

/**
 * The guide's profile as last answered by the server: ApiRequest stores every reply in the
 * response cache under its request URL, and this reads the personal-info one back once. The one
 * profile is kept, so the editors' changes to it stay until the profile is fetched again.
 */
public class ProfileCache {

    private static MyProfileBean profile;

    /**
     * The kept profile, or null when none was fetched yet or it cannot be read.
     */
    public static MyProfileBean getProfile(Context context) {
        if (profile != null) {
            return profile;
        }
        GuidePersonalInfo request = new GuidePersonalInfo();
        // The cache key is the request URL, the same one ApiRequest used when it stored the reply.
        byte[] bytes = ResourceCache.getInstance(context.getApplicationContext()).getBytes(request.getUrl());
        if (bytes == null) {
            return null;
        }
        try {
            profile = request.parseProfile(ApiResponseParser.parseRequestResult(new String(bytes)));
        } catch (Exception e) {
            return null;
        }
        return profile;
    }

    /**
     * The profile as just fetched replaces the kept one.
     */
    public static void setProfile(MyProfileBean fetched) {
        // Passing null makes the next getProfile read the cached reply again.
        profile = fetched;
    }
}
