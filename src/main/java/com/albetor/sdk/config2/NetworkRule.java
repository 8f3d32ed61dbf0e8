package com.albetor.sdk.config2;

/**
 * One network rule of the server config; the config only carries the list.
 */
public final class NetworkRule {
}
