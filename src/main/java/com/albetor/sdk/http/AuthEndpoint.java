/*
 * Names a server with a list of fallback hosts and its configured URL, and can pick one of those
 * hosts at random.
 */
package com.albetor.sdk.http;

import java.util.Random;

/**
 * A named server: its fallback IPs, and the URL the app configured for it (empty when none).
 */
public final class AuthEndpoint {

    private static final Random random = new Random();

    private final String name;
    private final String[] hosts;
    private final String url;

    public AuthEndpoint(String name, String[] hosts) {
        this(name, hosts, "");
    }

    public AuthEndpoint(String name, String[] hosts, String url) {
        this.name = name;
        this.hosts = hosts;
        // A null URL is stored as "", so getUrl never returns null.
        this.url = url == null ? "" : url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** One of the hosts at random, or null for none. */
    public static String pickHost(String[] hosts) {
        if (hosts == null || hosts.length == 0) {
            return null;
        }
        // nextInt(n) gives 0 to n-1, e.g. 0, 1 or 2 for three hosts, so every entry can be chosen.
        return hosts[random.nextInt(hosts.length)];
    }
}
