/*
 * Sends a GET request carrying an order number and turns the response's data field into a
 * DeductedDetail using Gson. The URL, request type and code that go with the request come from the
 * overridden getters below.
 */
package api.request;

import com.google.gson.Gson;
import com.evnevex.guide.data.bean.DeductedDetail;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class DeinstrumentTransformer extends BaseRequest{

    /**
     * The order number goes into the params map inherited from BaseRequest, under the "orderNo"
     * key.
     */
    public DeinstrumentTransformer(String orderNo) {
        params.put("orderNo",orderNo);
    }

    @Override
    public Object parseResponse(RequestResult requestResult) throws JSONException {
        return new Gson().fromJson(requestResult.getData(),DeductedDetail.class);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.example/ygapp/trade/v1.0/g/voucher/getPunish";

    }

    @Override
    public String getCode() {
        return "30195";
    }
}
