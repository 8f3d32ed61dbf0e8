/*
 * Holds a Gson-parsed response made of a trip list, a goods list and a URL string, built from JSON
 * text by newInstance.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;
import com.evnevex.guide.data.bean.FxGoods;

import java.util.List;

public class FxMyTravelEntity {

    public FxTravelList journeyList;
    public List<FxGoods> playList;
    public String newJourneyUrl;


    public static FxMyTravelEntity newInstance(String str){
        return new Gson().fromJson(str,FxMyTravelEntity.class);
    }

}
