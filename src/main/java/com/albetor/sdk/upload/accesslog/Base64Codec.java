package com.albetor.sdk.upload.accesslog;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * Base64 text of bytes, and the MD5 digest with its hex text, for the upload and hash helpers.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The MD5 digest of data, or null where MD5 is unavailable. */
    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower-case hex text of the bytes. */
    public static String encodeToString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
