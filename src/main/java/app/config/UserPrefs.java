/*
 * Wraps one private SharedPreferences file, "user", behind a lazily created shared instance that
 * offers typed get and put pairs plus the key names other code reads. Every put goes through
 * apply(), so the new value is readable from this instance at once while the disk write finishes
 * in the background. saveUser copies a User's fields into the file and writes only the fields that
 * are present, so absent fields leave earlier stored values in place.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evnevex.guide.data.entity.User;

public class UserPrefs {
    private static final String PREFS_NAME = "user";
    private SharedPreferences preferences;
    /**
     * Created on the first getInstance call and then reused, so every caller shares one
     * preferences handle.
     */
    private static UserPrefs instance;

    public static final String USER_ID = "userid";
    public static final String NIM_USER_ID = "nim_userid";

    public static final String PASS_APPLY_DATE = "pass_apply_date";
    public static final String NIM_USER_TOKEN = "nim_usertoken";
    public static final String USER_PUSH_SOUND = "user_push_sound";
    public static final String ORDER_WEIXIN_TIPS_SHOW = "order_weixin_tips_show";//订单微信提示是否已显示
    public static final String USER_BIRTHDAY = "user_birthday";
    public static final String USER_CITY_ID = "user_city_id";
    public static final String USER_COUNTRY_ID = "user_country_id";//国家ID
    public static final String USER_CITY_NAME = "user_city_name";//城市名
    public static final String USER_SHOW_PRIVILEGE = "user_show_privilege";//用户特权-显示用
    public static final String USER_PRIVILEGE = "user_privilege";//用户特权
    public static final String GUIDE_SERVICE_CALENDAR = "guide_service_calendar";//导游服务日历

    private UserPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        preferences = context.getSharedPreferences(PREFS_NAME, 0);
    }

    /**
     * Only the Context passed on the first call is kept; contexts passed later are ignored once
     * the instance exists.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserPrefs(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * defaultValue is unboxed to a primitive for the lookup, so it must be non-null.
     */
    public Boolean getBoolean(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Strings are written only when non-empty, and the two id numbers only when non-null, so a
     * User with, say, only a token set overwrites just "token" and keeps every other stored value.
     * Several keys here ("token", "guideAvatarUrl", "signStatus", "username", "fundAccountId",
     * "imToken") are plain literals rather than constants, so readers must use the same spelling.
     */
    public void saveUser(User user) {
        if (!TextUtils.isEmpty(user.getToken())) {
            putString("token", user.getToken());
        }
        if (!TextUtils.isEmpty(user.getGuideId())) {
            putString(USER_ID, user.getGuideId());
        }
        if (!TextUtils.isEmpty(user.getGuideAvatarUrl())) {
            putString("guideAvatarUrl", user.getGuideAvatarUrl());
        }
        if (!TextUtils.isEmpty(user.getSignStatus())) {
            putString("signStatus", user.getSignStatus());
        }
        if (!TextUtils.isEmpty(user.getGuideName())) {
            putString("username", user.getGuideName());
        }
        if (!TextUtils.isEmpty(user.getFundAccountId())) {
            putString("fundAccountId", user.getFundAccountId());
        }
        if (!TextUtils.isEmpty(user.getImToken())) {
            putString("imToken", user.getImToken());
        }
        if (!TextUtils.isEmpty(user.getPrivilege())) {
            putString(USER_PRIVILEGE, user.getPrivilege());
        }
        if (!TextUtils.isEmpty(user.getShowPrivilege())) {
            putString(USER_SHOW_PRIVILEGE, user.getShowPrivilege());
        }

        if (!TextUtils.isEmpty(user.getSound())) {

        }


        if (!TextUtils.isEmpty(user.getNimUserId())) {
            putString(NIM_USER_ID, user.getNimUserId());
        }
        if (!TextUtils.isEmpty(user.getNimUserToken())) {
            putString(NIM_USER_TOKEN, user.getNimUserToken());
        }
        if (!TextUtils.isEmpty(user.getBirthdayStr())) {
            putString(USER_BIRTHDAY, user.getBirthdayStr());
        }
        if (!TextUtils.isEmpty(user.getAvailableTime())) {
            putString(PASS_APPLY_DATE, user.getAvailableTime());
        }
        // cityId is a boxed Integer, and the null check guards the unboxing that putInt needs; the
        // same holds for countryId below.
        if (user.getCityId() != null) {
            putInt(USER_CITY_ID, user.getCityId());
        }
        if (!TextUtils.isEmpty(user.getCityName())) {
            putString(USER_CITY_NAME, user.getCityName());
        }
        if (user.getCountryId() != null) {
            putInt(USER_COUNTRY_ID, user.getCountryId());
        }
    }
}
