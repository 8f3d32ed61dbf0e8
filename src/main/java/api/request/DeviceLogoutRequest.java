/*
 * Sends the user id with a fixed userType of "1" and no device token; the request method and
 * response parsing are inherited from BaseRequest.
 */
package api.request;

/**
 * 设备登出
 */
public class DeviceLogoutRequest extends BaseRequest {

    public DeviceLogoutRequest(String userid) {
        params.put("userId", userid);
        params.put("userType", "1");
    }


    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/push/device/logout";
    }

    @Override
    public String getCode() {
        return "30214";
    }
}
