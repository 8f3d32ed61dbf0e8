/*
 * Plain holder for a floating price rule: id, type, price and default descriptions, a guide price
 * raise as text, and a FloatPriceRuleLocal beside it. It has only getters and setters, with no
 * parsing or validation.
 */
package com.evnevex.guide.data.entity;

public class FloatPriceRule {

    private String floatId;

    private String priceDesc;

    private String type;

    private String defaultDesc;

    /**
     * guidePriceRaise and guidePriceRaiseLocal are independent fields, and setting one does not
     * update the other, so callers must keep them in step.
     */
    private String guidePriceRaise;

    private FloatPriceRuleLocal guidePriceRaiseLocal;

    public String getFloatId() {
        return floatId;
    }

    public void setFloatId(String floatId) {
        this.floatId = floatId;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDefaultDesc() {
        return defaultDesc;
    }

    public void setDefaultDesc(String defaultDesc) {
        this.defaultDesc = defaultDesc;
    }

    public String getGuidePriceRaise() {
        return guidePriceRaise;
    }

    public void setGuidePriceRaise(String guidePriceRaise) {
        this.guidePriceRaise = guidePriceRaise;
    }

    public FloatPriceRuleLocal getGuidePriceRaiseLocal() {
        return guidePriceRaiseLocal;
    }

    public void setGuidePriceRaiseLocal(FloatPriceRuleLocal guidePriceRaiseLocal) {
        this.guidePriceRaiseLocal = guidePriceRaiseLocal;
    }
}
