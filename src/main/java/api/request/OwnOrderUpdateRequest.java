/*
 * Sends an update for a self-owned order, built from a caller's map, and returns the response data
 * unchanged.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

/**
 * 更新自有订单信息，参数值都以字符串提交
 */
public class OwnOrderUpdateRequest extends BaseRequest {

    /**
     * String.valueOf turns a null value into the text "null" instead of skipping the key, and
     * turns 5 into "5". An empty map adds nothing to params.
     */
    public OwnOrderUpdateRequest(HashMap<String, Object> hashMap) {
        Iterator<String> iterator = hashMap.keySet().iterator();
        String key = null;

        while (iterator.hasNext()) {
            key = iterator.next();
            Object value = hashMap.get(key);
            params.put(key, String.valueOf(value));
        }
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/v1.0/g/order/own/update";
    }

    @Override
    public String getCode() {
        return "30187";
    }
}
