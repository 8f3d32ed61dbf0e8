/*
 * Posts an area code and mobile number to the update-mobile captcha endpoint and returns the raw
 * response data string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class SendUpdateMobileCaptchaRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "30049";
    }

    public SendUpdateMobileCaptchaRequest(String areaCode, String mobile) {
        super();
        // Both values are put as given, with no format checks, so a blank or malformed number
        // reaches the server unchanged.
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
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/ydj/guides/sendUpdateMobileCaptcha";
    }
}
