package com.albetor.ndk.value;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An extension field of an options message: its target type, number and default, registered by
 * target type and number.
 */
public final class ProtoExtension {

    private static final Map<String, ProtoExtension> registry = new ConcurrentHashMap<>();

    public final String containingType;
    public final ProtoDescriptor descriptor;
    public final int number;
    public final boolean repeated;
    public final Object defaultValue;

    private ProtoExtension(String containingType, ProtoDescriptor descriptor, int number,
            boolean repeated, Object defaultValue) {
        this.containingType = containingType;
        this.descriptor = descriptor;
        this.number = number;
        this.repeated = repeated;
        this.defaultValue = defaultValue;
    }

    public static ProtoExtension create(String containingType, ProtoDescriptor descriptor,
            int number, boolean repeated, Object defaultValue) {
        return new ProtoExtension(containingType, descriptor, number, repeated, defaultValue);
    }

    public static void register(ProtoExtension extension) {
        registry.put(extension.containingType + "#" + extension.number, extension);
    }
}
