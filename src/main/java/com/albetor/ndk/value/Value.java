/*
 * Holds one arbitrary object in a final field. The constructor is private and is called only by
 * the nine shared constants declared here, so those constants are the only instances: zero
 * numbers, false, empty text, empty bytes and null.
 */
package com.albetor.ndk.value;

public final class Value {

    private final Object value;

    public static final Value INT_ZERO = new Value(new Integer(0));
    public static final Value LONG_ZERO = new Value(new Long(0));
    public static final Value FLOAT_ZERO = new Value(new Float(0.0f));
    public static final Value DOUBLE_ZERO = new Value(new Double(0.0));
    public static final Value FALSE_VALUE = new Value(new Boolean(false));
    public static final Value EMPTY_STRING = new Value(new String(""));
    public static final Value EMPTY_BYTES = new Value(ByteString.EMPTY);
    /**
     * NULL_VALUE and NULL_OBJECT both wrap null but are separate instances, so a reference
     * comparison tells them apart.
     */
    public static final Value NULL_VALUE = new Value(null);
    public static final Value NULL_OBJECT = new Value(null);

    private Value(final Object value) {
        this.value = value;
    }

    private Object getValue() {
        return value;
    }

}
