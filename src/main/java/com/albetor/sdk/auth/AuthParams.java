package com.albetor.sdk.auth;

import com.albetor.sdk.util.PreferenceStore;

/**
 * The auth state: failures since the last success (kept in the SDK's settings) and until when
 * the last success holds.
 */
public final class AuthParams {

    /** A successful auth holds for an hour. */
    private static final long VALID_MILLIS = 60 * 60 * 1000L;
    private static volatile long validUntil;

    private final PreferenceStore store;

    public AuthParams(PreferenceStore store) {
        this.store = store;
    }

    public int getFailCount() {
        return store.getInt("auth_fail_count", 0);
    }

    /** True when the last success, moved by adjust milliseconds, no longer holds. */
    public static boolean isExpired(long adjust) {
        return System.currentTimeMillis() + adjust >= validUntil;
    }

    public boolean isValid() {
        return getFailCount() == 0 && !isExpired(0);
    }

    /** type 1 is a network failure, 2 a rejection by the server. */
    public void recordFailure(int type) {
        store.putInt("auth_fail_count", getFailCount() + 1);
        store.putInt("auth_fail_type", type);
    }

    public void clearFailures() {
        store.putInt("auth_fail_count", 0);
        validUntil = System.currentTimeMillis() + VALID_MILLIS;
    }
}
