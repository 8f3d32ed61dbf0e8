/*
 * Wraps SharedPreferences for typed reads and writes. One shared instance works over the
 * "_preferences" file, and the static helpers open any file by name on each call. Writes go
 * through apply, so later reads see them at once while the disk write happens in the background.
 * Lists are kept as JSON array text under a single key.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings in SharedPreferences: the instance methods use the app's default preferences
 * file; the static *Pref methods use a named file (e.g. one per user id, or "env_config").
 */
public class PreferenceStore {

    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton never holds an activity alive.
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The list stored under the key, or null when there is none.
     */
    public List<String> getList(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        try {
            // Any stored text that is not a JSON array gives null, the same as a missing key.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // optString turns each element into text, so a stored number 3 comes back as "3".
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }

    /**
     * Stores the list as a JSON array; a null list removes the key.
     */
    public void putList(String key, List<String> list) {
        if (list == null) {
            preferences.edit().remove(key).apply();
        } else {
            // Each element is written as a JSON value, and getList reads them all back as strings.
            preferences.edit().putString(key, new JSONArray(list).toString()).apply();
        }
    }

    public static String getStringPref(Context context, String fileName, String key) {
        // A missing key gives "", so it cannot be told apart from a stored empty string.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static int getIntPref(Context context, String fileName, String key) {
        // A missing key gives 0, the same as a stored zero.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putIntPref(Context context, String fileName, String key, int value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
