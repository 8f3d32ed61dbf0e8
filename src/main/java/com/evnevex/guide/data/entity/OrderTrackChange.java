/*
 * Read-only change record with getters only; both the old and the new value are kept as text,
 * whatever the field's type.
 */
package com.evnevex.guide.data.entity;

/**
 * One changed field of an order: its name, the old (source) and new (dest) value.
 */
public class OrderTrackChange {

    private String name;
    private String source;
    private String dest;

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getDest() {
        return dest;
    }

}
