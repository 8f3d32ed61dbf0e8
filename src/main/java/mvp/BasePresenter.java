/*
 * Sends a request through ApiRequest and routes each of its three outcomes to an overridable hook.
 * The only state is the view reference: attachView or setView fills it, detachView clears it, and
 * every call on the view first checks isViewDetached. If the caller asks for it, loading is shown
 * before the request is sent and hidden before any hook runs.
 */
package mvp;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ResponseCallback;

import api.request.BaseRequest;

/**
 * Sends requests for a view and hands the outcome back: a parsed reply to onSuccess, a non-200
 * reply to onLogicError, a transport error to onNetworkError2. The view is optional: results that
 * arrive after detachView are still delivered to these methods, which check isViewDetached.
 *
 * @param <T> the type the requests' parseResponse returns
 * @param <V> the view
 */
public abstract class BasePresenter<T, V extends LoadingView> {

    /**
     * Held until detachView, so a presenter that is never detached keeps its view reachable.
     */
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void setView(V view) {
        attachView(view);
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewDetached() {
        return view == null;
    }

    public V getView() {
        return view;
    }

    /**
     * Runs the request without the request's own dialog; with showLoading the view's loading
     * state is shown until the reply (of any kind) arrives.
     */
    public void request(final boolean showLoading, final BaseRequest request) {
        // Loading is shown only to a view that is attached when the request starts.
        if (showLoading && !isViewDetached()) {
            getView().showLoading();
        }
        // One callback serves all three outcomes, and each first ends the loading state and then
        // calls the matching hook.
        ApiRequest apiRequest = new ApiRequest(YDJApplication.instance, request, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                endLoading(showLoading);
                // The cast is unchecked because T is erased, so a reply of another type fails only
                // where an override uses it as T.
                onSuccess(request, (T) response);
            }

            @Override
            public void onFailure(BaseRequest failed, RequestResult error) {
                endLoading(showLoading);
                onLogicError(failed, error);
            }

            @Override
            public void onNetworkError(APIException e) {
                endLoading(showLoading);
                onNetworkError2(e);
            }
        });
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    private void endLoading(boolean showLoading) {
        if (showLoading && !isViewDetached()) {
            getView().hideLoading();
        }
    }

    /**
     * Does nothing here; subclasses override it to take the parsed reply.
     */
    public void onSuccess(BaseRequest request, T data) {
    }

    public void onNetworkError2(APIException e) {
        if (!isViewDetached()) {
            getView().showNetErrorToastMsg(e);
        }
    }

    public void onLogicError(api.request.ApiRequest request, RequestResult result) {
        if (!isViewDetached()) {
            getView().showLogicExecption(request, result);
        }
    }
}
