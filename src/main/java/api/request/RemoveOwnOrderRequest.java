/*
 * Sends an order number to the trade service's own-order remove endpoint and returns the raw
 * response data. getRequestType is not overridden, so the request uses BaseRequest's default type.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class RemoveOwnOrderRequest extends BaseRequest {

    public RemoveOwnOrderRequest(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/order/own/remove";
    }

    @Override
    public String getCode() {
        return "30188";
    }
}
