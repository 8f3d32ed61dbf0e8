/*
 * Holds a travel count and a travel list, and is filled by Gson as the journeyList field of
 * FxMyTravelEntity.
 */
package com.evnevex.guide.data.entity;

import com.evnevex.guide.data.bean.FxTravel;

import java.util.List;

public class FxTravelList {

    public int listCount;
    public List<FxTravel> listData;

}
