/*
 * Converts strings to and from Base64 text with XXTEA and a caller-supplied key. encrypt packs the
 * UTF-8 bytes into little-endian 32-bit words plus a trailing byte-count word, runs the cipher
 * rounds in place and Base64-encodes the result. decrypt reverses each step and uses that count to
 * drop the padding. Any exception in the public methods becomes a null return.
 */
package com.albetor.sdk.util;

import android.util.Base64;

public final class DeinstrumentTransformer {

    private static final String key = Logger2.getTag();

    private static final String charset = "utf-8";

    public static String encrypt(String plainText, String secretKey){
        if (plainText == null || secretKey == null) {
            return null;
        }
        try {
            byte[] str = plainText.getBytes(charset);      //待加密内容
            byte[] pwd = secretKey.getBytes(charset);      //加密密钥
            // Empty input skips the cipher and is Base64-encoded as it is.
            byte[] result = str.length == 0 ? str : encryptBytes(str, pwd);    //加密
            // NO_WRAP keeps the output on one line, which matches the flag decrypt decodes with.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Throwable e){
        }
        return null;
    }

    /**
     * Returns null for null arguments, for invalid Base64, or when the stored length is larger
     * than the decrypted words allow, because new String on the resulting null array throws and is
     * caught.
     */
    public static String decrypt(String ciphertext, String secretKey){
        if (ciphertext == null || secretKey == null) {
            return null;
        }
        try {
            byte[] str = Base64.decode(ciphertext, Base64.NO_WRAP);      //待解密内容
            byte[] pwd = secretKey.getBytes(charset);   //解密密钥
            byte[] result = str.length == 0 ? str : decryptBytes(str, pwd);    //解密
            return new String(result, charset);
        } catch (Throwable e){
        }
        return null;
    }

    // XXTEA encryption; the plain length is stored in the last word before encrypting.
    private static byte[] encryptBytes(byte[]data, byte[]key){
        if (data.length == 0) {
            return data;
        }
        // The length word is appended here, so 5 bytes become 2 data words plus 1 length word.
        int[] v = toIntArray(data, true);
        int[] k = toIntArray(key, false);
        int n = v.length - 1;
        if (n <= 0) {
            return toByteArray(v, false);
        }
        // Keys shorter than 16 bytes are zero-padded to four words. Key indexes are masked to
        // 0..3, so bytes past 16 are never used.
        if (k.length < 4) {
            int[] key_ = new int[4];
            System.arraycopy(k, 0, key_, 0, k.length);
            k = key_;
        }
        int z = v[n];
        int y;
        int delta = 0x9E3779B9;
        int sum;
        int e;
        // Longer data gets fewer rounds: 3 words (n = 2) get 6 + 52 / 3 = 23 rounds, and 53 or
        // more words get the minimum of 6.
        int q = 6 + 52 / (n + 1);
        int p;

        sum = 0;
        while (q-- > 0) {
            sum += delta;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                // Each word mixes with z, its already updated left neighbour, and y, its still old
                // right neighbour, so decryption must undo this left-to-right order in reverse.
                v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
                z = v[p];
            }
            p = n;
            y = v[0];
            v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[(p) & 3 ^ e] ^ z);
            z = v[p];
        }

        return toByteArray(v, false);
    }

    // XXTEA decryption; the plain length is read back from the last word.
    private static byte[] decryptBytes(byte[]data, byte[]key){
        if (data.length == 0) {
            return data;
        }
        // No length word is added on unpacking, because the plain length sits inside the last
        // decrypted word.
        int[] v = toIntArray(data, false);
        int[] k = toIntArray(key, false);
        int n = v.length - 1;
        if (n <= 0) {
            return toByteArray(v, true);
        }
        if (k.length < 4) {
            int[] key_ = new int[4];
            System.arraycopy(k, 0, key_, 0, k.length);
            k = key_;
        }
        int y = v[0];
        int z;
        int delta = 0x9E3779B9;
        int sum;
        int e;
        int q = 6 + 52 / (n + 1);
        int p;

        // Start from the sum left after the final encryption round. Since delta is odd,
        // subtracting it reaches zero after exactly q rounds despite int overflow.
        sum = q * delta;
        while (sum != 0) {
            e = (sum >>> 2) & 3;
            // Words are restored from last to first, so each one sees the same neighbour values
            // encryption used.
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[ p & 3 ^ e] ^ z);
            }
            p = 0;
            z = v[n];
            y = v[0] -= (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[ p & 3 ^ e] ^ z);
            sum -= delta;
        }

        return toByteArray(v, true);
    }

    /**
     * Runs the same rounds as encryptBytes on an already packed array, in place. Arrays with fewer
     * than two words come back unchanged.
     */
    private static int[] encryptBlocks(int[] v, int[] k) {
        int n = v.length - 1;

        if (n <= 0) {
            return v;
        }
        if (k.length < 4) {
            int[] key_ = new int[4];
            System.arraycopy(k, 0, key_, 0, k.length);
            k = key_;
        }
        int z = v[n];
        int y;
        int delta = 0x9E3779B9;
        int sum;
        int e;
        int q = 6 + 52 / (n + 1);
        int p;

        sum = 0;
        while (q-- > 0) {
            sum += delta;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
                z = v[p];
            }
            p = n;
            y = v[0];
            v[p] += (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[(p) & 3 ^ e] ^ z);
            z = v[p];
        }

        return v;
    }

    private static int[] decryptBlocks(int[] v, int[] k) {
        int n = v.length - 1;

        if (n <= 0) {
            return v;
        }
        if (k.length < 4) {
            int[] key_ = new int[4];
            System.arraycopy(k, 0, key_, 0, k.length);
            k = key_;
        }
        int y = v[0];
        int z;
        int delta = 0x9E3779B9;
        int sum;
        int e;
        int q = 6 + 52 / (n + 1);
        int p;

        sum = q * delta;
        while (sum != 0) {
            e = (sum >>> 2) & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[ p & 3 ^ e] ^ z);
            }
            p = 0;
            z = v[n];
            y = v[0] -= (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[ p & 3 ^ e] ^ z);
            sum -= delta;
        }

        return v;
    }

    /**
     * Rounds the word count up: 5 bytes give 2 words, with byte 4 landing in the low 8 bits of
     * word 1.
     */
    private static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (((data.length & 3) == 0) ? (data.length>>>2) : ((data.length>>>2)+1));
        int[] result;

        if (includeLength) {
            result = new int[n+1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }
        n = data.length;
        for (int i=0; i<n; i++) {
            // The 0xff mask stops sign extension of negative bytes from filling the upper bits of
            // the word.
            result[i>>>2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    /**
     * With includeLength the last word is the byte count, and null is returned if it exceeds four
     * bytes per word of the whole array.
     */
    private static byte[] toByteArray(int[] data, boolean includeLength) {
        int n = data.length << 2;

        if (includeLength) {
            int m = data[data.length - 1];
            if (m > n) {
                return null;
            } else {
                n = m;
            }
        }

        // Without includeLength every word yields four bytes, so ciphertext length is always a
        // multiple of four.
        byte[] result = new byte[n];

        for (int i = 0; i < n; i++) {
            result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 0xFF);
        }

        return result;
    }

    private DeinstrumentTransformer(){}
}
