/*
 * Filled through setters only. The sign status is kept both as a code string and as a display
 * name, and the reasons are a list of CarResult.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * The result of a car check: its sign status and the reasons listed under a title.
 */
public class CarCheckResult {

    private String title;
    private String signStatus;
    private String signStatusName;
    private List<CarResult> carResult;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignStatusName(String signStatusName) {
        this.signStatusName = signStatusName;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show here.
     */
    public void setCarResult(List<CarResult> carResult) {
        this.carResult = carResult;
    }

}
