/*
 * Asks the trade service by GET for an order URL, with no parameters, and returns the response
 * data as a string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class OrderFxUrlRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // toString keeps the same text. If the data were null, this call would throw a
        // NullPointerException.
        return result.getData().toString();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/order/getFxUrl";
    }

    @Override
    public String getCode() {
        return "30167";
    }
}
