/*
 * Requests the contract for one order number using the inherited request type, and returns the
 * response data string exactly as received, leaving interpretation to the caller.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class OrderContract extends BaseRequest {

    public OrderContract(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/contract";
    }

    @Override
    public String getCode() {
        return "30191";
    }
}
