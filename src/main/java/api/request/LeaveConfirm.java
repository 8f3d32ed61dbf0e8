/*
 * Sends a GET request with an order number to confirm leaving for that order, and returns the
 * reply data string without parsing.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class LeaveConfirm extends BaseRequest {

    public LeaveConfirm(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }


    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // Callers receive the raw data string and interpret it themselves.
        return baseResult.getData();
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/leaveConfirm";
    }

    @Override
    public String getCode() {
        return "30064";
    }
}
