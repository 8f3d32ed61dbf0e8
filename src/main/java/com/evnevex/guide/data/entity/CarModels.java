/*
 * Starts as an empty list, not null. The getter hands out the live list, not a copy.
 */
package com.evnevex.guide.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The models of a car brand.
 */
public class CarModels {

    private List<CarModel> carModels = new ArrayList<>();

    public List<CarModel> getCarModels() {
        return carModels;
    }

}
