/*
 * Fetches a user's order history by GET, sending the user id and a fixed orderByType, and parses
 * the reply into a ListOrder.
 */
package api.request;

import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class OrderHistoryRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseOrderList(result);
    }

    public OrderHistoryRequest(String id) {
        this.params.put("userId", id);
        // orderByType is always "1", and this class gives callers no way to change it.
        params.put("orderByType", "1");
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * parseResponse delegates here, so callers can get the ListOrder typed directly.
     */
    public ListOrder parseOrderList(RequestResult result) throws JSONException {
        return new ListOrder().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/v1.0/g/order/list/history";
    }

    @Override
    public String getCode() {
        return "30017";
    }
}
