/*
 * Pages through a guide's uncontacted orders with a GET, sending guideId, limit and offset, and
 * parses each page into a ListOrder.
 */
package api.request;

import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class UncontactedOrderListRequest extends BaseRequest {

    public UncontactedOrderListRequest(String guideId, int limit, int page) {
        super();
        params.put("guideId", guideId);
        params.put("limit", limit + "");
        // The page argument is sent unchanged as offset. For example, limit 20 with page 2 sends
        // offset "2", not 40, so the caller must pass whatever the server expects there.
        params.put("offset", page + "");
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new ListOrder().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/trade/v1.0/g/order/uncontacted/list";
    }

    @Override
    public String getCode() {
        return "30228";
    }
}
