/*
 * Maps integer function codes to fully qualified function action class names; the class name
 * matches the one GeneratedName composes, and each call returns a newly built HashMap.
 */
package com.garravex.mobile.action.auto;

import java.util.HashMap;

public class CCLXMapping$$Function {

    public static HashMap<Integer, String> getMappingMap() {
        HashMap<Integer, String> mappingMap = new HashMap<>();
        mappingMap.put(15, "com.evnevex.guide.action.FunctionCall");
        mappingMap.put(56, "com.evnevex.guide.action.FunctionCustomer");
        mappingMap.put(4, "com.evnevex.guide.action.FunctionShare");
        mappingMap.put(55, "com.evnevex.guide.action.FunctionStartH");
        mappingMap.put(48, "com.evnevex.guide.action.FunctionWXShareA");
        mappingMap.put(49, "com.evnevex.guide.action.FunctionWXShareB");
        return mappingMap;
    }

}
