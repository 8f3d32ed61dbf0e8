/*
 * Pages through orders for the stored user id. checkSignStatus reads the stored sign status and
 * either sets up a status view or shows the order menu. In the menu case it also asks the view to
 * request the order list.
 */
package order;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.ListOrder;

import app.config.UserPrefs;

import api.request.PurposeOrderList;

import callback2.OrderMenuView;

import mvp.ListPresenter;

import java.util.ArrayList;

public class OrderMenuListPresenter extends ListPresenter<ListOrder, OrderMenuView> {

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        int offset = reset ? 0 : startIndex;
        // The user id is read from UserPrefs on every load, and an empty string is used when none
        // is stored.
        PurposeOrderList request = new PurposeOrderList("1", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    @Override
    public void onLoaded(ListOrder order) {
        // A null resultBean becomes an empty list.
        if (order.getResultBean() == null) {
            order.setResultBean(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(order.getResultBean(), loadingMore);
        }
    }

    public void checkSignStatus(){
        String signStatus = UserPrefs.getInstance(YDJApplication.instance).getString("signStatus","");
        // sign statuses "2" and "5" replace the order menu with a status view
        if ("2".equals(signStatus) || "5".equals(signStatus)){
            if (!isViewDetached()) {
                getListView().showStatusView();
            }
            // Status "2" selects the training view and "5" selects the interview view, and the
            // menu is hidden in both cases.
            if ("2".equals(signStatus)){
                getListView().setTrainView();
            }else {
                getListView().setInterViewView();
            }
            getListView().hideMenuView();
        }else {
            // Any other status, including the empty string returned when none is stored, shows the
            // menu and triggers an order list request.
            getListView().showMenuView();
            getListView().requestOrderList();
        }
    }
}
