/*
 * Counterpart to AddBlacklist: it POSTs the same targetUserId key to the blacklist removal
 * endpoint and returns the reply data string unparsed, so the two classes differ only in endpoint
 * and code.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class RemoveBlacklist extends BaseRequest {

    public RemoveBlacklist(String targetUserId) {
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
        return "https://api-gw.tripservice.example/ygapp/communication/v3.0/g/im/black/remove";
    }

    @Override
    public String getCode() {
        return "30104";
    }
}
