/*
 * Builds a POST request that adds the user given by targetUserId to the instant-messaging
 * blacklist; the constructor fills the inherited params map, and the response data string is
 * returned without parsing.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class AddBlacklist extends BaseRequest {

    public AddBlacklist(String targetUserId) {
        params.put("targetUserId", targetUserId);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/communication/v3.0/g/im/black/add";
    }

    @Override
    public String getCode() {
        return "30103";
    }
}
