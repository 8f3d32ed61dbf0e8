/*
 * Journey entry holding a tip and a content text, both nullable strings.
 */
package com.evnevex.guide.data.entity;

public class JourneySMVPOAImpl extends JourneyPOA{
    public String tips;
    public String content;
}
