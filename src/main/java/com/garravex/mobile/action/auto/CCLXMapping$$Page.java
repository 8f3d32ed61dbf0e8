/*
 * Maps integer page codes to fully qualified page class names. Its class and method names match
 * the strings GeneratedName composes for the page mapping class and getMappingMap. Each call
 * builds a new HashMap, so changes a caller makes to the result do not carry into later calls.
 */
package com.garravex.mobile.action.auto;

import java.util.HashMap;

public class CCLXMapping$$Page {

    public static HashMap<Integer, String> getMappingMap() {
        // Codes are unique within this table, and a repeated put would silently replace the
        // earlier class. A code with no entry yields null from get. Codes 48 and 49 also appear in
        // the function table with different classes, so the two tables must be looked up
        // separately.
        HashMap<Integer, String> mappingMap = new HashMap<>();
        mappingMap.put(43, "com.evnevex.guide.action.AccountDetailList");
        mappingMap.put(1, "com.evnevex.guide.action.CommonWebPage");
        mappingMap.put(53, "com.evnevex.guide.action.CustomServicePage");
        mappingMap.put(37, "com.evnevex.guide.action.CustomWebPage");
        mappingMap.put(61, "com.evnevex.guide.action.GuideCommentPage");
        mappingMap.put(60, "com.evnevex.guide.action.GuideLevelPage");
        mappingMap.put(45, "com.evnevex.guide.action.GuidePage");
        mappingMap.put(51, "com.evnevex.guide.action.GuideRegisterCenter");
        mappingMap.put(46, "com.evnevex.guide.action.HbcCollegePage");
        mappingMap.put(14, "com.evnevex.guide.action.HomePage");
        mappingMap.put(63, "com.evnevex.guide.action.ImSettings");
        mappingMap.put(27, "com.evnevex.guide.action.Login");
        mappingMap.put(49, "com.evnevex.guide.action.MainHomeTab");
        mappingMap.put(30, "com.evnevex.guide.action.MainMessageTab");
        mappingMap.put(13, "com.evnevex.guide.action.MainMineTab");
        mappingMap.put(48, "com.evnevex.guide.action.MainServiceTab");
        mappingMap.put(50, "com.evnevex.guide.action.MessageList");
        mappingMap.put(52, "com.evnevex.guide.action.MyCarList");
        mappingMap.put(44, "com.evnevex.guide.action.MyPackagePage");
        mappingMap.put(47, "com.evnevex.guide.action.MyPrivagePage");
        mappingMap.put(54, "com.evnevex.guide.action.OrderStatus");
        mappingMap.put(41, "com.evnevex.guide.action.ServiceOrderInfo");
        mappingMap.put(59, "com.evnevex.guide.action.TravelAssistantPage");
        mappingMap.put(56, "com.evnevex.guide.action.UncontactOrderListPage");
        mappingMap.put(40, "com.evnevex.guide.action.WaitOrderInfo");
        mappingMap.put(58, "com.evnevex.guide.action.PlatformMessageList");
        return mappingMap;
    }

}
