/*
 * Sends an order number and the guide's location by GET to the order taking-confirm endpoint. It
 * reads a single integer, distance, out of the JSON response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

import tk.hongbo.network.RetrofitTools;

public class TakingConfirmRequest extends BaseRequest<String> {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseDistance(result);
    }

    public TakingConfirmRequest(String orderNo, String guideLocation) {
        params.put("orderNo", orderNo);
        params.put("guideLocation", guideLocation);
    }

    /**
     * Returns null instead of throwing when the data is not a JSON object or has no int distance.
     * For example, {"distance":120} gives 120, while {} prints the stack trace and gives null.
     */
    public Integer parseDistance(RequestResult result) throws JSONException {
        try {
            JSONObject object = new JSONObject(result.getData());
            return object.getInt("distance");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/order/takingconfirminfo";
    }

    @Override
    public String getCode() {
        return "30245";
    }
}
