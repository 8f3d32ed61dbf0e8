package com.albetor.sdk.diagnosis;

import android.text.TextUtils;

import com.albetor.sdk.diagnosis.dns.DnsInfo;
import com.albetor.sdk.diagnosis.dns.DnsRecord;
import com.albetor.sdk.diagnosis.host.ProbeConfig;
import com.albetor.sdk.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a diagnosis run collected: device and network facts, probes and lookups, and the report
 * text built from them.
 */
public final class DiagnosisResult {

    public boolean success;
    public boolean accelerate;
    public String proxyHost = "";
    public String networkType = "";
    public String networkInfo = "";
    public String appKey = "";
    public String deviceModel = "";
    public String carrier = "";
    public String localHostName = "";
    public String dnsServers = "";
    public String preferredId = "";
    public String channel = "";
    public String androidId = "";
    public List<String> interfaces = new ArrayList<>();
    public final List<ProbeConfig> probes = new ArrayList<>();
    public final List<DnsInfo> dnsInfos = new ArrayList<>();
    public final List<DnsRecord> dnsRecords = new ArrayList<>();
    public int hostTotal;
    public int hostProgress;
    public int domainTotal;
    public int domainProgress;
    /** The probed URL that reached the domain asked about in hasResponse. */
    public String targetHost;
    /** The JSON report, built by matches. */
    public String report = "";

    /** Builds the report; true when there is an upload URL to send it to. */
    public boolean matches(String uploadUrl) {
        try {
            report = toJsonString();
        } catch (JSONException e) {
            report = "{}";
        }
        return !TextUtils.isEmpty(uploadUrl);
    }

    /** True when a probe of a URL on the domain got a status; that URL becomes targetHost. */
    public boolean hasResponse(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        for (ProbeConfig probe : probes) {
            if (probe.bypass != null && probe.bypass.url.contains(domain) && probe.bypass.statusCode > 0) {
                targetHost = probe.bypass.url;
                return true;
            }
        }
        return false;
    }

    public String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("success", success);
        json.put("accelerate", accelerate);
        json.put("proxyHost", proxyHost);
        json.put("networkType", networkType);
        json.put("networkInfo", networkInfo);
        json.put("appKey", appKey);
        json.put("deviceModel", deviceModel);
        json.put("carrier", carrier);
        json.put("localHostName", localHostName);
        json.put("dnsServers", dnsServers);
        json.put("preferredId", preferredId);
        json.put("channel", channel);
        json.put("androidId", androidId);
        json.put("interfaces", JsonUtils.toJsonArray(interfaces));
        JSONArray probeArray = new JSONArray();
        for (ProbeConfig probe : probes) {
            probeArray.put(probe.toJson());
        }
        json.put("probes", probeArray);
        JSONArray dnsArray = new JSONArray();
        for (DnsInfo info : dnsInfos) {
            dnsArray.put(info.toString());
        }
        json.put("dns", dnsArray);
        JSONArray recordArray = new JSONArray();
        for (DnsRecord record : dnsRecords) {
            recordArray.put(new JSONObject().put("name", record.name).put("ip", record.ip).put("info", record.info.toString()));
        }
        json.put("dnsRecords", recordArray);
        return json.toString();
    }
}
