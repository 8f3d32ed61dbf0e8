/*
 * Holds a Gson-parsed count and goods list built by newInstance; nothing checks the count against
 * the list size.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.evnevex.guide.data.bean.FxGoods;

import java.util.List;

public class FxRecommondGoods {

    public int listCount;
    public List<FxGoods> listData;

    public static FxRecommondGoods newInstance(String str){
        return new Gson().fromJson(str,FxRecommondGoods.class);
    }

}
