/*
 * Sends, for the guide stored in preferences, either a binding status or a switch status, and
 * returns the response data unparsed.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import app.config.UserPrefs;

/**
 * 导游添加新单提醒
 */
public class PushOrderSwitchRequest extends BaseRequest {

    public PushOrderSwitchRequest(int switchStatus, boolean isBinding) {
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
        // The two cases are exclusive: when isBinding is true, bindingStatus is put as the Integer
        // 0 and switchStatus is ignored; otherwise switchStatus is sent as text, so 1 becomes "1".
        if (isBinding) {
            params.put("bindingStatus", 0);
        } else {
            params.put("switchStatus", "" + switchStatus);
        }
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.0/g/weChat/pushOrderSwitch";
    }

    @Override
    public String getCode() {
        return "30236";
    }
}
