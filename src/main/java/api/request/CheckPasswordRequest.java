/*
 * POSTs an area code, mobile number and password and hands back the response data unparsed.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 密码初始化
 **/
public class CheckPasswordRequest extends BaseRequest {
    /**
     * All three values are put as given, with no check for null or empty.
     */
    public CheckPasswordRequest(String areaCode, String mobile, String password) {
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
        params.put("password", password);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        // The raw data string is returned, so callers interpret the result themselves.
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v1.2/g/guides/register/checkPassword";
    }

    @Override
    public String getCode() {
        return "30081";
    }
}
