/*
 * One synchronized gate shared through getInstance: markAction stamps the time, and isAllowed
 * compares the time since then with the interval.
 */
package com.evnevex.guide.utils;

import android.os.SystemClock;

/**
 * Limits how often the order counts are fetched: after markAction, isAllowed stays false until
 * the interval (in seconds, set from the server's read interval) has passed. One instance is
 * shared by every screen that fetches the counts.
 */
public class ActionThrottle {
    private static ActionThrottle instance;

    private long intervalMillis = 0;
    /**
     * -1 means the gate was never marked, which makes isAllowed true whatever the interval.
     */
    private long lastActionAt = -1;

    public static synchronized ActionThrottle getInstance() {
        if (instance == null) {
            instance = new ActionThrottle();
        }
        return instance;
    }

    public synchronized boolean isAllowed() {
        // elapsedRealtime is monotonic, so changing the wall clock neither opens nor holds the
        // gate. With an interval of 0 the check is always true.
        return lastActionAt < 0 || SystemClock.elapsedRealtime() - lastActionAt >= intervalMillis;
    }

    public synchronized void markAction() {
        lastActionAt = SystemClock.elapsedRealtime();
    }

    /**
     * A negative interval counts as none.
     */
    public synchronized void setIntervalSeconds(int seconds) {
        // 1000L keeps the product a long; for example, 30 gives 30000 ms.
        intervalMillis = Math.max(0, seconds) * 1000L;
    }
}
