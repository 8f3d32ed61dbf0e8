/*
 * Looks up the local currency rate for an order with a GET and hands back the response data string
 * without parsing it.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 当地货币
 */
public class CurrencyRate extends BaseRequest{
    /**
     * 当地货币
     * @param orderNo 订单编号
     *
     */
    public CurrencyRate(String orderNo) {
        super();
        params.put("orderNo", orderNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * Delegates to parseRate, which callers can also use directly to get the result typed as
     * String.
     */
    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseRate(result);
    }

    /**
     * parse当地货币
     */
    public String parseRate(RequestResult result) throws JSONException {
        // No conversion happens here; the data string is returned exactly as the result holds it.
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/applet/appendment/curencyRate";
    }

    @Override
    public String getCode() {
        return "3001344";
    }




}
