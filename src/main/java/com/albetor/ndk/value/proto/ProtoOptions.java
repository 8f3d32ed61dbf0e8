/*
 * Builds three extension descriptors through ProtoExtension.create and registers each with
 * ProtoExtension.register when the class is first initialized. Two are tied to the MessageOptions
 * type name and one to EnumOptions. All three use ProtoDescriptor.DESCRIPTOR, a distinct field
 * number and a boxed Boolean as the last argument. No instances exist; all the state is static.
 */
package com.albetor.ndk.value.proto;

import com.albetor.ndk.value.ProtoDescriptor;
import com.albetor.ndk.value.ProtoExtension;

public final class ProtoOptions {
    /**
     * Private so the class is never instantiated; everything it does happens in static
     * initialization.
     */
    private ProtoOptions() {
    }

    private static void ensureLoaded() {
    }

    private static ProtoExtension MESSAGE_OPTIONS_50001 = ProtoExtension.create(
            "com.albetor.ndk.google.protobuf.DescriptorProtos.MessageOptions",
            ProtoDescriptor.DESCRIPTOR,
            50001,
            false,
            new Boolean(false));
    /**
     * Same as the field above except for its number and a true Boolean as the last argument.
     */
    private static ProtoExtension MESSAGE_OPTIONS_50002 = ProtoExtension.create(
            "com.albetor.ndk.google.protobuf.DescriptorProtos.MessageOptions",
            ProtoDescriptor.DESCRIPTOR,
            50002,
            false,
            new Boolean(true));
    private static ProtoExtension ENUM_OPTIONS_50003 = ProtoExtension.create(
            "com.albetor.ndk.google.protobuf.DescriptorProtos.EnumOptions",
            ProtoDescriptor.DESCRIPTOR,
            50003,
            false,
            new Boolean(false));

    static {
        // Static field initializers run in textual order before this block, so all three
        // extensions already exist when they are registered; this runs once per class load.
        ProtoExtension.register(MESSAGE_OPTIONS_50001);
        ProtoExtension.register(MESSAGE_OPTIONS_50002);
        ProtoExtension.register(ENUM_OPTIONS_50003);
    }

}
