/*
 * Enum singleton holding one Gson instance, used through static helpers that return null instead
 * of throwing on conversion errors. fromJson parses strings directly. Any other object is
 * serialized to JSON and parsed back into the requested type, which turns, for example, the map
 * Gson builds for an untyped data field into a typed bean. isJson reports whether JsonParser
 * accepts the text.
 */
package com.garravex.mobile.action;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Json的Gson工具转换类
 */
enum JsonUtils {

        INSTANCE; // 枚举类型实现单例

        // Gson 实例
        private Gson gson = null;
        JsonUtils() {
            gson = new Gson();
        }
        public Gson getGson() {
            return gson;
        }
        /**
         * JSON 串转换为 Bean 对象
         */
        @SuppressWarnings("unchecked")
        public static <T> T fromJson(Object object, Type type) {
            // A null type returns null before any parsing.
            if (type == null) return null;
            T baseVo = null;
            try {
                if (object instanceof String) {
                    baseVo = INSTANCE.gson.fromJson((String) object, type);
                } else {
                    // Round trip through JSON: an object whose fields match the target's JSON
                    // names converts, and anything Gson cannot map leaves fields unset or fails to
                    // null.
                    String json = INSTANCE.gson.toJson(object);
                    baseVo = INSTANCE.gson.fromJson(json, type);
                }
            } catch (Exception e) {
            }
            return baseVo;
        }
        /**
         * Bean 对象转换为 JSON 串
         */
        public static <T> String toJson(T object) {
            String json = null;
            try {
                json = INSTANCE.gson.toJson(object);
            } catch (Exception e) {
            }
            return json;
        }
        /**
         * Bean 对象转换为 JSON 串
         */
        public static <T> String toJson(T object, Type type) {
            if (type == null) return null;
            String json = null;
            try {
                // Passing the type makes Gson serialize by that declared type rather than the
                // object's runtime class.
                json = INSTANCE.gson.toJson(object, type);
            } catch (Exception e) {
            }
            return json;
        }
        /**
         * 检查是否JSON
         */
        public static boolean isJson(String json) {
            try {
                // Only JsonParseException is mapped to false; other runtime exceptions from the
                // parser propagate to the caller.
                new JsonParser().parse(json);
                return true;
            } catch (JsonParseException e) {
                return false;
            }
        }
}
