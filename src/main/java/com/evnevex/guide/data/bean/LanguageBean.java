/*
 * Holds two strings with no setters. The code is text, so comparing codes is string equality, not
 * a numeric comparison.
 */
package com.evnevex.guide.data.bean;

/**
 * One language a guide can serve in: its Chinese name and its language code (e.g. "2052").
 */
public class LanguageBean {

    private String cnName;
    private String langCode;

    public String getCnName() {
        return cnName;
    }

    public String getLangCode() {
        return langCode;
    }
}
