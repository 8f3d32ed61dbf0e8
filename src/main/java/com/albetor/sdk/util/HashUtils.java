/*
 * Turns strings and byte arrays into text fingerprints: Base64 of a string's UTF-8 bytes,
 * lowercase hex MD5 digests and hex CRC32 checksums. md5Hex passes the digest from the private md5
 * helper to toHex, and returns null instead of throwing when the input is null or MD5 is
 * unavailable.
 */
package com.albetor.sdk.util;

import com.albetor.sdk.upload.accesslog.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public final class HashUtils {

    private HashUtils() {}

    /**
     * Null input gives null output; the catch only satisfies getBytes(String), since every Java
     * platform must support UTF-8.
     */
    public static String encodeString(String text) {
        if (text == null) {
            return text;
        }
        try {
            return Base64Codec.encode(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String md5Hex(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] digest = md5(data);
        if (digest == null) {
            return null;
        }
        return toHex(digest);
    }

    private static byte[] md5(byte[] data) {
        byte[] digest = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(data);
            digest = digester.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return digest;
    }

    public static String toHex(byte[] raw) {
        final char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        // Each byte becomes two characters, so the length is doubled by the shift; for example
        // 0xA5 gives high nibble 10 ('a') and low nibble 5 ('5'), producing "a5". The mask after
        // >>> drops the sign bits that a negative byte gains when it is widened to int.
        char[] stream = new char[raw.length << 1];
        int index = 0;
        for (byte item : raw) {
            stream[index++] = hex[(item >>> 4) & 0x0f];
            stream[index++] = hex[item & 0x0f];
        }
        return new String(stream);
    }

    public static String crc32Hex(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        // Long.toHexString drops leading zeros, so the result has 1 to 8 characters; a checksum of
        // 0x0000ABCD gives "abcd".
        return Long.toHexString(crc32.getValue());
    }

}
