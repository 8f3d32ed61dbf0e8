/*
 * Each state carries its server code; the codes run 1 to 10 in declaration order, so getCode()
 * equals ordinal() + 1 for every constant.
 */
package com.evnevex.guide.data.entity;

/**
 * The states of an order, by the server's status code 1 to 10.
 */
public enum OrderState {
    INITSTATE(1),
    AGREE(2),
    GET(3),
    ARRIVED(4),
    PICKED_UP(5),
    STROKE_END(6),
    NOT_EVALUATED(7),
    COMPLETE(8),
    CANCELLED(9),
    COMPLAINT(10);

    private final int code;

    OrderState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
