/*
 * Keeps drafts in their own SharedPreferences file, named after the package plus "_local_storage",
 * so they never mix with PreferenceStore's settings. One instance is shared through getInstance.
 * Writes use apply, so reads see them at once while the disk write happens in the background.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Drafts kept on the device apart from the settings: strings and lists of objects (as JSON), such
 * as the pictures and amounts of an additional-cost entry before it is sent. A null value removes
 * the key.
 */
public class LocalStorage {

    private static LocalStorage instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private LocalStorage(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_local_storage", Context.MODE_PRIVATE);
    }

    public static synchronized LocalStorage getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no screen alive, whichever
            // context the first caller passes.
            instance = new LocalStorage(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void putList(String key, List<?> list) {
        if (list == null) {
            preferences.edit().remove(key).apply();
        } else {
            // Gson writes the list's elements field by field; getImageItems reads such a list back
            // as ImageItems.
            preferences.edit().putString(key, gson.toJson(list)).apply();
        }
    }

    /**
     * The picked pictures stored with putList under the key, or defaultValue when there are none.
     */
    public ArrayList<ImageItem> getImageItems(String key, ArrayList<ImageItem> defaultValue) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        // The TypeToken keeps the element type, so the items come back as ImageItem objects and
        // not as generic maps.
        ArrayList<ImageItem> items = gson.fromJson(json, new TypeToken<ArrayList<ImageItem>>() {
        }.getType());
        // Gson gives null for a stored JSON null, and that case is treated like a missing key.
        return items == null ? defaultValue : items;
    }
}
