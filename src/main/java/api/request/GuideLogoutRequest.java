/*
 * Sends a guide id to the supplier accounts logout endpoint and returns the response data as is.
 * getRequestType is not overridden, so the request uses BaseRequest's default type.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class GuideLogoutRequest extends BaseRequest {

    public GuideLogoutRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v1.0/g/guides/accounts/logout";
    }

    @Override
    public String getCode() {
        return "30010";
    }
}
