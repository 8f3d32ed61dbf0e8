/*
 * Posts an area code and mobile number to the reset-password captcha endpoint and returns the
 * response data string as is.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class SendResetPwdCaptchaRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "30050";
    }

    public SendResetPwdCaptchaRequest(String areaCode, String mobile) {
        super();
        // Uses the same two keys as SendRegisterCaptchaRequest and SendUpdateMobileCaptchaRequest.
        // Only the code and the endpoint tell these requests apart.
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/ydj/guides/sendResetPwdCaptcha";
    }
}
