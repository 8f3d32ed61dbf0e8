/*
 * Sends one preformatted string through setPath, with request type BODY, and returns the response
 * data string untouched. No key-value parameters are added to params.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class AddServiceCityLangRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30204";
    }

    public AddServiceCityLangRequest(String newServiceCityLangs) {
        super();
        // The whole argument is handed to setPath as is, so any formatting of the list must
        // already be done by the caller.
        setPath(newServiceCityLangs);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.BODY;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/guides/register/addServiceCityAndLang";
    }
}
