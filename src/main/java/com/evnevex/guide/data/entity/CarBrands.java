/*
 * One brand row of a list grouped by initial, where selected is local pick state that defaults to
 * false. No check ties isFirst to the actual list order.
 */
package com.evnevex.guide.data.entity;

/**
 * One car brand of the brand list; isFirst marks the first brand of its initial letter.
 */
public class CarBrands {

    /**
     * Public with no accessor, unlike the other fields. It depends on the list order, so it holds
     * only for the order it was computed in.
     */
    public boolean isFirst;
    private int brandId;
    private String cnName;
    private String enName;
    private String spell;
    private String initial;
    private boolean selected;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
