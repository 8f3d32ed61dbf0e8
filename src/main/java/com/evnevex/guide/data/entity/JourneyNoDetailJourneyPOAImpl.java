/*
 * Represents a journey entry that carries only an empty-state message; getNoJourneyEntity builds
 * one and stores the given text unchanged.
 */
package com.evnevex.guide.data.entity;

public class JourneyNoDetailJourneyPOAImpl extends JourneyPOA{
    public String emptyMsg;

    public static JourneyNoDetailJourneyPOAImpl getNoJourneyEntity(String emptyMsg) {
        JourneyNoDetailJourneyPOAImpl journeyNoDetailJourneyPOA = new JourneyNoDetailJourneyPOAImpl();
        journeyNoDetailJourneyPOA.emptyMsg = emptyMsg;
        return journeyNoDetailJourneyPOA;
    }
}
