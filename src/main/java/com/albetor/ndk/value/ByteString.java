package com.albetor.ndk.value;

/**
 * An immutable run of bytes, the value type of a bytes field.
 */
public final class ByteString {

    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
