/*
 * Collects device, push and app details into params when the request is built. It then sends them
 * either to get an access key or to update stored device info. The requestType given to the
 * constructor decides both getUrl and getCode, so each instance pairs a URL with its matching
 * code. The response data comes back unparsed as a string.
 */
package api.request;

import android.content.Context;

import cclx.com.cache.R;

import cn.jpush.android.api.JPushInterface;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DeviceUtils;

import org.json.JSONException;

public class DeviceInfoRequest extends BaseRequest {

    public enum DeviceRequestType {
        REQUEST_TYPE_NEW,
        REQUEST_TYPE_UPDATE
    }

    /**
     * Set once in the constructor and read by getUrl and getCode.
     */
    private DeviceRequestType requestType;

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseResult(result);
    }

    public DeviceInfoRequest(Context context, DeviceRequestType requestType) {
        this.requestType = requestType;
        String deviceId = DeviceUtils.getUuid(context);
        // The JPush registration id is sent twice, once as pushToken and once as imei.
        String registrationID = JPushInterface.getRegistrationID(context);
        params.put("deviceId", deviceId);
        params.put("model", "Android");
        params.put("name", DeviceUtils.getBrand() + "-" + DeviceUtils.getModel());
        params.put("os", "1");
        params.put("osVersion", DeviceUtils.getOsVersion()); //操作系统版本
        params.put("sysVersion", DeviceUtils.getSdkVersion());
        params.put("modelIdentifier", DeviceUtils.getBrand());
        params.put("pushToken", registrationID);
        params.put("imei", registrationID);
        params.put("macAddress", DeviceUtils.getMacAddress2(context));
        params.put("networkType", DeviceUtils.getNetworkType(context));
        params.put("appKey", "YOUR_APP_KEY");
        params.put("appVersion", "3.1.3");
        params.put("appName", context.getString(R.string.app_name));
    }

    @Override
    public String getUrl() {
        // Only REQUEST_TYPE_NEW selects the access-key URL. REQUEST_TYPE_UPDATE and a null
        // requestType both fall through to updateDeviceInfo.
        return requestType == DeviceRequestType.REQUEST_TYPE_NEW ? "https://api-gw.tourguide.example/ygapp/passport/v1.0/getAccessKey" : "https://api-gw.tourguide.example/ygapp/passport/v1.0/updateDeviceInfo";
    }

    public String parseResult(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getCode() {
        // Uses the same test as getUrl, so a null requestType also gets the update code.
        return requestType == DeviceRequestType.REQUEST_TYPE_NEW ? "30001" : "30082";
    }
}
