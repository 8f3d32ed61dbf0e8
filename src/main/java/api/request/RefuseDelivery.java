/*
 * Declines a reassigned delivery by POSTing the order number, allocation id and a refusal reason,
 * then returns the reply data string as received.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 拒绝改派
 */
public class RefuseDelivery extends BaseRequest {

    public RefuseDelivery(String orderNo, String allocateGid, String refuseReason) {
        // All three values are put unconditionally, so an empty reason is still sent under
        // refuseReason.
        params.put("orderNo", orderNo);
        params.put("allocateGid", allocateGid);
        params.put("refuseReason", refuseReason);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/deliveryorder/refuse";
    }

    @Override
    public String getCode() {
        return "30144";
    }
}
