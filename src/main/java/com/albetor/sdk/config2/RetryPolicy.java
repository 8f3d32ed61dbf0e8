/*
 * Holds, unchanged, the retry settings the core uses when it calls the server again.
 */
package com.albetor.sdk.config2;

/**
 * How the core retries the server: attempts, the back-off factor and the longest wait (seconds).
 */
public final class RetryPolicy {

    public final int maxRetries;
    public final float backoffFactor;
    public final int maxIntervalSeconds;

    /**
     * Values are stored as given; nothing here checks their ranges.
     */
    public RetryPolicy(int maxRetries, float backoffFactor, int maxIntervalSeconds) {
        this.maxRetries = maxRetries;
        this.backoffFactor = backoffFactor;
        this.maxIntervalSeconds = maxIntervalSeconds;
    }
}
