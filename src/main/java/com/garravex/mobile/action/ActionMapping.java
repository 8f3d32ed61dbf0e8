/*
 * Loads number-to-class-name maps by reflection from classes whose names GeneratedName supplies.
 * The named class must expose a public static no-arg method named GeneratedName.VOID_MAPPING_MAP
 * that returns the map. A missing class or method, or a return value that is not a Map, prints the
 * stack trace and yields an empty map, so later lookups find nothing.
 */
package com.garravex.mobile.action;

import com.garravex.mobile.action.annotation.GeneratedName;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 跳转的页面映射处理
 */
final class ActionMapping {

    /**
     * 获取页面编号映射表
     *
     * @return key = 页面编号， value=映射的类全路径
     */
    public static Map<Integer, String> getPageMap() {
        String className = GeneratedName.getPageFullClassName();
        return getMappingMap(className);
    }

    /**
     * 功能编号映射表
     *
     * @return 功能编号映射表
     */
    public static Map<Integer, String> getFunctionMap() {
        String className = GeneratedName.getFunctionClassName();
        return getMappingMap(className);
    }

    /**
     * 通过类的全路径获取映射表
     *
     * @param className 类的全路径
     * @return 页面或功能映射表
     */
    @SuppressWarnings("unchecked")
    private static Map<Integer, String> getMappingMap(String className) {
        Map<Integer, String> mappingMap = null;
        try {
            Class<?> loaderClass = Class.forName(className);
            Method method = loaderClass.getMethod(GeneratedName.VOID_MAPPING_MAP);
            // Invoked with a null receiver, which requires a static method; the generic cast that
            // follows is not checked at runtime.
            Object object = method.invoke(null);
            mappingMap = (Map<Integer, String>) object;
        } catch (Exception e) {
            e.printStackTrace();
            mappingMap = new HashMap<>();
        }
        return mappingMap;
    }
}
