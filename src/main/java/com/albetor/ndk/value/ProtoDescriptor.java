package com.albetor.ndk.value;

/**
 * The descriptor the option extensions are declared in.
 */
public final class ProtoDescriptor {

    public static final ProtoDescriptor DESCRIPTOR = new ProtoDescriptor("descriptor.proto");

    private final String fileName;

    private ProtoDescriptor(String fileName) {
        this.fileName = fileName;
    }
}
