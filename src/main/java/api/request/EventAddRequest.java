/*
 * Copies a caller-built map into params and returns the response data unparsed.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import java.util.HashMap;

import org.json.JSONException;

public class EventAddRequest extends BaseRequest {

    public EventAddRequest(HashMap<String, Object> map) {
        Object object;
        // Values are put as the original objects, not converted to text; a null map throws
        // NullPointerException at keySet.
        for (String key : map.keySet()) {
            object = map.get(key);
            params.put(key, object);
        }
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.0/g/event/guide/add";
    }

    @Override
    public String getCode() {
        return "30238";
    }
}
