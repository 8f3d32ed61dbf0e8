/*
 * Turns the generic presenter hooks into paged list results. A subclass sends its page request in
 * loadPage. A non-null parsed reply goes to onLoaded. A null reply, a network error or a non-200
 * reply all end in postError on the list view, after the base presenter has shown its own error
 * message.
 */
package mvp;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;

import api.request.BaseRequest;

/**
 * Presenter of a paged list. Subclasses build the page request in loadPage (offset from
 * startIndex, limit pageSize) and hand the parsed page to the view in onLoaded. A failed load
 * ends with postError on the view.
 *
 * @param <T> the parsed type of one page reply
 * @param <V> the list view
 */
public abstract class ListPresenter<T, V extends ListView2> extends BasePresenter<Object, V> {

    /**
     * Whether the list offers load-more; read by the list screens when they set up the adapter.
     */
    public boolean firstLoad = true;

    /**
     * The row limit a subclass puts in each page request; with 20, a startIndex of 40 asks for
     * rows 40 to 59.
     */
    public int pageSize = 20;

    /**
     * The reset flag of the page being loaded; passed on to addListData as its refresh argument.
     */
    protected boolean loadingMore;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public V getListView() {
        return getView();
    }

    /**
     * @param reset      true to load the first page again (replacing the list)
     * @param startIndex the number of rows already shown, the offset of the next page
     */
    public abstract void loadPage(boolean reset, int startIndex);

    /**
     * Passes straight through to loadPage, under the name the list screens call.
     */
    public void loadData(boolean refresh, int startIndex) {
        loadPage(refresh, startIndex);
    }

    public abstract void onLoaded(T data);

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        super.onSuccess(request, data);
        // A null reply counts as a failed load, so the list still leaves its loading state through
        // postError.
        if (data != null) {
            onLoaded((T) data);
        } else if (!isViewDetached()) {
            getListView().postError();
        }
    }

    @Override
    public void onNetworkError2(APIException e) {
        // The call to super comes first, so the error message is shown before the list is told the
        // load failed.
        super.onNetworkError2(e);
        if (!isViewDetached()) {
            getListView().postError();
        }
    }

    @Override
    public void onLogicError(api.request.ApiRequest request, RequestResult result) {
        super.onLogicError(request, result);
        if (!isViewDetached()) {
            getListView().postError();
        }
    }
}
