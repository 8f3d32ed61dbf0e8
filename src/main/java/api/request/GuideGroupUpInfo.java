/*
 * Fetches the guide's level and growth information with a GET request that adds no parameters of
 * its own, and parses the response data into a MyLevelInfo.
 */
package api.request;

import com.evnevex.guide.data.entity.MyLevelInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GuideGroupUpInfo extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // A new MyLevelInfo is created for each response, so no parsed state is shared between
        // calls.
        return new MyLevelInfo().parse(baseResult.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/supplier/v2.0/g/guide/groupup";
    }

    @Override
    public String getCode() {
        return "30085";
    }
}
