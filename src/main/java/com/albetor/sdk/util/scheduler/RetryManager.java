/*
 * Keeps one repeating retry timer per request URL and reports its ticks through a callback on a
 * scheduler thread. startRetry schedules a RetryTask on the shared TaskScheduler and stores the
 * payload and timer handle in a synchronized map. Each tick bumps the task's counter and calls
 * onRetry. Once the counter reaches the entry's limit, the entry is removed, its timer is
 * cancelled and onExhausted is sent instead. cancel removes an entry early.
 */
package com.albetor.sdk.util.scheduler;

import com.albetor.sdk.util.Logger2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Schedule a batch of repeating retry task.
 */
public final class RetryManager<T> {

    private static final String TAG = Logger2.getTagFor("MAAScheduledRetry");

    /**
     * Keyed by URL, so a second startRetry for an active URL is ignored. It is synchronized
     * because scheduler threads read and remove entries.
     */
    private final Map<String, RetryEntry<T>> retries = Collections.synchronizedMap(new HashMap<String, RetryEntry<T>>());

    /**
     * When this is null, ticks still count and exhaust, but nothing is reported.
     */
    private RetryCallback<T> callback;

    /**
     * RetryCallback that will be called by Runnable run in another thread .
     */
    public interface RetryCallback<T> {

        void onRetry(T payload, String requestURL);

        void onExhausted(String requestURL);

    }

    public final void setCallback(RetryCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Start managed retrying for http URL, network changes, or any thing that you want to retry.
     * Retries run every two minutes, at most six times.
     *  @param payload   The object to report in retry callback.
     * @param requestURL The URL of the http request that stats retrying.
     * @param period    Currently unused.
     * @param maxRetryTimes    Currently unused.
     */
    public final synchronized void startRetry(String requestURL, T payload, int period, int maxRetryTimes) {
        if (!this.retries.containsKey(requestURL)) {
            // The interval doubles as the initial delay, so the first tick comes two minutes after
            // this call.
            RetryTask retryTask = new RetryTask(requestURL, 120000);
            ScheduledTask managedRetryTask = TaskScheduler.getInstance().scheduleTask(retryTask);
            this.retries.put(requestURL, new RetryEntry<T>(payload, managedRetryTask, 6));
        }
    }

    /**
     * Cancel retrying for the given http URL.
     *
     * @param requestURL the http URL in which you configured to retry.
     */
    public final void cancel(String requestURL) {
        this.remove(requestURL);
    }

    /**
     * With maxAttempts 6, ticks 1 to 5 deliver onRetry, and tick 6 removes the entry and delivers
     * onExhausted. Ticks for URLs no longer in the map do nothing.
     */
    private void onRetry(String requestURL, int retry) {
        RetryEntry<T> entry = this.retries.get(requestURL);
        if (entry != null) {
            if (retry < entry.maxAttempts) {
                Object[] args = new Object[]{requestURL, retry};
                if (this.callback != null) {
                    this.callback.onRetry(entry.payload, requestURL);
                }
            } else {
                // Request times reached maximum retry times, remove request from retry list.
                this.remove(requestURL);
                Object[] args = new Object[]{requestURL};
                if (this.callback != null) {
                    this.callback.onExhausted(requestURL);
                }
            }
        }
    }

    /**
     * cancel(true) stops later ticks. On exhaustion this runs from the task's own tick, so it
     * cancels the task that is running.
     */
    private void remove(String requestURL) {
        RetryEntry<T> entry = this.retries.remove(requestURL);
        if (entry != null) {
            entry.timer.cancel();
        }
    }

    static final class RetryEntry<T> {

        final T payload;

        final ScheduledTask timer;

        final int maxAttempts;

        public RetryEntry(T payload, ScheduledTask timer, int maxAttempts) {
            this.timer = timer;
            this.payload = payload;
            this.maxAttempts = maxAttempts;
        }
    }

    //每2分钟执行重试
    final class RetryTask extends RepeatableTask {

        private final String key;

        private final int intervalMillis;

        private int attempts;

        public RetryTask(String key, int intervalMillis) {
            this.key = key;
            this.intervalMillis = intervalMillis;
            this.attempts = 0;
        }

        @Override
        protected final long getPeriod() {
            return this.intervalMillis;
        }

        @Override
        protected final void execute() {
            // Pre-increment makes the first tick report attempt 1.
            int nowRetry = ++this.attempts;
            RetryManager.this.onRetry(this.key, nowRetry);
        }

        @Override
        protected final long getInitialDelay() {
            return this.intervalMillis;
        }
    }
}
