/*
 * A lazily created singleton whose synchronized getUuid gets the id in one of three ways: the
 * stored value, a new random UUID that is then stored, or, when no application context can be
 * reached, a new UUID held only in memory until a later call can store it.
 */
package com.garravex.mobile.uuid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Per-install device id: a random UUID made on first use and kept in SharedPreferences, so it stays
 * the same until the app's data is cleared. Never returns null.
 */
public class UuidProvider {

    private static final String PREFS_NAME = "garravex_uuid";
    private static final String KEY_UUID = "uuid";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile UuidProvider instance;

    private String uuid;
    /**
     * False while the id lives only in memory (no application context was reachable yet); it is
     * written out on the first later call that finds one.
     */
    private boolean saved;

    private UuidProvider() {
    }

    public static UuidProvider getInstance() {
        if (instance == null) {
            synchronized (UuidProvider.class) {
                if (instance == null) {
                    instance = new UuidProvider();
                }
            }
        }
        return instance;
    }

    public synchronized String getUuid() {
        // Fast path, taken once the id has been read from or written to preferences.
        if (uuid != null && saved) {
            return uuid;
        }
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            String stored = prefs.getString(KEY_UUID, null);
            // An empty stored value counts as missing; a stored id takes precedence over one made
            // earlier in memory.
            if (!TextUtils.isEmpty(stored)) {
                uuid = stored;
            } else {
                // Reuses an id made while preferences were unreachable, so that id becomes the
                // stored one.
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString();
                }
                // apply writes in the background, and the id is returned at once.
                prefs.edit().putString(KEY_UUID, uuid).apply();
            }
            saved = true;
        } else if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    private static SharedPreferences getPreferences() {
        Context context = currentApplication();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * getInstance() takes no context, so the running application is looked up from the framework.
     */
    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception e) {
            // Any reflection failure gives null, which getUuid treats as preferences not yet
            // reachable.
            return null;
        }
    }
}
