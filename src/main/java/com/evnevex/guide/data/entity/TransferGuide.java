/*
 * Mutable transfer candidate. The car list is stored and returned as the same reference, so
 * changes made through getGuideCars, or to a list passed to setGuideCars, show up here.
 */
package com.evnevex.guide.data.entity;

import java.util.List;

/**
 * A guide an order can be transferred to, with the cars he can serve it with.
 */
public class TransferGuide {

    private String guideId;
    private String guideName;
    private List<TransferGuideCar> guideCars;

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public List<TransferGuideCar> getGuideCars() {
        return guideCars;
    }

    public void setGuideCars(List<TransferGuideCar> guideCars) {
        this.guideCars = guideCars;
    }

}
