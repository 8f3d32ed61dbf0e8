/*
 * Carries the SDK configuration as final fields filled once from a mutable Builder. Builder starts
 * each setting at a default, and its setters overwrite single values. build() copies them into a
 * new SdkConfig, the no-argument constructor yields pure defaults, and parse hands JSON text to a
 * ConfigParser. Reference values such as the level-config SparseArray, rule lists, ReportConfig
 * and channels are shared rather than copied. getLevelConfig reads per-level settings keyed by
 * level and falls back to level 3.
 */
package com.albetor.sdk.config2;

import android.util.SparseArray;

import java.util.List;

public final class SdkConfig {
    public final long timestamp2;
    public final int sequence2;
    public final boolean dnsEnabled;
    public final ReportConfig reportConfig;
    public final int interval2;
    public final String apiPath2;
    public final int level2;
    public final String urlPattern2;
    public final int strategy2;
    public final int maxStorage;
    public final boolean debug;
    public final String host;
    private final SparseArray<LevelConfig> levelConfigs;
    public final String backupHost;
    public final String heartbeatUrl2;
    public final String logHost2;
    public final String fallbackHost;
    public final int cacheLimit2;
    public final String signalMarker;
    public final ChannelConfig primaryChannel;
    public final ChannelConfig backupChannel;
    public final boolean httpsOnly2;
    public final boolean strict;
    public final List<HostRule> hostRules;
    public final List<NetworkRule> networkRules;
    public final RuleGroup ruleGroup;
    public final boolean verbose;
    public final String proxyHost2;
    public final boolean compressed;
    public final String proxyAuth2;
    public final boolean keepAlive2;
    public final RetryPolicy retryPolicy;
    public final String secondaryHost;
    public final int timeoutSeconds2;
    public final String mirrorHost;
    public final boolean active;

    public SdkConfig() {
        this(new Builder());
    }

    private SdkConfig(Builder builder) {
        timestamp2 = builder.timestamp;
        sequence2 = builder.sequence;
        // Filled from the Builder's enabled field, which setEnabled writes, not from the Builder
        // field named dnsEnabled.
        dnsEnabled = builder.enabled;
        reportConfig = builder.reportConfig;
        interval2 = builder.interval;
        apiPath2 = builder.apiPath;
        level2 = builder.level;
        urlPattern2 = builder.urlPattern;
        strategy2 = builder.strategy;
        maxStorage = builder.maxStorage;
        // debug takes the builder's debug value.
        debug = builder.debug;
        host = builder.host;
        // Keeps the Builder's SparseArray object itself. Later changes to that array, or to one
        // passed to setLevelConfigs, show through in this config.
        levelConfigs = builder.levelConfigs;
        backupHost = builder.backupHost;
        heartbeatUrl2 = builder.heartbeatUrl;
        logHost2 = builder.logHost;
        fallbackHost = builder.fallbackHost;
        cacheLimit2 = builder.cacheLimit;
        signalMarker = builder.signalMarker;
        primaryChannel = builder.primaryChannel;
        backupChannel = builder.backupChannel;
        // httpsOnly2 takes the builder's httpsOnly value.
        httpsOnly2 = builder.httpsOnly;
        // strict takes the builder's strict value.
        strict = builder.strict;
        // These stay null unless set; ConfigUtils.hasHostRules, hasNetworkRules and hasRuleGroup
        // are the helpers that test for that.
        hostRules = builder.hostRules;
        networkRules = builder.networkRules;
        ruleGroup = builder.ruleGroup;
        verbose = builder.verbose;
        proxyHost2 = builder.proxyHost;
        compressed = builder.compressed;
        proxyAuth2 = builder.proxyAuth;
        keepAlive2 = builder.keepAlive;
        retryPolicy = builder.retryPolicy;
        secondaryHost = builder.secondaryHost;
        timeoutSeconds2 = builder.timeoutSeconds;
        mirrorHost = builder.mirrorHost;
        // active takes the builder's active value.
        active = builder.active;
    }

    /**
     * Creates a new ConfigParser on every call and returns whatever its parse gives for the text.
     */
    public static SdkConfig parse(String json) {
        return new ConfigParser().parse(json);
    }

    /**
     * A mutable holder with no synchronization. Each setter replaces one field, and build() may be
     * called repeatedly, each time reading the current values.
     */
    public static final class Builder {
        private long timestamp = 0;
        private int sequence = 0;
        private boolean enabled = false;
        /**
         * Each Builder gets its own default ReportConfig: batch 10, limit 100, frequency 1 and 1.
         */
        private ReportConfig reportConfig = new ReportConfig();
        private int interval = 60;
        private String apiPath = "";
        private int level = 2;
        private String urlPattern = ".*";
        private int strategy = 2;
        private int maxStorage = -1;
        private boolean active = true;
        private boolean httpsOnly = false;
        private String host = "";
        private String backupHost = "";
        private String heartbeatUrl = "";
        private String logHost = "";
        private String mirrorHost = "";
        private String fallbackHost = "";
        private int cacheLimit = 0;
        /**
         * Same marker text as ConfigUtils.DEFAULT_SIGNAL_MARKER.
         */
        private String signalMarker = "ws_cdn_signal=302_redirect";
        private int timeoutSeconds = 60;
        /**
         * Both channels and the rule fields below start null, so readers of a built config must
         * allow for null.
         */
        private ChannelConfig primaryChannel = null;
        private ChannelConfig backupChannel = null;
        private boolean dnsEnabled = true;
        private boolean debug = false;
        private List<HostRule> hostRules = null;
        private List<NetworkRule> networkRules = null;
        private RuleGroup ruleGroup = null;
        private boolean verbose = false;
        /**
         * proxyHost defaults to null while proxyAuth defaults to "", so the two need different
         * empty checks.
         */
        private String proxyHost = null;
        private boolean compressed = false;
        private String proxyAuth = "";
        private boolean keepAlive = true;
        /**
         * Build copies this field into strict, so setStrict sets the result.
         */
        private boolean strict = false;
        /**
         * Starts at the mirror host name, whereas mirrorHost above starts empty.
         */
        private String secondaryHost = "mirror.vendor.example";
        private RetryPolicy retryPolicy = new RetryPolicy(3, 1.6F, 120);
        private SparseArray<LevelConfig> levelConfigs;

