/*
 * Submits the cost confirmation for an order. It sends the order number, the cost application info
 * string and, when present, coordinates split from the location, then returns the response data
 * string as is.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class ConfirmCost extends BaseRequest {

    public ConfirmCost(String orderNo, String costApply, String location) {
        params.put("orderNo", orderNo);
        params.put("costApplyInfo", costApply);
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
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/confirmcost";
    }

    @Override
    public String getCode() {
        return "30035";
    }
}
