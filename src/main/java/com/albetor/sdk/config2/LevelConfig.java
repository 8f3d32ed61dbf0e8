/*
 * Derives a retry limit and a tolerated failure rate from a level number.
 */
package com.albetor.sdk.config2;

/**
 * Limits of one acceleration level: how often to retry and the failure rate that is tolerated.
 */
public final class LevelConfig {

    public final int level;
    public final int retryLimit;
    public final float thresholdRate;

    /** Level 1 tolerates least, level 4 most. */
    public LevelConfig(int level) {
        // For level 3 this gives retryLimit 4 and thresholdRate about 0.3.
        this.level = level;
        this.retryLimit = level + 1;
        this.thresholdRate = 0.1f * level;
    }
}
