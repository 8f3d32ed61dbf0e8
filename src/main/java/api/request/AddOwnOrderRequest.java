/*
 * Sends a caller-supplied map of order fields to the own-order add endpoint. It returns the
 * response data as a raw string without parsing it.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import java.util.HashMap;

import org.json.JSONException;

public class AddOwnOrderRequest extends BaseRequest {

    public AddOwnOrderRequest(HashMap<String, Object> params) {
        super();
        // Each value goes through String.valueOf, so a null value is sent as the text "null"
        // rather than dropped. Keys are copied as they are.
        for (String key : params.keySet()) {
            Object object = params.get(key);
            this.params.put(key, String.valueOf(object));
        }

    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/trade/v1.0/g/order/own/add";
    }

    @Override
    public String getCode() {
        return "30186";
    }
}
