/*
 * Encodes bytes as Base64 on a single line: NO_WRAP leaves out the line breaks the default flags
 * would insert.
 */
package com.albetor.sdk.upload.accesslog;

import android.util.Base64;

/**
 * Base64 text of bytes, for the upload and hash helpers.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
