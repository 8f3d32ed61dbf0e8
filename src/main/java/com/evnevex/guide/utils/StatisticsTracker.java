/*
 * Wraps the statistics library behind one lazily created shared instance. Every method builds a
 * fresh HbcStatistic, sets the event name and its params, then chooses where the event is sent.
 * The UI-event methods differ only in how many params they attach, while trackAliEvent takes a
 * whole param map plus the log's category and values name.
 */
package com.evnevex.guide.utils;

import com.evnevex.statistic.HbcStatistic;

import java.util.Map;

/**
 * The app's analytics calls: UI events go to Umeng and Sensors, tracking records (upload and
 * network results) to the Aliyun log under a category and values name.
 */
public class StatisticsTracker {

    private static StatisticsTracker instance;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized StatisticsTracker getInstance() {
        if (instance == null) {
            instance = new StatisticsTracker();
        }
        return instance;
    }

    public void trackEvent(String event) {
        new HbcStatistic().event(event).umeng().sensors();
    }

    /**
     * An event named by its action, with its category and label as params.
     */
    public void trackEvent(String category, String action, String label) {
        // One event name can thus carry different categories and labels, which travel as the
        // params "category" and "label".
        new HbcStatistic().event(action).param("category", category).param("label", label).umeng().sensors();
    }

    public void trackEventWithParam(String event, String key, Object value) {
        new HbcStatistic().event(event).param(key, value).umeng().sensors();
    }

    public void trackEventWithParams(String event, String key1, Object value1, String key2, Object value2) {
        new HbcStatistic().event(event).param(key1, value1).param(key2, value2).umeng().sensors();
    }

    public void trackAliEvent(String category, String valuesName, String event, Map<String, Object> params) {
        // The third argument to aliLog is always null here.
        new HbcStatistic().event(event, params).aliLog(category, valuesName, null);
    }
}
