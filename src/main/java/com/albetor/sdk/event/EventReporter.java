/*
 * Queues event parameter strings in one process-wide instance until drain takes them.
 */
package com.albetor.sdk.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the events the native proxy reports (one parameter string each) until the Reporter
 * sends them.
 */
public final class EventReporter {

    private static final EventReporter instance = new EventReporter();

    private final List<String> pending = new ArrayList<>();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String params) {
        synchronized (pending) {
            pending.add(params);
        }
    }

    /** Hands over and clears the events collected so far. */
    public List<String> drain() {
        // The copy and the clear happen under the same lock as report, so each event lands in
        // exactly one drained batch, in the order it was reported.
        synchronized (pending) {
            List<String> events = new ArrayList<>(pending);
            pending.clear();
            return events;
        }
    }
}
