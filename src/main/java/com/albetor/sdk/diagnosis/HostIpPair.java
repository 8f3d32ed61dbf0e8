/*
 * Immutable host name and IP address pair. Its accessors and completeness check are private, so
 * toString is the only way outside code can read it.
 */
package com.albetor.sdk.diagnosis;

import android.text.TextUtils;

public final class HostIpPair {

    private final String host;
    private final String ip;

    private HostIpPair(String host, String ip) {
        this.host = host;
        this.ip = ip;
    }

    private String ipAddress() {
        return ip;
    }

    private String hostName() {
        return host;
    }

    private boolean isComplete() {
        return !TextUtils.isEmpty(host) &&!TextUtils.isEmpty(ip);
    }

    @Override
    public final String toString() {
        // Null fields print as empty text, so a pair with host a and a null ip gives host=aip=.
        return new StringBuilder().append("host=").append(host == null ? "" : host).append("ip=").append(ip == null ? "" : ip).toString();
    }
}
