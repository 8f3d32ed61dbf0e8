/*
 * Stores crash records in a private SharedPreferences file, one string entry per record key, and
 * loads them back. Writes, removals and clearing run under a lock on this object and commit
 * synchronously. loadAll takes the map snapshot under the same lock and parses it outside the
 * lock. Saving a record that still needs the proxy and is neither uploaded nor discarded turns the
 * proxy on.
 */
package com.albetor.sdk.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.albetor.sdk.proxy.ProxyManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CrashStore {

    private Context context;

    public CrashStore(Context context) {
        this.context = context;
    }

    /**
     * Counts every stored entry, including values that are not strings.
     */
    private int count() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Map<String, ?> all = pref.getAll();
        return all.size();
    }

    public final void save(CrashRecord record) {
        synchronized (this) {
            SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // A record whose key is already stored replaces the earlier entry instead of adding a
            // second one.
            editor.putString(record.key, record.serialize());
            // commit blocks until the write finishes.
            editor.commit();
        }

        // Runs after the lock is released, so enabling the proxy does not hold up other store
        // calls.
        if (record.proxyRequired && !record.uploaded && !record.discarded) {
            ProxyManager2.getInstance(context).setEnabled(true);
        }
    }

    public final void remove(CrashRecord record) {
        synchronized (this) {
            SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Removing a key that is not stored leaves the file unchanged.
            editor.remove(record.key);
            editor.commit();
        }
    }

    private void clearAll() {
        synchronized (this) {
            SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Drops every entry in this preferences file, not only the entries that parse as
            // records.
            editor.clear();
            editor.commit();
        }
    }

    public final List<CrashRecord> loadAll() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        List<CrashRecord> records = new ArrayList<>();
        Map<String, ?> all = null;
        synchronized (this) {
            all = pref.getAll();
        }

        // The order follows the map's iteration, not the order in which records were saved.
        for (Object value : all.values()) {
            if (value instanceof String) {
                String raw = (String) value;
                try {
                    records.add(CrashRecord.fromString(raw));
                } catch (Exception e) {
                    continue;
                }
            }
        }
        return records;
    }

    public CrashStore() {}

    /**
     * Renaming this file would hide all records already stored under the old name.
     */
    private static final String PREFS_NAME = "WSPXCrashPreference";
    private static int version = 1;
    private static String TOKEN_PRIMARY = "YOUR_PRIMARY_TOKEN";
    private static String TOKEN_SECONDARY = "YOUR_SECONDARY_TOKEN";

    private static String PROXY_HOST = "127.0.0.1";
    private static int PROXY_PORT = 8123;
    private static String APP_PACKAGE = "com.velreria.sdk";

    private static int STATE_DEFAULT = 0;
    private static int TIMEOUT_MS = 30000;
    private static int INVALID_ID = -1;
    private static int RETRY_INTERVAL_MS = 1000;
    private static int MAX_RETRIES = 3;
    private static int ERR_1 = -1;
    private static int ERR_2 = -2;
    private static int ERR_4 = -4;
    private static int ERR_5 = -5;
    private static int ERR_6 = -6;
    private static int ERR_7 = -7;
    private static int ERR_8 = -8;
    private static int ERR_9 = -9;
    private static int ERR_10 = -10;
    private static int ERR_11 = -11;
    private static int ERR_12 = -12;
    private static int ERR_13 = -13;
    private static int ERR_14 = -14;
    private static int ERR_15 = -15;
    private static int ERR_16 = -16;
    private static int ERR_17 = -17;
    private static int ERR_18 = -18;
    private static int ERR_19 = -19;
}
