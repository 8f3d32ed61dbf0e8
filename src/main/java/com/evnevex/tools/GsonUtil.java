/*
 * Wraps one shared Gson instance in a single-constant enum and exposes static helpers that parse,
 * convert and serialize JSON. The static throwOnError flag, true by default and changed by
 * setThrowOnError, decides whether fromJson and convertObject propagate parse errors or return
 * null. fromJsonToClass and readAssetJson always propagate Gson errors, while toJson and
 * toJsonWithType always return null on failure. toQueryString turns an org.json object into URL
 * query text.
 */
package com.evnevex.tools;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Gson解析工具
 */

public enum GsonUtil {
    INSTANCE;

    private Gson gson = null;
    /**
     * Static, so one setting applies process-wide to every caller of fromJson and convertObject.
     */
    private static boolean throwOnError = true;

    GsonUtil() {
        gson = new Gson();
    }

    public Gson getGson() {
        return gson;
    }

    public static Object fromJson(String json, Type type) {
        Object result = null;
        if (throwOnError) {
            result = INSTANCE.gson.fromJson(json, type);
        } else {
            try {
                result = INSTANCE.gson.fromJson(json, type);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Converts by serializing o and parsing that text as type; for example, a Map holding a bean's
     * fields becomes that bean.
     */
    public static Object convertObject(Object o, Type type) {
        Object result = null;
        if (throwOnError) {
            result = INSTANCE.gson.fromJson(INSTANCE.gson.toJson(o), type);
        } else {
            try {
                result = INSTANCE.gson.fromJson(INSTANCE.gson.toJson(o), type);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static <T> T fromJsonToClass(String jsonFormat, Class<T> clazz) {
        return INSTANCE.gson.fromJson(jsonFormat, clazz);
    }

    public static <T> T readAssetJson(Application application, String assetPath, Class<T> clazz) throws IOException {
        // readAssetAsString catches IOException itself and gives "", so this path does not raise
        // the declared IOException.
        String json = FileUtil.readAssetAsString(application, assetPath);
        return INSTANCE.gson.fromJson(json, clazz);
    }

    public static String toJson(Object src) {
        String json = null;
        try {
            json = INSTANCE.gson.toJson(src);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static String toJsonWithType(Object src, Type type) {
        String json = null;
        try {
            json = INSTANCE.gson.toJson(src, type);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * 是否异常时抛出
     *
     * @param throwOnError true 抛出
     */
    public static void setThrowOnError(boolean throwOnError) {
        GsonUtil.throwOnError = throwOnError;
    }

    /**
     * 判断是否是有效Json
     */
    public static boolean isValidJson(String json) {
        try {
            // Only JsonParseException counts as invalid; any other exception from parse propagates
            // to the caller.
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * json 转为 key1=value1&key2=value2
     */
    public static String toQueryString(JSONObject json) {
        if (json == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Iterator<String> it = json.keys();
        try {
            // The first pair is written without a separator, and each later pair is preceded by
            // "&": {"a":1,"b":"x y"} gives a=1&b=x+y. Values are URL-encoded as UTF-8 but keys are
            // not, and the pair order follows the JSONObject's key iterator.
            if (it.hasNext()) {
                String key = it.next();
                String value = URLEncoder.encode(String.valueOf(json.opt(key)), "UTF-8");
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
            while (it.hasNext()) {
                String key = it.next();
                String value = URLEncoder.encode(String.valueOf(json.opt(key)), "UTF-8");
                sb.append("&");
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
