/*
 * Holds one name's lookup result and prints it for the report.
 */
package com.albetor.sdk.diagnosis.dns;

import java.util.ArrayList;
import java.util.List;

/**
 * A name and the addresses it resolved to, with the time the lookup took (-1 when it failed).
 */
public final class DnsInfo {

    public final String domain;
    public final List<String> addresses = new ArrayList<>();
    public long millis = -1;

    public DnsInfo(String domain) {
        this.domain = domain;
    }

    @Override
    public String toString() {
        // Prints e.g. "x -> [a, b] (12 ms)", or "x -> unresolved" when no address was found.
        return domain + " -> " + (addresses.isEmpty() ? "unresolved" : addresses + " (" + millis + " ms)");
    }
}
