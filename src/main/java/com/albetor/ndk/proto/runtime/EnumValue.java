package com.albetor.ndk.proto.runtime;

/**
 * Base of the generated enum types: one instance per value, with its wire number and name.
 */
public abstract class EnumValue {

    private final int number;
    private final String name;

    protected EnumValue(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public final int getNumber() {
        return number;
    }

    public abstract EnumValue findValueByNumber(int number);

    @Override
    public String toString() {
        return name;
    }
}
