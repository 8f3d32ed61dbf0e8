/*
 * Loads one order by GET using its order number and parses the response data into a new Order.
 */
package api.request;

import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class OrderDetailRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return parseOrder(data);
    }


    public OrderDetailRequest(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * parseResponse delegates here; a caller holding a RequestResult can call this directly to get
     * a typed Order, and JSONException is passed up.
     */
    public Order parseOrder(RequestResult data) throws JSONException {
        Order order = new Order();
        return order.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.5/g/order/detail";
    }

    @Override
    public String getCode() {
        return "30042";
    }
}
