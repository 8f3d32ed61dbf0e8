/*
 * Registers a device token for a user and adds fixed appType and userType values of "1"; the
 * request method and response parsing are inherited from BaseRequest.
 */
package api.request;

/**
 * 设备登录注册
 */
public class DeviceLoginRequest extends BaseRequest {
    public DeviceLoginRequest(String deviceToken, String userid) {
        params.put("deviceToken", deviceToken);
        params.put("appType", "1");
        params.put("userId", userid);
        params.put("userType", "1");
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/push/device/login";
    }

    @Override
    public String getCode() {
        return "30213";
    }
}
