/*
 * Sends a chosen push sound setting under the key sound and returns the raw data string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class SetPushSoundRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "x0121";
    }

    public SetPushSoundRequest(String sound) {
        super();
        // The value is sent as given. Nothing here limits which sound strings may be passed.
        params.put("sound", sound);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/communication/v1.0/g/push/sound/set";
    }
}
