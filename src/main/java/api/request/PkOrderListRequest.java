/*
 * Loads the order list from the trade pking endpoint by GET with no parameters. The response data
 * is parsed through a newly created ListOrder, and whatever its parse method returns is the
 * result.
 */
package api.request;

import com.evnevex.guide.data.bean.ListOrder;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PkOrderListRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new ListOrder().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/order/list/pking";
    }

    @Override
    public String getCode() {
        return "30237";
    }
}
