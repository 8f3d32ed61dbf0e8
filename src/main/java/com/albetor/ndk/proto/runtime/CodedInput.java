package com.albetor.ndk.proto.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the protobuf wire format from a stream, with nested length limits for packed runs.
 */
public final class CodedInput {

    private final InputStream in;
    private int position;
    private int limit = Integer.MAX_VALUE;

    private CodedInput(InputStream in) {
        this.in = in;
    }

    public static CodedInput newInstance(InputStream in) {
        return new CodedInput(in);
    }

    /** Returns 0 at the end of the input or of the current limit. */
    public int readTag() throws IOException {
        if (position >= limit) {
            return 0;
        }
        int first = in.read();
        if (first < 0) {
            return 0;
        }
        position++;
        int tag = readVarintFrom(first);
        if ((tag >>> 3) == 0) {
            throw new IOException("invalid tag " + tag);
        }
        return tag;
    }

    private int readByte() throws IOException {
        if (position >= limit) {
            throw new IOException("read past limit");
        }
        int b = in.read();
        if (b < 0) {
            throw new IOException("truncated message");
        }
        position++;
        return b;
    }

    private int readVarintFrom(int first) throws IOException {
        long result = first & 0x7F;
        int shift = 7;
        int b = first;
        while ((b & 0x80) != 0) {
            if (shift >= 70) {
                throw new IOException("malformed varint");
            }
            b = readByte();
            result |= (long) (b & 0x7F) << shift;
            shift += 7;
        }
        return (int) result;
    }

    public int readRawVarint32() throws IOException {
        return readVarintFrom(readByte());
    }

    public long readRawLittleEndian64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) readByte() << (8 * i);
        }
        return result;
    }

    public boolean readBool() throws IOException {
        return readRawVarint32() != 0;
    }

    public String readString() throws IOException {
        int length = readRawVarint32();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) readByte();
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Confines reads to the next length bytes; returns the outer limit for popLimit. */
    public int pushLimit(int length) throws IOException {
        int newLimit = position + length;
        if (length < 0 || newLimit > limit) {
            throw new IOException("bad length " + length);
        }
        int old = limit;
        limit = newLimit;
        return old;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return limit == Integer.MAX_VALUE ? -1 : limit - position;
    }

    /** Skips the field of the given tag; false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint32();
                return true;
            case 1:
                readRawLittleEndian64();
                return true;
            case 2:
                int length = readRawVarint32();
                for (int i = 0; i < length; i++) {
                    readByte();
                }
                return true;
            case 5:
                for (int i = 0; i < 4; i++) {
                    readByte();
                }
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                return true;
            case 4:
                return false;
            default:
                throw new IOException("invalid wire type in tag " + tag);
        }
    }
}
