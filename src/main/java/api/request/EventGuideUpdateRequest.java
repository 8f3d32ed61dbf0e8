/*
 * Submits an update of event guide information by copying every entry of a caller's map into
 * params, and returns the response data as is.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

/**
 * 提交活动导游信息更新
 */
public class EventGuideUpdateRequest extends BaseRequest {


    /**
     * Values keep their original types here, unlike OwnOrderUpdateRequest, which turns each one
     * into a string. An empty map sends no params.
     */
    public EventGuideUpdateRequest(HashMap<String, Object> hashMap) {
        Iterator<String> iterator = hashMap.keySet().iterator();
        String key = "";

        while (iterator.hasNext()) {
            key = iterator.next();
            Object value = hashMap.get(key);
            params.put(key, value);
        }
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/v1.0/g/event/guide/update";
    }

    @Override
    public String getCode() {
        return "30240";
    }

}
