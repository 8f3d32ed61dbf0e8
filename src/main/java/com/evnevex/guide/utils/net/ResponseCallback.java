/*
 * Receives an ApiRequest outcome: parsed data on status 200, the server result otherwise, or an
 * APIException.
 */
package com.evnevex.guide.utils.net;

import com.evnevex.guide.data.entity.RequestResult;

import api.request.BaseRequest;

public interface ResponseCallback<T> {
    void onResponse(T response);

    void onFailure(BaseRequest request, RequestResult error);

    void onNetworkError(APIException e);
}
