/*
 * Asks with a GET for the cancellation tips of one order and parses the response data into a
 * CancelOrder.
 */
package api.request;

import com.evnevex.guide.data.entity.CancelOrder;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 订单取消提示接口
 */

public class CancelTips extends BaseRequest {
    /**
     * @param orderNo     订单号
     */
    public CancelTips(String orderNo) {
        super();
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // A fresh CancelOrder is built for every response and its parse result is returned, so
        // nothing is shared between calls.
        CancelOrder order = new CancelOrder();
        return order.parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/order/getCancelTips";
    }

    @Override
    public String getCode() {
        return "30118";
    }
}
