/*
 * Asks with a GET whether an order can be transferred, and returns the parser's result triple
 * built from the response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询订单能否转单 接口
 */
public class CheckTransferable extends BaseRequest {

    /**
     * 查询订单能否转单 接口
     * @param guideNo 订单号
     */
    public CheckTransferable(String guideNo){
        super();
        // The constructor argument is sent under the orderNo key.
        params.put("orderNo", guideNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return apiHelper.parseResultTriple(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.1/g/deliveryorder/cantransfer";
    }

    @Override
    public String getCode() {
        return "30097";
    }


}
