/*
 * Reports that the passenger has been picked up. It sends the order number, the user name, and
 * optional coordinates and sub-order number, and returns the reply data without parsing.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/***
 * 接到乘客
 */
public class ReceiveGuest extends BaseRequest {

    public ReceiveGuest(String orderNo, String location, String userName, String subOrderNo) {
        params.put("orderNo", orderNo);
        //经度,纬度
        if (!TextUtils.isEmpty(location) && location.contains(",")) {
            String[] locationStrs = location.split(",");
            if (null != locationStrs && locationStrs.length > 1) {
                params.put("longitude", locationStrs[0]);
                params.put("latitude", locationStrs[1]);
            }
        }
        params.put("userName", userName);
        // subOrderNo is left out when null or empty, while userName is put on every call.
        if (!TextUtils.isEmpty(subOrderNo)) {
            params.put("subOrderNo", subOrderNo);
        }
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {

        return baseResult.getData();
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.1/g/order/receivegust";
    }

    @Override
    public String getCode() {
        return "30037";
    }
}
