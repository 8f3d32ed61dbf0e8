/*
 * Carries an HTTP status alongside the error message, so callers can branch on the number or show
 * it as text.
 */
package com.evnevex.guide.utils.okhttp;

/**
 * A failed HTTP exchange: the HTTP status (0 when no response came) and the error text.
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The status as text, e.g. "500".
     */
    public String getErrorCode() {
        return String.valueOf(code);
    }
}
