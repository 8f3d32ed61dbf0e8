/*
 * Reports a client error text to the server along with the device id, the stored user id and a
 * fixed app type. It returns the raw data string.
 */
package api.request;

import android.content.Context;

import app.config.UserPrefs;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DeviceUtils;

import org.json.JSONException;

public class ReportErrorRequest extends BaseRequest {

    public ReportErrorRequest(Context context, String socket) {
        super();
        params.put("deviceInfo", DeviceUtils.getUuid(context));
        // Falls back to "" when UserPrefs holds no user id, so a report is still built when none
        // is saved.
        params.put("userId", UserPrefs.getInstance(context).getString("userid", ""));
        params.put("appType", "3");
        // The socket argument is the error text itself, sent under the key error.
        params.put("error", socket);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/communication/v2.0/g/biz/error";
    }

    @Override
    public String getCode() {
        return "30091";
    }
}
