/*
 * Fetches one guide's details by guide id over GET; parseResponse delegates to parseUser, which
 * builds a User from the response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GuideDetail extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parseUser(baseResult);
    }


    public GuideDetail(String guideId) {
        params.put("guideId", guideId);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * The result is whatever User.parse returns for the data string; JSON errors are not caught
     * and reach the caller.
     */
    public User parseUser(RequestResult baseResult) throws JSONException {
        return new User().parse(baseResult.getData());
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/supplier/v2.1/g/guidecenter/detail";
    }

    @Override
    public String getCode() {
        return "30030";
    }
}
