/*
 * Sends one push id and returns the response data unparsed; no other parameters are added, and the
 * request method is inherited.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 上传通知栏点击事件
 */
public class PushClickRequest extends BaseRequest {

    public PushClickRequest(String pushId) {
        params.put("pushId", pushId);
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v2.0/g/push/click";
    }

    @Override
    public String getCode() {
        return "30044";
    }
}
