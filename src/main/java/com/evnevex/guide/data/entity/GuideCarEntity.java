/*
 * A Gson-parsed wrapper that holds an add-car flag and a list of GuideCar records, built by the
 * static parse.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class GuideCarEntity {
    //增加车辆标志 1可增加2不可增加
    private int addCarFlag;
    /**
     * Null, not an empty list, when the JSON lacks the carLists key.
     */
    private List<GuideCar> carLists;

    public int getAddCarFlag() {
        return addCarFlag;
    }

    public void setAddCarFlag(int addCarFlag) {
        this.addCarFlag = addCarFlag;
    }

    public List<GuideCar> getCarLists() {
        return carLists;
    }

    public void setCarLists(List<GuideCar> carLists) {
        this.carLists = carLists;
    }

    /**
     * Malformed text makes Gson throw JsonSyntaxException.
     */
    public static GuideCarEntity parse(String data) {
        return new Gson().fromJson(data, GuideCarEntity.class);
    }
}
