/*
 * Holds a host, an enabled flag and a path array in public final fields, stored as given.
 */
package com.albetor.sdk.config2;

public class HostRule {
    public final String host;
    public final boolean enabled;
    public final String[] paths;

    public HostRule(String host, boolean enabled, String[] paths) {
        this.host = host;
        this.enabled = enabled;
        this.paths = paths;
    }
}
