/*
 * Pairs the host names to resolve with the URLs to probe, as the server hands them over.
 */
package com.albetor.sdk.config2;

import java.util.List;

/**
 * Diagnosis targets: the host names to resolve and, paired in order, the URLs to probe.
 */
public final class ChannelConfig {

    public final List<String> dnsHosts;
    public final List<String> probeHosts;

    public ChannelConfig(List<String> hosts, List<String> linkUrls) {
        this.dnsHosts = hosts;
        this.probeHosts = linkUrls;
    }

    /**
     * True only when both lists exist and hold at least one entry; their lengths are not compared.
     */
    public boolean isAvailable() {
        return dnsHosts != null && !dnsHosts.isEmpty() && probeHosts != null && !probeHosts.isEmpty();
    }
}
