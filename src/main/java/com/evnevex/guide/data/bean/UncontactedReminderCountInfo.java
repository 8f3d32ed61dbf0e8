/*
 * Reads one count from JSON through parse. A missing count key yields 0, which looks the same as a
 * real zero.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;

/**
 * How many orders start soon while their guests have not been contacted yet.
 */
public class UncontactedReminderCountInfo {

    private int count;

    /**
     * Returns a new instance read from the JSON; this one is only used for its class.
     */
    public UncontactedReminderCountInfo parse(String json) {
        // Uses a new Gson on each call. Malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(json, getClass());
    }

    public int getCount() {
        return count;
    }

}
