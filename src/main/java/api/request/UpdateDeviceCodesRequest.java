/*
 * Gathers device and push identifiers (the Umeng id, the JPush registration id, the Android id and
 * the device id) and sends them together. It returns the raw data string.
 */
package api.request;

import android.content.Context;
import android.provider.Settings;

import cn.jpush.android.api.JPushInterface;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DeviceUtils;

import org.json.JSONException;

import com.umeng.commonsdk.UMConfigure;

public class UpdateDeviceCodesRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30276";
    }

    public UpdateDeviceCodesRequest(Context context) {
        super();
        params.put("umId", UMConfigure.getUMIDString(context));
        params.put("jpushId", JPushInterface.getRegistrationID(context));
        params.put("aograhaId", "");
        // Starts empty, so a failed lookup still sends androidId as "" rather than leaving the key
        // out.
        String androidId = "";
        // Any exception from the settings lookup is caught and printed, and construction continues
        // with the empty value.
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("androidId", androidId);
        params.put("imei", DeviceUtils.getDeviceId(context));
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseData(result);
    }


    /**
     * Public, so callers can get the data as a String without casting the result of parseResponse.
     */
    public String parseData(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/passport/v1.0/updateDeviceCodes";
    }
}
