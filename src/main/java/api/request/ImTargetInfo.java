/*
 * Looks up instant-messaging information for a target id over POST and parses the reply with
 * apiHelper.parseLetter.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class ImTargetInfo extends BaseRequest {

    public ImTargetInfo(String targetId) {
        // The id is upper-cased with the default locale before it is sent, so "ab12" becomes
        // "AB12"; a null id throws NullPointerException here.
        params.put("targetId", targetId.toUpperCase());
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return apiHelper.parseLetter(baseResult.getData());
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/communication/v4.0/g/im/target/info";
    }

    @Override
    public String getCode() {
        return "30120";
    }
}
