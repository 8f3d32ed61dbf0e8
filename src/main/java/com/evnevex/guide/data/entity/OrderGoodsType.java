/*
 * Plain constants with no fields; each kind is told apart only by its name and declaration order.
 */
package com.evnevex.guide.data.entity;

/**
 * The kind of product an order was booked as (codes 1 to 7: pickup, send, daily, rent, line,
 * small-car daily, large-car daily).
 */
public enum OrderGoodsType {
    PICKUP,
    SEND,
    DAILY,
    RENT,
    LINENT,
    DAILYSMALL,
    DAILYLARGE
}
