/*
 * Reports that the guide has arrived for an order. It sends the order number and optional
 * coordinates, and returns the response data string unchanged.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/***
 * 司导到达
 */
public class GuideArrive extends BaseRequest {

    public GuideArrive(String orderNo, String location) {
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
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/order/guidearrive";
    }

    @Override
    public String getCode() {
        return "30032";
    }
}
