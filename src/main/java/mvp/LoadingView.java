/*
 * Lists the calls a presenter makes on its view: loading on and off around a request, and one call
 * for each kind of failure.
 */
package mvp;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;

import api.request.ApiRequest;

/**
 * A view a presenter drives while a request runs: a loading state, and the two kinds of failure
 * (network error, or a non-200 reply of the server).
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    /**
     * The exception may be null when the error body could not be read.
     */
    void showNetErrorToastMsg(APIException e);

    void showLogicExecption(ApiRequest request, RequestResult result);
}
