/*
 * Gets counts for a guide's uncontacted orders with a GET and parses the reply into an
 * UncontactedReminderCountInfo.
 */
package api.request;

import com.evnevex.guide.data.bean.UncontactedReminderCountInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class UncontactedCountRequest extends BaseRequest {

    public UncontactedCountRequest(String guideId) {
        super();
        params.put("guideId", guideId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // A fresh bean parses each reply, and a JSONException from malformed data is not caught
        // here.
        return new UncontactedReminderCountInfo().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/trade/v1.0/g/order/uncontacted/count";
    }

    @Override
    public String getCode() {
        return "30227";
    }
}
