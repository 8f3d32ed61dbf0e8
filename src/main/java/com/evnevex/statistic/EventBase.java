/*
 * Subclasses supply the event id and the params map that becomes the event's data.
 */
package com.evnevex.statistic;

import java.util.Map;

/**
 * One analytics event described as an object: its event id and its params, read by
 * HbcStatistic.event(EventBase).
 */
public abstract class EventBase {

    public abstract String getEventId();

    public abstract Map<String, Object> getParamsMap();
}
