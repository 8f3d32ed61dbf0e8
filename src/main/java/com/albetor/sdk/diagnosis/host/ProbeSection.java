/*
 * Records one probe of a URL and converts it to and from JSON for the report. statusCode and the
 * timing fields start at -1 to mean not received or not measured. commit copies the remote address
 * and host into ip and resolvedHost.
 */
package com.albetor.sdk.diagnosis.host;

import com.albetor.sdk.diagnosis.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outcome of one probe of a URL: status, timings, the addresses involved.
 */
public final class ProbeSection implements JsonConvertible {

    public final String url;
    public long startTime;
    public int statusCode = -1;
    public String type = "";
    public String remoteHost = "";
    public String remoteAddress = "";
    public int dnsTime = -1;
    public int connectTime = -1;
    public int readTime = -1;
    public int sslTime = -1;
    public int handshakeTime = -1;
    public int totalTime = -1;
    public int finalCode;
    public String bypassUrl = "";
    public String proxyUrl = "";
    /** The address answered from, once the probe completed. */
    public String ip = "";
    public String resolvedHost;

    public ProbeSection(String url) {
        this.url = url;
    }

    /** Marks the section complete: its address is the remote address reached. */
    public void commit() {
        ip = remoteAddress;
        resolvedHost = remoteHost;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Only url, status, type, remote host and address, the dns, connect and total times and ip
        // are written; the read, ssl and handshake times, finalCode and the bypass and proxy URLs
        // are not.
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("statusCode", statusCode);
        json.put("type", type);
        json.put("remoteHost", remoteHost);
        json.put("remoteAddress", remoteAddress);
        json.put("dnsTime", dnsTime);
        json.put("connectTime", connectTime);
        json.put("totalTime", totalTime);
        json.put("ip", ip);
        return json;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Missing numbers read as -1 and missing strings as empty; url is final and is not read
        // back.
        statusCode = json.optInt("statusCode", -1);
        type = json.optString("type");
        remoteHost = json.optString("remoteHost");
        remoteAddress = json.optString("remoteAddress");
        dnsTime = json.optInt("dnsTime", -1);
        connectTime = json.optInt("connectTime", -1);
        totalTime = json.optInt("totalTime", -1);
        ip = json.optString("ip");
        // Mirrors commit for the host, while ip comes from the JSON rather than from
        // remoteAddress.
        resolvedHost = remoteHost;
    }
}
