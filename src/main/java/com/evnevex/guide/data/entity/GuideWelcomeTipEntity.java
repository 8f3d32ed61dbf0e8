/*
 * A Gson-parsed welcome tip made of a status, a message and a type, plus the constants 0 and 1.
 */
package com.evnevex.guide.data.entity;

import com.google.gson.Gson;

public class GuideWelcomeTipEntity {
    public static final int GUIDE_WELCOME_TIP_CLOSE = 0;
    public static final int GUIDE_WELCOME_TIP_OPEN = 1;
    /**
     * These are Integer fields, so they stay null, not 0, when keys are missing, and unboxing them
     * can throw.
     */
    public Integer status;//1代表要弹窗，0不要
    public String guideWelcome;//欢迎语
    public Integer guideWelcomeType;//1当日第一次弹出，2整日均不弹出

    public static GuideWelcomeTipEntity newInstance(String str) {
        return new Gson().fromJson(str, GuideWelcomeTipEntity.class);
    }
}
