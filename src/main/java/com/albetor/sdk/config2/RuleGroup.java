/*
 * Holds a limit and a domain array, both set once by the package-private constructor.
 */
package com.albetor.sdk.config2;

public final class RuleGroup {
    private final int limit;
    private final String[] domains;

    RuleGroup(int limit, String[] domains) {
        this.limit = limit;
        this.domains = domains;
    }

    public final int getLimit() {
        return limit;
    }

    public final String[] getDomains() {
        return domains;
    }

}
