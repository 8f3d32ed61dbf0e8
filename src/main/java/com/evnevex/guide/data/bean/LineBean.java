/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.evnevex.guide.data.bean;

public class LineBean {
}
