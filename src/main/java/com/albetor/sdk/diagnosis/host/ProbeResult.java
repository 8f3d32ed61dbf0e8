/*
 * Parses one tab-separated diagnosis log line into public status, timing, host and URL fields,
 * which ProbeTask's listener and result applier then read. parse fills the fields in place and
 * reports success as a boolean; a malformed number, a bad quote or a missing column becomes a
 * false return rather than an exception. The other helpers answer questions about the parsed type
 * flags and codes.
 */
package com.albetor.sdk.diagnosis.host;

public final class ProbeResult {
    /**
     * Indices into the array produced by splitting on tabs. Some columns are read only so that
     * parsing fails when they are malformed.
     */
    private static final int COL_DELAY_MIN = 11;
    private static final int COL_REDIRECT_TYPE = 13;
    private static final int COL_PORT_A = 14;
    private static final int COL_PORT_B = 15;
    private static final int COL_HOST = 19;
    private static final int COL_HOST_ALT = 20;
    private static final int COL_FLAG = 23;
    private static final int COL_ACCEL_URL = 30;
    private static final int COL_BYPASS_URL = 33;
    private static final int COL_RATE = 34;
    private static final int COL_NET_TYPE = 48;
    /** Column indices in the TSV log line. */
    private static final int COL_TIMESTAMP      = 0;
    private static final int COL_TYPE           = 1;
    private static final int COL_SOURCE         = 3;
    private static final int COL_LOCATION       = 4;
    private static final int COL_STATUS         = 5;
    private static final int COL_BYPASS_FLAG    = 6;
    private static final int COL_ACCEL_FLAG     = 7;
    private static final int COL_LATENCY_A      = 8;
    private static final int COL_LATENCY_B      = 9;
    private static final int COL_LATENCY_C      = 10;

    /** Timestamp in milliseconds. */
    public long timestamp = 0;

    /** Type flags of the logged request. */
    public String type = "";

    /** Status code of the logged request. */
    public int statusCode = 200;

    /** Timing values from the log line. */
    public int dnsTime = 0;
    public int connectTime = 0;
    public int readTime = 0;
    public int sslTime = 0;
    public int handshakeTime = 0;
    public int totalTime = 0;

    public int finalCode = 0;
    public String remoteHost = "";

    public String remoteAddress = "";

    public int requestCode = 0;

    public String bypassUrl = "";
    public String accelerateUrl = "";

    public String proxyUrl = "";

    private String serverAddress;
    private String networkType;
    private String hostName;
    private int retryCount;
    private int errorCode;

    /**
     * Parse a single tab-separated log line.
     * @return true if parsing succeeded, false otherwise.
     */
    public final boolean parse(String line) {
        try {
            String[] split = line.split("\t");
            // Only 24 fields are checked here, but column 48 is read below. A line with fewer than
            // 49 fields therefore throws, is caught, and returns false.
            if (split == null || split.length < 24) {
                return false;
            }
            // Column 0 holds seconds with a fraction; for example "12.5" becomes 12500 ms, with
            // the cast truncating toward zero.
            this.timestamp = (long) (Double.valueOf(split[COL_TIMESTAMP]) * 1000);
            this.type = split[COL_TYPE];
            // The result is discarded, as with the calls on columns 20, 11 and 23. They only make
            // the parse fail when that column is malformed.
            unquote(split[COL_SOURCE]);
            this.statusCode = Integer.valueOf(split[COL_STATUS]);
            this.remoteHost = unquote(split[COL_HOST]);
            unquote(split[COL_HOST_ALT]);
            this.bypassUrl = unquote(split[COL_NET_TYPE]);
            this.proxyUrl = unquote(split[COL_BYPASS_URL]);
            this.remoteAddress = unquote(split[COL_LOCATION]);
            this.accelerateUrl = unquote(split[COL_ACCEL_URL]);
            // The timing fields come from columns 6, 7, 34, 8, 9 and 10, in that order.
            this.dnsTime = parseInt(split[COL_BYPASS_FLAG]);
            this.connectTime = parseInt(split[COL_ACCEL_FLAG]);
            this.readTime = parseInt(split[COL_RATE]);
            this.sslTime = parseInt(split[COL_LATENCY_A]);
            this.handshakeTime = parseInt(split[COL_LATENCY_B]);
            this.totalTime = parseInt(split[COL_LATENCY_C]);
            parseInt(split[COL_DELAY_MIN]);
            parseInt(split[COL_FLAG]);
            this.requestCode = parseInt(split[COL_REDIRECT_TYPE]);
            int portA = parseInt(split[COL_PORT_A]);
            int portB = parseInt(split[COL_PORT_B]);
            // The second port column wins when it is positive. For example, 200 and 0 give 200,
            // while 200 and 304 give 304.
            this.finalCode = portB <= 0 ? portA : portB;
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /** Removes surrounding double-quote characters when both are present. */
    private static String unquote(String s) {
        // A lone quote character passes both tests, and substring(1, 0) then throws, which parse
        // turns into false.
        if (s.startsWith("\"") && s.endsWith("\"")) {
            int qlen = "\"".length();
            return s.substring(qlen, s.length() - qlen);
        }
        return s;
    }

    private static int parseInt(String value) {
        // Throws NumberFormatException for text that is not a plain decimal int, including values
        // outside int range. Callers rely on parse's catch.
        return Integer.valueOf(value);
    }

    private long totalCost() {
        return this.dnsTime + this.connectTime + this.sslTime + this.handshakeTime + this.totalTime;
    }

    private boolean hasSecureFlag() {
        return type.contains("S") || type.contains("s");
    }

    /**
     * Case-insensitive test for a P anywhere in type. ProbeListener makes the same check inline.
     */
    public final boolean hasProxyFlag() {
        return type.contains("P") || type.contains("p");
    }

    /** Returns true when both codes are non-negative and the request code differs from the final code. */
    public final boolean isRedirectMismatch() {
        return requestCode >= 0 && finalCode >= 0 && requestCode != finalCode;
    }
}
