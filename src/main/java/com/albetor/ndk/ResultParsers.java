package com.albetor.ndk;

import android.content.Context;

import com.albetor.sdk.proxy.Version;
import com.albetor.sdk.service.ConfigService;
import com.albetor.sdk.util.DeviceInfo;

/**
 * Loads the native proxy library, and builds the Setting message the native server starts with.
 */
public final class ResultParsers {

    private final ConfigService service;

    public ResultParsers(ConfigService service) {
        this.service = service;
    }

    /** Throws UnsatisfiedLinkError when the app ships no such library. */
    public static void loadLibrary(Context context, String name) {
        System.loadLibrary(name);
    }

    /** The serialized settings, or null while the device is unknown. */
    public byte[] buildSettings() {
        DeviceInfo device = service.getDeviceInfo();
        if (device == null) {
            return null;
        }
        SettingProto.Setting setting = new SettingProto.Setting();
        setting.setHostName(service.getServerConfig().host);
        setting.setDeviceId(device.getDeviceId());
        setting.setChannelId(service.getSettings().getChannel());
        setting.setSdkVersion(Version.sdkVersion());
        setting.setReachability(SettingProto.NetworkReachability.ReachableViaWiFi);
        setting.setClientId(service.getConfig().sourceId);
        setting.setClientSecret("");
        setting.setToken("");
        setting.setNonce(String.valueOf(System.currentTimeMillis()));
        return setting.toByteArray();
    }
}
