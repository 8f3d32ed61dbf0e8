/*
 * Wraps the goods a guide can associate with: a total count and the matching GuideGoodsVo list,
 * parsed together from one JSON string.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

import java.util.List;

public class GuideAssociateAggVo {
    /**
     * Boxed, so it stays null when the key is missing.
     */
    Integer guideAssociateGoodsCount;//可引单的总数

    List<GuideGoodsVo> guideAssociateGoods;//符合条件的引单列表

    /**
     * Returns a new object built from getClass() and leaves this instance untouched, so callers
     * must use the return value.
     */
    public GuideAssociateAggVo parse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getClass());
    }

    public Integer getGuideAssociateGoodsCount() {
        return guideAssociateGoodsCount;
    }

    public void setGuideAssociateGoodsCount(Integer guideAssociateGoodsCount) {
        this.guideAssociateGoodsCount = guideAssociateGoodsCount;
    }

    public List<GuideGoodsVo> getGuideAssociateGoods() {
        return guideAssociateGoods;
    }

    public void setGuideAssociateGoods(List<GuideGoodsVo> guideAssociateGoods) {
        this.guideAssociateGoods = guideAssociateGoods;
    }

}
