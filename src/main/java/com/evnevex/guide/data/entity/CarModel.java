/*
 * Serializable description of a car model: its ids, model name, type, seat type and seat, guest
 * and luggage counts, class, and spell, enName and initial texts. It has only getters and setters,
 * plus the public isFirst flag, which has neither.
 */
package com.evnevex.guide.data.entity;

import java.io.Serializable;

public class CarModel implements Serializable {
    private int carId;

    private int carBrandId;

    /**
     * String fields default to "" rather than null, so a new or partly filled instance returns ""
     * from these getters until they are set.
     */
    private String carModel = "";

    /**
     * Boxed Integer, unlike the other numbers, so it can be null. Unboxing a null getCarType()
     * into an int throws NullPointerException.
     */
    private Integer carType;

    private int seatType;

    /**
     * The counts start at an explicit 0, the same value Java would give by default.
     */
    private int seatNum = 0;

    private int guestNum = 0;

    private int luggageNum = 0;

    private int carClass;

    private String spell = "";

    private String enName = "";

    private String initial = "";

    /**
     * Public field with no getter or setter. It is not transient, so it is still written when the
     * object is serialized.
     */
    public boolean isFirst;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(int carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public Integer getCarType() {
        return carType;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getGuestNum() {
        return guestNum;
    }

    public void setGuestNum(int guestNum) {
        this.guestNum = guestNum;
    }

    public int getLuggageNum() {
        return luggageNum;
    }

    public void setLuggageNum(int luggageNum) {
        this.luggageNum = luggageNum;
    }

    public int getCarClass() {
        return carClass;
    }

    public void setCarClass(int carClass) {
        this.carClass = carClass;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
