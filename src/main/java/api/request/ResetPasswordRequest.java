/*
 * Resets an account password from area code, mobile, new password and verification code. It
 * returns the raw response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class ResetPasswordRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "30047";
    }

    public ResetPasswordRequest(String areaCode, String mobile, String newPassword,
                                String validCode) {
        super();
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
        // The new password travels under the key password, the same key that
        // RegisterWithoutValidRequest uses for its password.
        params.put("password", newPassword);
        params.put("validCode", validCode);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/ydj/guides/accounts/resetPassword";
    }
}
