/*
 * Each constant pairs a string code with a Chinese display name. Codes are text, not ints, and run
 * 1 to 6 except COMPOSE, which uses 888 outside that run.
 */
package com.evnevex.guide.data.entity;

/**
 * Order types with their codes and display names (OrderTypeInit also knows TRAFFIC).
 */
public enum OrderType {
    PICKUP("1", "接机"),
    SEND("2", "送机"),
    DAILY("3", "包车游"),
    RENT("4", "单次接送"),
    LINENT("5", "线路包车游"),
    DAILYFREE("6", "推荐路线"),
    COMPOSE("888", "组合单");

    private final String code;
    private final String name;

    OrderType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
