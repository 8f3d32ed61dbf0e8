/*
 * Pages through withdrawal list entries, sending offset and limit and passing each page's
 * resultBean to the list view.
 */
package guide;

import com.evnevex.guide.data.entity.MyWalletSubmitList;

import api.request.WithdrawList;

import guide.callback.EmptyCallback;

import mvp.ListPresenter;

public class WalletListPresenter extends ListPresenter<MyWalletSubmitList, EmptyCallback> {

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        // Reset starts from offset 0; otherwise startIndex is used, so reset=false with startIndex
        // 30 sends offset "30".
        int offset = reset ? 0 : startIndex;
        WithdrawList withdrawList = new WithdrawList();
        withdrawList.getParams().put("offset", "" + offset);
        withdrawList.getParams().put("limit", "" + pageSize);
        request(false, withdrawList);
    }

    @Override
    public void onLoaded(MyWalletSubmitList data) {
        if (!isViewDetached()) {
            getListView().addListData(data.resultBean, loadingMore);
        }
    }
}
