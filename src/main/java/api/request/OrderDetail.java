/*
 * Fetches one order's full details by order number with GET; parseResponse forwards to parseOrder,
 * which turns the response data into an Order.
 */
package api.request;

import com.evnevex.guide.data.entity.Order;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class OrderDetail extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parseOrder(baseResult);
    }

    public OrderDetail(String orderNo) {
        params.put("orderNo", orderNo);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public Order parseOrder(RequestResult baseResult) throws JSONException {

        // A fresh Order is created for each response and the value its parse returns is passed
        // back; JSON errors propagate to the caller.
        return new Order().parse(baseResult.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.5/g/neworder/detail";
    }

    @Override
    public String getCode() {
        return "30041";
    }
}
