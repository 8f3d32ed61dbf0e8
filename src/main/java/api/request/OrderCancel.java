/*
 * Cancels an order with a BODY type request. Its only added state is the path, which BaseRequest
 * returns as the request tag.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 取消订单
 */
public class OrderCancel extends BaseRequest {

    /**
     * @param path 请求具体路径
     */
    public OrderCancel(String path) {
        super();
        // No cancellation parameters are put here, so params holds only what BaseRequest added.
        setPath(path);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.BODY;
    }


    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.2/g/order/cancel";
    }

    @Override
    public String getCode() {
        return "30119";
    }


}
