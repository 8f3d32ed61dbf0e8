/*
 * Pages through a privilege history log and passes each page's log entries to the list view.
 */
package guide;

import com.evnevex.guide.data.bean.PrivilegeHistoryBean;

import api.request.PrivilegeHistoryRequest;

import guide.callback.BaseCallback;

import mvp.ListPresenter;

public class PrivilegeHistoryPresenter extends ListPresenter<PrivilegeHistoryBean, BaseCallback> {

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        int offset = reset ? 0 : startIndex;
        PrivilegeHistoryRequest request = new PrivilegeHistoryRequest();
        // On every load the page size is set to 30 before pageSize is read for the limit, so a
        // size set from outside does not carry into the request.
        setPageSize(30);
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    @Override
    public void onLoaded(PrivilegeHistoryBean data) {
        if (!isViewDetached()) {
            getListView().addListData(data.getLogData(), loadingMore);
        }
    }
}
