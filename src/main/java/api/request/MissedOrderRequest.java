/*
 * Pages through the guide's missed orders by GET, and builds a MissOrderEntity from the reply
 * through its static getMissOrderEntity.
 */
package api.request;

import com.evnevex.guide.data.entity.MissOrderEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 获取错失订单列表
 */
public class MissedOrderRequest extends BaseRequest {

    /**
     * The limit is fixed at 10 and the argument is sent unchanged as offset, so
     * MissedOrderRequest(20) asks for limit "10" and offset "20".
     */
    public MissedOrderRequest(int page) {
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(page));
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return MissOrderEntity.getMissOrderEntity(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/v1.1/g/order/list/missed";
    }

    @Override
    public String getCode() {
        return "30180";
    }

}
