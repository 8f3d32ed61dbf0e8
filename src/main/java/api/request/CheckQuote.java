/*
 * Sends a GET request carrying an order number to check a quote, and returns the raw response data
 * string through parseQuote.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CheckQuote extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parseQuote(baseResult);
    }

    public CheckQuote(String orderNo) {
        params.put("orderNo", orderNo);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * No parsing happens here: the data string is returned as is, so callers must interpret it
     * themselves.
     */
    public String parseQuote(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/applet/appendment/checkQuote";
    }

    @Override
    public String getCode() {
        return "300334";
    }
}
