/*
 * Base callback that passes server-side failures and network errors to ApiErrorHandler, leaving
 * subclasses to implement only onResponse with the parsed data.
 */
package com.evnevex.guide.utils.net;

import android.content.Context;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ApiErrorHandler;

import api.request.BaseRequest;

public abstract class ErrorHandlingCallback implements ResponseCallback {
    private final Context context;

    public ErrorHandlingCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(BaseRequest request, RequestResult error) {
        // Passes the server's message and JSON status, not the HTTP code.
        ApiErrorHandler.handleError(context, request, error.getMessage(), error.getStatus());
    }

    @Override
    public void onNetworkError(APIException e) {
        ApiErrorHandler.showNetworkError(context, e);
    }

}
