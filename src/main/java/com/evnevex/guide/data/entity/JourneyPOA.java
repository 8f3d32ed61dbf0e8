/*
 * Abstract base for journey entries: it holds string keys naming entry kinds and a showTypeName
 * field that subclasses inherit, which the empty-message factory does not set.
 */
package com.evnevex.guide.data.entity;

public abstract class JourneyPOA {


    public static final String NO_JOURNEY = "emptyMsg";
    public static final String PICKUP = "pickup";
    public static final String SEND = "transfer";
    public static final String JOURNEY = "journey";
    public static final String MEAL = "guideMeal";
    public static final String STATY = "guideStay";
    public static final String JOB = "job";
    public static final String HOTEL = "hotelInfo";


    public String showTypeName;
}
