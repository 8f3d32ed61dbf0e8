/*
 * Logs a guide in with an area code, mobile number and password, and parses the reply data into a
 * User.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;

import org.json.JSONException;

/**
 * There is no getRequestType override, so the request type is whatever BaseRequest uses by
 * default.
 */
public class LoginRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseUser(result);
    }

    public LoginRequest(String areaCode, String mobile, String password) {
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
        params.put("password", password);
    }

    /**
     * parseResponse delegates here, and callers that want a typed User can call this directly.
     */
    public User parseUser(RequestResult result) throws JSONException {
        return new User().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v1.2/g/guides/accounts/login";
    }

    @Override
    public String getCode() {
        return "30024";
    }

}
