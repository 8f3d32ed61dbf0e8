/*
 * Holds the app's start-up settings and lets Android pass them between components as a Parcelable.
 * Only sourceId, settingsName and settingsKey travel in the parcel, written and read back in that
 * order. A copy made by CREATOR therefore starts with an endpoint whose URL is empty and a null
 * channelConfig until the core fills them in again.
 */
package com.albetor.sdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.albetor.sdk.config2.ChannelConfig;
import com.albetor.sdk.http.AuthEndpoint;

/**
 * What the app starts the SDK with: its source id and where its server setting is kept (a
 * shared-preferences file and key holding the base URL of the config, auth and log server).
 * The setting is read when a request is made, so it may be set after the start.
 */
public final class ProxyConfig implements Parcelable {

    public final String sourceId;
    public final String settingsName;
    public final String settingsKey;
    /** The auth server in use; its URL is empty until the core resolves the setting. */
    public AuthEndpoint authEndpoint = new AuthEndpoint("auth", new String[0]);
    /** Diagnosis targets the server sent; null until then. */
    public ChannelConfig channelConfig;

    public ProxyConfig(String sourceId, String settingsName, String settingsKey) {
        this.sourceId = sourceId;
        this.settingsName = settingsName;
        this.settingsKey = settingsKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match the three readString calls in createFromParcel; swapping two
        // writes would swap those fields in the copy.
        out.writeString(sourceId);
        out.writeString(settingsName);
        out.writeString(settingsKey);
    }

    public static final Creator<ProxyConfig> CREATOR = new Creator<ProxyConfig>() {
        @Override
        public ProxyConfig createFromParcel(Parcel in) {
            return new ProxyConfig(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ProxyConfig[] newArray(int size) {
            return new ProxyConfig[size];
        }
    };
}
