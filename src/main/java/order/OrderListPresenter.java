/*
 * Pages through a user's orders, picking the request from the order type given at construction.
 * Each page's resultBean is passed to the list view.
 */
package order;

import com.evnevex.guide.data.bean.ListOrder;

import api.request.OrderHistoryRequest;
import api.request.OrderList;
import api.request.BaseRequest;

import mvp.ListView2;

import java.util.ArrayList;

import mvp.ListPresenter;

public class OrderListPresenter extends ListPresenter<ListOrder, ListView2> {

    private int orderType;
    private String userId;

    public OrderListPresenter(int orderType, String userId) {
        this.orderType = orderType;
        this.userId = userId;
    }

    @Override
    public void loadPage(boolean reset, int startIndex) {
        loadingMore = reset;
        int offset = reset ? 0 : startIndex;
        BaseRequest request;
        // Type 1 requests order history; 0 and any other value send the same OrderList with the
        // fixed arguments "1" and "0".
        switch (orderType) {
            case 0:
                request = new OrderList("1", userId, "0");
                break;
            case 1:
                request = new OrderHistoryRequest(userId);
                break;
            default:
                request = new OrderList("1", userId, "0");
                break;
        }
        // Offset and limit are added after the switch, so both request kinds page the same way;
        // reset=false with startIndex 10 sends offset "10".
        request.getParams().put("offset", "" + offset);
        request.getParams().put("limit", "" + pageSize);
        request(false, request);
    }

    @Override
    public void onLoaded(ListOrder order) {
        // A null resultBean is replaced with an empty list before it is shown.
        if (order.getResultBean() == null) {
            order.setResultBean(new ArrayList<>());
        }
        if (!isViewDetached()) {
            getListView().addListData(order.getResultBean(), loadingMore);
        }
    }
}
