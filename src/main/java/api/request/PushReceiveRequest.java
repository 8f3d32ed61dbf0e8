/*
 * Reports that a push was received. It sends the push id with the stored user id, OS and app
 * versions read when the request is built, and a network type code.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.PackageUtils;

import app.config.UserPrefs;

/**
 * 上报收到消息
 */
public class PushReceiveRequest extends BaseRequest {

    public PushReceiveRequest(String pushId) {
        params.put("pushId", pushId);
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("userId", userId);
        params.put("osVersion", DeviceUtils.getOsVersion());
        params.put("appVersion", PackageUtils.getVersion());
        // Only an exact "wifi" from DeviceUtils.getNetworkType gives "1"; any other result,
        // including null, gives "2". Putting the constant first avoids a NullPointerException.
        if ("wifi".equals(DeviceUtils.getNetworkType(YDJApplication.instance))) {
            params.put("netType", "1");
        } else {
            params.put("netType", "2");
        }
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v2.0/g/push/receive";
    }

    @Override
    public String getCode() {
        return "30045";
    }

}
