/*
 * Sends the guide's confirmation that service on an order is finished. It carries only the order
 * number, uses the inherited request type, and returns the response data without parsing.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 司导确认服务完成
 */
public class ConfirmService extends BaseRequest {

    public ConfirmService(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/guideConfirmService";
    }

    @Override
    public String getCode() {
        return "30275";
    }
}
