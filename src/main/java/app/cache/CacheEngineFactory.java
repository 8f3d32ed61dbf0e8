/*
 * Turns an engine key into a new CacheEngine; every key, known or not, yields a fresh
 * OkHttpCacheEngine on each call.
 */
package app.cache;

import app.download.OkHttpCacheEngine;

public class CacheEngineFactory {
    public static final String OK_HTTP_KEY = "ok_http";

    public static CacheEngine createEngine(String key) {
        CacheEngine engine = null;
        // A null key makes this switch throw NullPointerException.
        switch (key) {
            case OK_HTTP_KEY: {
                engine = new OkHttpCacheEngine();
                break;
            }
            default: {
                engine = new OkHttpCacheEngine();
            }
        }
        return engine;
    }
}
