/*
 * Numeric codes read from ActionBean.type; ActionTypes restricts int parameters to these values.
 */
package com.garravex.mobile.action;

/**
 * Action对应的类型
 */
public final class ActionType {
    public static final int WEB_PAGE = 1;
    public static final int NATIVE_PAGE = 2;
    public static final int FUNCTION = 3;
}
