/*
 * Loads wallet detail rows for one of two wallet types, chosen at construction. Along with each
 * page it reports the usable and in-transit amounts to the view.
 */
package guide;

import com.evnevex.guide.data.bean.MyWalletSubmitBean;

import api.request.CashDisableListRequest;
import api.request.WithdrawHistory;

import guide.callback.MoneyDetailCallback;

import mvp.ListPresenter;

public class WalletDetailPresenter extends ListPresenter<MyWalletSubmitBean, MoneyDetailCallback> {

    private int walletType;

    public WalletDetailPresenter(int type) {
        walletType = type;
    }

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        int offset = reset ? 0 : startIndex;
        // Type 1 requests withdraw history with offset and limit; any other type sends a
        // CashDisableListRequest with no paging parameters.
        if(walletType==1){
            WithdrawHistory withdraw = new WithdrawHistory();
            withdraw.getParams().put("offset", "" + offset);
            withdraw.getParams().put("limit", "" + pageSize);
            request(false, withdraw);
        }else {
            CashDisableListRequest cashDisableList = new CashDisableListRequest();
            request(false, cashDisableList);
        }
    }

    @Override
    public void onLoaded(MyWalletSubmitBean data) {
        // Both the rows and the amounts reach the view only while it is attached.
        if (!isViewDetached()) {
            getListView().addListData(data.resultBean, loadingMore);
            getListView().detailMoney(data.useableAmount, data.onTheWayAmount);
        }
    }
}
