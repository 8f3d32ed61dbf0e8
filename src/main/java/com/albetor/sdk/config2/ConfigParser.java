/*
 * Turns the auth server's JSON reply into an SdkConfig through its Builder, applying each checked
 * value only when it passes its ConfigUtils test.
 */
package com.albetor.sdk.config2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the configuration the auth server returns (a JSON object) into an SdkConfig; absent or
 * invalid values keep the builder's defaults.
 */
final class ConfigParser {

    final SdkConfig parse(String json) {
        SdkConfig.Builder builder = new SdkConfig.Builder();
        // Text that is not a JSON object lands in the catch below, so build() then returns the
        // builder's defaults for every field.
        try {
            JSONObject object = new JSONObject(json);
            long timestamp = object.optLong("timestamp", 0);
            if (ConfigUtils.isValidTimestamp(timestamp)) {
                builder.setTimestamp(timestamp);
            }
            // Sequence and enabled are set without a check, so a reply that omits them sets 0 and
            // false instead of keeping the builder's values.
            builder.setSequence(object.optInt("sequence", 0));
            builder.setEnabled(object.optBoolean("enabled", false));
            int interval = object.optInt("interval", 60);
            if (ConfigUtils.isValidIntervalSeconds(interval)) {
                builder.setInterval(interval);
            }
            // A missing level reads as 2 and is then validated like any value the server sent.
            int level = object.optInt("level", 2);
            if (ConfigUtils.isValidLevel(level)) {
                builder.setLevel(level);
            }
            String host = ConfigUtils.optDecodedString(object, "host", false);
            if (host != null) {
                builder.setHost(host);
            }
            String logHost = ConfigUtils.optDecodedString(object, "logHost", false);
            if (logHost != null) {
                builder.setLogHost(logHost);
            }
        } catch (JSONException e) {
            // not JSON: the defaults stand
        }
        return builder.build();
    }
}