        /**
         * Seeds configs for levels 1 to 4, each keyed by its LevelConfig's own level field. This
         * gives the level-3 fallback in getLevelConfig an entry unless setLevelConfigs replaces
         * the array.
         */
        public Builder() {
            levelConfigs = new SparseArray<>();
            // Default configs for levels 1 to 4
            for (int level = 1; level <= 4; level++) {
                LevelConfig config = new LevelConfig(level);
                levelConfigs.put(config.level, config);
                Object[] args = {config.retryLimit, config.thresholdRate};
            }
        }

        public final void setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public final void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final void setReportConfig(ReportConfig reportConfig) {
            this.reportConfig = reportConfig;
        }

        public final void setInterval(int interval) {
            this.interval = interval;
        }

        public final void setApiPath(String apiPath) {
            this.apiPath = apiPath;
        }

        public final void setLevel(int level) {
            this.level = level;
        }

        public final void setUrlPattern(String urlPattern) {
            this.urlPattern = urlPattern;
        }

        public final void setStrategy(int strategy) {
            this.strategy = strategy;
        }

        public final void setMaxStorage(int maxStorage) {
            this.maxStorage = maxStorage;
        }

        public final void setActive(boolean active) {
            this.active = active;
        }

        public final void setHost(String host) {
            this.host = host;
        }

        /**
         * Replaces the whole seeded array instead of merging into it. The new array is shared with
         * every config built afterwards.
         */
        public final void setLevelConfigs(SparseArray<LevelConfig> levelConfigs) {
            this.levelConfigs = levelConfigs;
        }

        public final void setBackupHost(String backupHost) {
            this.backupHost = backupHost;
        }

        public final void setHeartbeatUrl(String heartbeatUrl) {
            this.heartbeatUrl = heartbeatUrl;
        }

        public final void setLogHost(String logHost) {
            this.logHost = logHost;
        }

        public final void setMirrorHost(String mirrorHost) {
            this.mirrorHost = mirrorHost;
        }

        public final void setFallbackHost(String fallbackHost) {
            this.fallbackHost = fallbackHost;
        }

        public final void setCacheLimit(int cacheLimit) {
            this.cacheLimit = cacheLimit;
        }

        public final void setSignalMarker(String signalMarker) {
            this.signalMarker = signalMarker;
        }

        public final void setPrimaryChannel(ChannelConfig primaryChannel) {
            this.primaryChannel = primaryChannel;
        }

        public final void setBackupChannel(ChannelConfig backupChannel) {
            this.backupChannel = backupChannel;
        }

        public final void setDnsEnabled(boolean dnsEnabled) {
            this.dnsEnabled = dnsEnabled;
        }

        public final void setDebug(boolean debug) {
            this.debug = debug;
        }

        public final void setHostRules(List<HostRule> hostRules) {
            this.hostRules = hostRules;
        }

        public final void setNetworkRules(List<NetworkRule> networkRules) {
            this.networkRules = networkRules;
        }

        public final void setRuleGroup(RuleGroup ruleGroup) {
            this.ruleGroup = ruleGroup;
        }

        public final void setVerbose(boolean verbose) {
            this.verbose = verbose;
        }

        public final void setProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
        }

        public final void setCompressed(boolean compressed) {
            this.compressed = compressed;
        }

        public final void setProxyAuth(String proxyAuth) {
            this.proxyAuth = proxyAuth;
        }

        public final void setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
        }

        public final void setStrict(boolean strict) {
            this.strict = strict;
        }

        public final void setSecondaryHost(String secondaryHost) {
            this.secondaryHost = secondaryHost;
        }

        public final void setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
        }

        /**
         * Scalar setters called after this do not change the returned config, but mutating a
         * shared object such as the level-config array does.
         */
        public final SdkConfig build() {
            return new SdkConfig(this);
        }

        public final void setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
        }
    }

    /**
     * Reads through reportConfig, so it throws NullPointerException if the Builder was given null.
     */
    public final String getUploadUrl() {
        return reportConfig.getUploadUrl();
    }

    /** The server of a region: the main host, or the backup host while none is set. */
    public final Server findServer(String region) {
        // With the defaults, host and backupHost are both "", giving a Server whose ip is "". If
        // host is "a", the result is "a" whatever backupHost holds.
        return new Server(android.text.TextUtils.isEmpty(host) ? backupHost : host);
    }

    public static final class Server {
        /**
         * Holds whichever host string findServer picked, unchanged.
         */
        public final String ip;

        Server(String ip) {
            this.ip = ip;
        }
    }

    // Falls back to the level 3 config when the requested level is missing
    public final LevelConfig getLevelConfig(int level) {
        // SparseArray.get returns null for a missing key, which triggers the fallback. If level 3
        // is also missing, null is returned.
        LevelConfig levelConfig = levelConfigs.get(level);
        if (levelConfig == null) {
            (new Object[1])[0] = level;
            levelConfig = levelConfigs.get(3);
        }
        return levelConfig;
    }
}
