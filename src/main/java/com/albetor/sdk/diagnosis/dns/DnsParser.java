/*
 * Looks up all addresses of a name and times the lookup.
 */
package com.albetor.sdk.diagnosis.dns;

import java.net.InetAddress;

/**
 * Resolves a name (or takes an address as it is) into a DnsInfo.
 */
public final class DnsParser {

    private DnsParser() {
    }

    public static DnsInfo parse(String domain) {
        DnsInfo info = new DnsInfo(domain);
        long start = System.currentTimeMillis();
        try {
            // For a literal IP, getAllByName returns that address without a lookup.
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                info.addresses.add(address.getHostAddress());
            }
            // millis is set only after a successful lookup, so a failure keeps -1 and an empty
            // address list.
            info.millis = System.currentTimeMillis() - start;
        } catch (Exception e) {
            // unresolved: no addresses
        }
        return info;
    }
}
