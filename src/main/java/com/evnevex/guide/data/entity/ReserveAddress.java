package com.evnevex.guide.data.entity;

/**
 * An address a car can be reviewed at (no caller reads its fields yet).
 */
public class ReserveAddress {
}
