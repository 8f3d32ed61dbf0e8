/*
 * Holds per-order flags, ten as ints and one as a boolean, with plain getters and setters and no
 * logic between them. An int flag that is never set reads 0 and isMissed reads false; unlike the
 * String isFlightSign and isCheckin in OrderSub, these same-named flags are numeric here, so
 * values cannot move between the two classes without conversion.
 */
package com.evnevex.guide.data.entity;

public class OrderTags {
    /**
     * None of the int flags is range-checked; any value a setter receives is returned unchanged,
     * not just 0 or 1.
     */
    private int isFlightSign;
    private int isResale;
    private int isCheckin;
    private int isRealUser;
    private int serialFlag;
    private int urgentFlag;
    private int halfDaily;
    private int isClaIndustry;
    private int isCustmerAssign;
    /**
     * The only boolean flag; its accessors are isMissed and setMissed, so bean-style introspection
     * sees a property named missed rather than isMissed.
     */
    private boolean isMissed;
    private int isHotelCheckIn;

    public int getIsFlightSign() {
        return isFlightSign;
    }

    public void setIsFlightSign(int isFlightSign) {
        this.isFlightSign = isFlightSign;
    }

    public int getIsResale() {
        return isResale;
    }

    public void setIsResale(int isResale) {
        this.isResale = isResale;
    }

    public int getIsCheckin() {
        return isCheckin;
    }

    public void setIsCheckin(int isCheckin) {
        this.isCheckin = isCheckin;
    }

    public int getIsRealUser() {
        return isRealUser;
    }

    public void setIsRealUser(int isRealUser) {
        this.isRealUser = isRealUser;
    }

    public int getSerialFlag() {
        return serialFlag;
    }

    public void setSerialFlag(int serialFlag) {
        this.serialFlag = serialFlag;
    }

    public int getUrgentFlag() {
        return urgentFlag;
    }

    public void setUrgentFlag(int urgentFlag) {
        this.urgentFlag = urgentFlag;
    }

    public int getHalfDaily() {
        return halfDaily;
    }

    public void setHalfDaily(int halfDaily) {
        this.halfDaily = halfDaily;
    }

    public int getIsClaIndustry() {
        return isClaIndustry;
    }

    public void setIsClaIndustry(int isClaIndustry) {
        this.isClaIndustry = isClaIndustry;
    }

    public int getIsCustmerAssign() {
        return isCustmerAssign;
    }

    public void setIsCustmerAssign(int isCustmerAssign) {
        this.isCustmerAssign = isCustmerAssign;
    }

    public boolean isMissed() {
        return isMissed;
    }

    public void setMissed(boolean missed) {
        isMissed = missed;
    }

    public int getIsHotelCheckIn() {
        return isHotelCheckIn;
    }

    public void setIsHotelCheckIn(int isHotelCheckIn) {
        this.isHotelCheckIn = isHotelCheckIn;
    }
}
