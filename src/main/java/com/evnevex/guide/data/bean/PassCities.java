package com.evnevex.guide.data.bean;

/**
 * A city an order passes through (no caller reads its fields yet).
 */
public class PassCities {
}
