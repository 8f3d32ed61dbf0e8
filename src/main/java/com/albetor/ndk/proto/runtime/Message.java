package com.albetor.ndk.proto.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of the generated messages: the wire-format write, size and merge calls they implement,
 * and the shared default instance (built without a type name) that refuses changes.
 */
public abstract class Message {

    private final String typeName;

    protected Message(String typeName) {
        this.typeName = typeName;
    }

    /** The marker constructor of a default instance. */
    protected Message() {
        this.typeName = null;
    }

    protected final void checkMutable() {
        if (typeName == null) {
            throw new UnsupportedOperationException("default instance is immutable");
        }
    }

    public abstract boolean isInitialized();

    public abstract void writeTo(CodedOutput output) throws IOException;

    public abstract int getSerializedSize();

    public abstract Message newInstance();

    public abstract void mergeFrom(CodedInput input) throws IOException;

    public final byte[] toByteArray() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(getSerializedSize());
            CodedOutput output = CodedOutput.newInstance(out);
            writeTo(output);
            output.flush();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
