/*
 * Parses a daily stock list with Gson and sorts its entries into buckets, kept as map values
 * inside a list of maps. An entry joins a bucket when its serviceDate contains the map key as a
 * substring. groupGuideStockByMonth fills buckets from a whole list, putMonthDataToMonthGroup
 * places one pre-grouped batch, and getCurrentMonthList reads a bucket back by exact key. The
 * caller's maps are changed in place.
 */
package com.evnevex.guide.data.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideStockEntity implements Serializable{
    /**
     * 可接单
     */
    public final static int ALL_STOCK = 101;
    /**
     * 可接单(半日)
     */
    public final static int HALF_STOCK = 102;
    /**
     * 不接单
     */
    public final static int NO_STOCK = 201;
    /**
     * 休假
     */
    public final static int REST = 302;
    /**
     * 派单
     */
    public final static int EVENT = 401;
    private String serviceDate;//日期
    public int stockStatus;//状态
    public int eventGuideCount;//派单数量
    public int hbcOrderCount;//自接订单
    public int otherOrderCount;//约伴订单

    public String getServiceDate() {
        return serviceDate;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    /**
     * 服务器数据解析
     *
     * @param response
     * @return
     */
    public static List<GuideStockEntity> getGuideStockList(String response) {
        // Returns null when the JSON root has no guideStockList key; malformed text makes Gson
        // throw.
        GuideStockList guideStockList = new Gson().fromJson(response, GuideStockList.class);
        return guideStockList.guideStockList;
    }

    /**
     * 把日期数据按照yyyy-mm分组来存放
     *
     * @param data
     * @param monthDatas
     */
    public static void putMonthDataToMonthGroup(List<HashMap<String, List<GuideStockEntity>>> data, List<GuideStockEntity> monthDatas) {
        // Returns at once when either list is null or the batch is empty, so the get(0) call below
        // always finds an element.
        if (data == null || monthDatas == null || monthDatas.size() == 0) return;
        for (HashMap<String, List<GuideStockEntity>> map : data) {
            boolean isFind = false;
            for (String key : map.keySet()) {
                // Only the batch's first entry decides the bucket and the rest follow unchecked,
                // so every entry in the batch must share the matching key.
                GuideStockEntity entity = monthDatas.get(0);
                if (!TextUtils.isEmpty(entity.getServiceDate()) && entity.getServiceDate().contains(key)) {
                    List<GuideStockEntity> list = map.get(key);
                    // A key that already holds a list, even an empty one, is skipped; only a null
                    // value gets a fresh copy of the batch, and every matching null key in the
                    // same map gets its own copy.
                    if (list == null) {
                        isFind = true;
                        list = new ArrayList<>();
                        list.addAll(monthDatas);
                        map.put(key, list);
                    }
                }
            }
            // Stops after the first map in which some key was filled, so keys in later maps are
            // never visited.
            if(isFind)
                break;
        }
    }

    /**
     * 把数据按照yyyy-mm分组来存放
     *
     * @param data
     */
    public static void groupGuideStockByMonth(List<HashMap<String, List<GuideStockEntity>>> data, List<GuideStockEntity> guideStockEntity) {
        // With an empty guideStockEntity list the inner loop never runs, so no key gets a list.
        if (data == null || guideStockEntity == null) return;
        for (HashMap<String, List<GuideStockEntity>> map : data) {
            for (String key : map.keySet()) {
                for (GuideStockEntity entity : guideStockEntity) {
                    List<GuideStockEntity> list = map.get(key);
                    // Every key gets a list the first time any entry is looked at, so afterwards
                    // keys hold empty lists instead of null, and putMonthDataToMonthGroup will
                    // then skip them.
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(key, list);
                    }
                    // Appends to existing lists, so calling twice with the same entries adds them
                    // twice, and an entry whose date contains two keys lands in both. For example,
                    // with three entries of which two contain key K, K's list grows by 2.
                    if (!TextUtils.isEmpty(entity.getServiceDate()) && entity.getServiceDate().contains(key))
                        list.add(entity);
                }
            }
        }
    }

    /**
     * 获取当前月份的数据
     *
     * @param data
     * @param date
     * @return
     */
    public static List<GuideStockEntity> getCurrentMonthList(List<HashMap<String, List<GuideStockEntity>>> data, String date) {
        List<GuideStockEntity> currentList = null;
        if (data == null) return null;
        for (HashMap<String, List<GuideStockEntity>> map : data) {
            for (String key : map.keySet()) {
                // Matches by equals rather than by the substring test used for grouping. The break
                // leaves only the key loop, so when several maps hold the key, the last such map
                // wins; the result is null if no key matches.
                if (key.equals(date)) {
                    currentList = map.get(key);
                    break;
                }
            }
        }
        return currentList;
    }

    /**
     * Matches the JSON root, which must carry the array under the guideStockList key.
     */
    public static class GuideStockList {
        public List<GuideStockEntity> guideStockList;
    }

}
