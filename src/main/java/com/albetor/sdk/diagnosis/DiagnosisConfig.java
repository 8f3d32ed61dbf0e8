/*
 * Builds the settings for one diagnosis run from the current ConfigService and the device.
 */
package com.albetor.sdk.diagnosis;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.albetor.sdk.proxy.Address;
import com.albetor.sdk.proxy.ProxyManager;
import com.albetor.sdk.service.ConfigService;

import java.io.File;

/**
 * Settings of one diagnosis run: the configured server's upload URL and its host (whose probe
 * logs are collected), the log file, the timeout and the proxy in use.
 */
public final class DiagnosisConfig {

    public String uploadUrl = "";
    public String domain = "";
    public String host = "";
    public String logPath;
    public int timeout = 10;
    public Address proxy;
    public String appId;
    public String token = "";
    /** "auto" for a run the SDK starts, "manual" for one the user starts. */
    public String netDiagnosis;

    private DiagnosisConfig() {
    }

    /** kind 0: a run the SDK starts; 1: a run from the diagnosis screen. */
    public static DiagnosisConfig create(Context context, int kind) {
        DiagnosisConfig config = new DiagnosisConfig();
        ConfigService service = ConfigService.getCurrent();
        // With no service or an empty server URL, uploadUrl, domain, host and token all stay empty
        // strings.
        String server = service == null ? "" : service.getServerUrl();
        if (!TextUtils.isEmpty(server)) {
            // For a server URL S the upload goes to S/file and the host is taken from that URL, so
            // probe lines are keyed by the server's host name.
            config.uploadUrl = server + "/file";
            config.domain = Uri.parse(config.uploadUrl).getHost();
            config.host = config.domain;
            config.token = service.getConfig().sourceId;
        }
        // kind 0 writes maa_diagnosis_0.log and kind 1 writes maa_diagnosis_1.log, so an automatic
        // run and a manual run keep separate logs.
        config.logPath = new File(context.getFilesDir(), "maa_diagnosis_" + kind + ".log").getAbsolutePath();
        config.proxy = ProxyManager.getInstance().getAddress();
        config.appId = context.getPackageName();
        config.netDiagnosis = kind == 0 ? "auto" : "manual";
        return config;
    }
}
