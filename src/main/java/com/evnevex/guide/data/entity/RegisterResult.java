/*
 * Two public text fields, read and written directly, with no accessors.
 */
package com.evnevex.guide.data.entity;

/**
 * One reason a sign-up review turned the guide down (RegisterCheckStatus.reasonList).
 */
public class RegisterResult {
    public String title;
    public String content;
}
