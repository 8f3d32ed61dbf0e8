package com.evnevex.guide.data.bean;

/**
 * The message shown with the bookable dates (no caller reads its fields yet).
 */
public class ReserveMsg {
}
