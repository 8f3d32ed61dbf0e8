/*
 * Pairs the lower-level HttpException with the request's own code; its message and cause both come
 * from that exception.
 */
package com.evnevex.guide.utils.net;

import com.evnevex.guide.utils.okhttp.HttpException;

/**
 * An HTTP failure of one API request, with the request's code (e.g. "30119") as error code.
 */
public class APIException extends Exception {

    private final HttpException exception;
    private final String errorCode;

    public APIException(HttpException exception, String errorCode) {
        // A null exception gives a null message and cause instead of failing.
        super(exception != null ? exception.getMessage() : null, exception);
        this.exception = exception;
        this.errorCode = errorCode;
    }

    public HttpException getException() {
        return exception;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
