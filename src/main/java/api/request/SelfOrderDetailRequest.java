/*
 * Loads the detail of one order by orderNo with a GET. The result object is built through a static
 * factory on SelfOrderDetail.
 */
package api.request;

import com.evnevex.guide.data.bean.SelfOrderDetail;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class SelfOrderDetailRequest extends BaseRequest {

    public SelfOrderDetailRequest(String orderNo) {
        super();
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // Unlike most requests here, parsing does not create a new bean and call parse. It calls
        // SelfOrderDetail.getSelfOrderDetail with the data string.
        return SelfOrderDetail.getSelfOrderDetail(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/trade/v1.0/g/order/own/detail";
    }

    @Override
    public String getCode() {
        return "30189";
    }
}
