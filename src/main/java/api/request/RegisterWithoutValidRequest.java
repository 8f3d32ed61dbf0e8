/*
 * Registers an account from area code, mobile, password and verification code. It parses the reply
 * into a RegisterWithoutBean.
 */
package api.request;

import com.evnevex.guide.data.bean.RegisterWithoutBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class RegisterWithoutValidRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30136";
    }

    public RegisterWithoutValidRequest(String areaCode, String mobile, String password, String validCode) {
        super();
        // All four values are put as given, with no trimming or checks here.
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("validCode", validCode);
    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // A new bean is built for every reply, and malformed data raises JSONException to the
        // caller.
        RegisterWithoutBean registerWithoutBean = new RegisterWithoutBean().parse(result.getData());
        return registerWithoutBean;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/guides/register/registerWithoutValid";
    }
}
