package com.evnevex.guide.rms.util;

/**
 * 定义资源中的通用信息
 */
public class RmsConstants {

    /**首页发现运营单元标识**/
    public static final String KEY_FX = "fx";

}
