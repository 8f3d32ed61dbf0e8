/*
 * Searches places by city and keyword using token-based paging. Each response carries the token
 * for the following page, and the next loadPage sends it. setKeyword and setCity only store
 * values, so they must be called before loadPage to affect the request. When a response arrives
 * without a token, the view's onCancel is called.
 */
package guide;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.SearchAddrSBean;

import api.request.PlaceSearchRequest;
import api.request.BaseRequest;

import guide.callback.CancelCallback;

import mvp.ListPresenter;

import java.util.ArrayList;

public class SearchAddressPresenter extends ListPresenter<SearchAddrSBean, CancelCallback> {

    private String keyword;

    private String city;

    private String pageToken;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        // A reset clears the token so the search starts again from the first page; startIndex is
        // never used.
        if (reset) pageToken = "";
        BaseRequest request = new PlaceSearchRequest(city, keyword);
        // The token is sent only when one is held, so the first page goes out without it.
        if (!TextUtils.isEmpty(pageToken))
            request.getParams().put("pageToken", pageToken);
        request(false, request);
    }

    @Override
    public void onLoaded(SearchAddrSBean data) {
        // Null places become an empty list before they are handed to the view.
        if (data.getPlaces() == null) {
            data.setPlaces(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(data.getPlaces(), loadingMore);
        }

        // no token for a next page: nothing more to load
        pageToken = data.getPageToken();
        if (TextUtils.isEmpty(pageToken) &&!isViewDetached())
            getListView().onCancel();
    }
}
