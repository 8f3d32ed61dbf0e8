/*
 * Builds the request that marks an order complete. It sends the order number, plus the longitude
 * and latitude when a location is given, and returns the reply data unparsed.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class CompleteOrder extends BaseRequest {

    public CompleteOrder(String orderNo, String location) {
        params.put("orderNo", orderNo);
        //经度,纬度
        if (!TextUtils.isEmpty(location) && location.contains(",")) {
            String[] locationStrs = location.split(",");
            if (null != locationStrs && locationStrs.length > 1) {
                params.put("longitude", locationStrs[0]);
                params.put("latitude", locationStrs[1]);
            }
        }
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }



    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/order/complete";
    }

    @Override
    public String getCode() {
        return "30034";
    }
}
