// Stand-in for Getui's com.igexin.sdk.message.GTTransmitMessage (the Getui SDK is not served).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {

    private byte[] payload;

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
