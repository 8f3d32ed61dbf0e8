/*
 * Fetches the guide's order counts with a GET, using only the base parameters, and parses the data
 * into a new CountInfo.
 */
package api.request;

import com.evnevex.guide.data.entity.CountInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * guide订单数 接口
 */
public class OrderCount extends BaseRequest {
    /**
     * guide订单数 接口
     */
    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseCount(result);
    }

    /**
     * parse guide订单数
     */
    public CountInfo parseCount(RequestResult result) throws JSONException {
        // A new CountInfo is created per call, and whatever its parse returns is passed back
        // through parseResponse.
        CountInfo count = new CountInfo();
        return count.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.2/g/order/count";
    }

    @Override
    public String getCode() {
        return "30009";
    }
}
