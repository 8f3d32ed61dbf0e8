/*
 * Sends a guide profile update with the BODY request type, passing the caller's string to setPath
 * and returning the response data unparsed.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GuideInfoUpdateRequest extends BaseRequest {

    /**
     * The argument named params hides the inherited params field, so nothing is put into the map
     * here.
     */
    public GuideInfoUpdateRequest(String params) {
        setPath(params);
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.BODY;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v1.0/g/guidepersonal/updateInfo";
    }

    @Override
    public String getCode() {
        return "30197";
    }
}
