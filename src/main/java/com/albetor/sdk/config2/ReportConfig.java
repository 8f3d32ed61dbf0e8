/*
 * Holds report settings that are fixed at construction: batch size, limit, upload URL and a
 * Frequency made of a count and a window. The public constructor supplies defaults of 10, 100, the
 * built-in upload URL and a frequency of 1 and 1. computeMaxCount derives a total from limit and
 * window. isSameAs compares two configs field by field, including their frequencies.
 */
package com.albetor.sdk.config2;

import android.text.TextUtils;

public final class ReportConfig {
    private static String DEFAULT_UPLOAD_URL = "https://log.vendor.example/file";
    private static int LIMIT_UNLIMITED = -1;
    private static final int DEFAULT_BATCH_SIZE = 10;
    private static final int DEFAULT_LIMIT = 100;

    /**
     * 批量大小。
     */
    private final int batchSize;

    /**
     * 上限，-1 表示不限制。
     */
    private final int limit;

    /**
     * 日志上报地址。
     */
    private final String uploadUrl;

    /**
     * 上报频率。
     */
    private final Frequency frequency;

    public ReportConfig() {
        this(DEFAULT_BATCH_SIZE, DEFAULT_LIMIT, "https://log.vendor.example/file", new Frequency());
    }

    ReportConfig(int batchSize, int limit, String uploadUrl, Frequency frequency) {
        this.batchSize = batchSize;
        this.limit = limit;
        this.uploadUrl = uploadUrl;
        this.frequency = frequency;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final String getUploadUrl() {
        return uploadUrl;
    }

    public final boolean isUnlimited() {
        // LIMIT_UNLIMITED is -1, so only a limit of exactly -1 counts; a limit of 0 is not
        // unlimited.
        return limit == LIMIT_UNLIMITED;
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * 返回 {@link #limit} 与 {@link Frequency#window} 的乘积；
     * 如果 {@link #limit} 为 -1（不限制），则返回 -1。
     */
    public final int computeMaxCount() {
        int maxCount;
        (new Object[1])[0] = limit;
        (new Object[1])[0] = frequency.getWindow();
        new StringBuilder("fre:").append(frequency.getCount());

        if (limit == LIMIT_UNLIMITED) {
            return -1;
        }

        // This is an int product. Limit 100 with window 1 gives 100, and limit 5 with window 12
        // gives 60. A product above Integer.MAX_VALUE wraps.
        maxCount = limit * frequency.getWindow();
        (new Object[1])[0] = maxCount;
        return maxCount;
    }

    public final Frequency getFrequency() {
        return frequency;
    }

    /**
     * Compares count with window of the same Frequency; the default 1 and 1 gives false.
     */
    public final boolean isFrequencyChanged() {
        return frequency.getCount() != frequency.getWindow();
    }

    public final boolean isSameAs(ReportConfig config) {
        // config must be non-null. URLs are compared with TextUtils.equals, which treats two nulls
        // as equal.
        return (batchSize == config.batchSize) && (limit == config.limit) && TextUtils.equals(uploadUrl, config.uploadUrl) && frequency.isSameFrequency(config.frequency);
    }

    public static final class Frequency {

        /**
         * 发生次数
         */
        final int count;

        final int window;

        Frequency() {
            this(1, 1);
        }

        Frequency(int count, int window) {
            this.count = count;
            this.window = window;
        }

        public final int getWindow() {
            return window;
        }

        /**
         * Private, but ReportConfig can still call it, and does so in computeMaxCount and
         * isFrequencyChanged.
         */
        private int getCount() {
            return count;
        }

        public final boolean isSameFrequency(Frequency other) {
            return (count == other.count) && (window == other.window);
        }
    }

}
