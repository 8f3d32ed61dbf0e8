/*
 * Posts an area code and mobile number to the register captcha endpoint and returns the response
 * data string unchanged.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class SendRegisterCaptchaRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30066";
    }

    public SendRegisterCaptchaRequest(String areaCode, String mobile) {
        super();
        // Area code and number are sent as separate keys rather than joined, so the caller must
        // pass them split.
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/ydj/guides/sendRegisterCaptcha";
    }
}
