package com.garravex.mobile.action;

/**
 * 本地简单常量定义
 */
public final class R {

    public static final class string {
        private string(){}
        public final static int app_name = 2131820615;
    }

    private R(){}
}
