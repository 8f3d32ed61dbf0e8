/*
 * Read-only: area code and number are kept as separate strings, neither checked here.
 */
package com.evnevex.guide.data.entity;

/**
 * A phone number with its area code.
 */
public class UserMobile {

    private String userAreaCode;
    private String userMobile;

    public String getUserAreaCode() {
        return userAreaCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

}
