/*
 * Built only through AliLogBuilder, which carries the Context into the private constructor;
 * AliLogAgent, in the same package, calls the package-private send once for each record.
 */
package com.evnevex.statistic;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * The Aliyun log channel, made once through AliLogBuilder and held by HbcStatisticConfig.
 * No Aliyun log upload SDK is part of this project, so each record is written to this package's
 * debug log (SLog) instead of being uploaded.
 */
public class AliLog {

    private final Context context;

    private AliLog(AliLogBuilder builder) {
        this.context = builder.context;
    }

    /**
     * Writes one record under its category (log store); the fields are the record's contents.
     */
    void send(String category, Map<String, String> fields) {
        // Example: category "default" with {event=click} writes aliLog [default]
        // {"event":"click"}.
        SLog.d("aliLog [" + category + "] " + new JSONObject(fields));
    }

    public static class AliLogBuilder {

        Context context;

        public AliLogBuilder(Context context) {
            this.context = context;
        }

        public AliLog build() {
            return new AliLog(this);
        }
    }
}
