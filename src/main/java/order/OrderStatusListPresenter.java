/*
 * Pages through the stored user's orders, filtered by the status string given at construction.
 */
package order;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.ListOrder;

import app.config.UserPrefs;

import api.request.OrderList;

import mvp.ListView2;

import java.util.ArrayList;

import mvp.ListPresenter;

public class OrderStatusListPresenter extends ListPresenter<ListOrder, ListView2> {

    private String orderStatus;


    public OrderStatusListPresenter(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        int offset = reset ? 0 : startIndex;
        // The third OrderList argument is null here, and the user id is read from UserPrefs on
        // every load, falling back to an empty string.
        OrderList orderList = new OrderList(orderStatus,UserPrefs.getInstance(YDJApplication.instance).getString("userid",""),null);
        orderList.getParams().put("offset", "" + offset);
        orderList.getParams().put("limit", "" + pageSize);
        request(false, orderList);
    }

    @Override
    public void onLoaded(ListOrder order) {
        // A null resultBean becomes an empty list before addListData.
        if (order.getResultBean() == null) {
            order.setResultBean(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(order.getResultBean(), loadingMore);
        }
    }
}
