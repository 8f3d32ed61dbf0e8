/*
 * Declares the same three outcome methods as ResponseCallback, typed by the response payload T.
 */
package com.evnevex.guide.utils.net;

import com.evnevex.guide.data.entity.RequestResult;

import api.request.BaseRequest;

public interface ResultListener<T> {
    void onResponse(T response);

    void onFailure(BaseRequest request, RequestResult error);

    void onNetworkError(APIException e);
}
