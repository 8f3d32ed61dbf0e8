/*
 * Requests an order list over GET using the guide id and parses the reply into ListOrder, the same
 * result type OrderList uses.
 */
package api.request;

import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PurposeOrderList extends BaseRequest {

    public PurposeOrderList(String purpose, String guideId) {
        params.put("guideId", guideId);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // Each reply is parsed by a new ListOrder instance, and the value its parse returns is the
        // result.
        return new ListOrder().parse(baseResult.getData());
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/order/list/purpose";
    }

    @Override
    public String getCode() {
        return "30039";
    }
}
