/*
 * An immutable proxy host and port that Android parcels carry between processes, turned into
 * java.net.Proxy objects on demand. writeToParcel and CREATOR must keep the same field order,
 * string then int, or a parcelled address would come back wrong.
 */
package com.albetor.sdk.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Where the local proxy listens: a host and port, handed across the service binder.
 */
public final class Address implements Parcelable {

    private final String host;
    private final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public Proxy getHttpProxy() {
        // Building an InetSocketAddress from a host name resolves it right away, which may block
        // on a DNS lookup.
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
    }

    public Proxy getUnresolvedHttpProxy() {
        // The unresolved form leaves the host name for the client to resolve when it connects.
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(host);
        out.writeInt(port);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in.readString(), in.readInt());
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
