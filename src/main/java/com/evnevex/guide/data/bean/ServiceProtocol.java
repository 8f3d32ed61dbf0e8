package com.evnevex.guide.data.bean;

/**
 * A service agreement of an order (no caller reads its fields yet).
 */
public class ServiceProtocol {
}
