/*
 * Fetches the unread message total with a GET and reduces the reply to a single int.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

import tk.hongbo.network.RetrofitTools;

public class UnreadMessageCountRequest extends BaseRequest {

    public UnreadMessageCountRequest() {
        super();
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        // A null data string yields 0. Otherwise optInt returns the sum field, or 0 when it is
        // missing or not a number: {"sum":3} gives 3 and {} gives 0. Text that is not JSON still
        // throws JSONException.
        return resultStr != null ? new JSONObject(resultStr).optInt("sum") : 0;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getCode() {
        return "30147";
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/communication/v2.0/g/message/unread";
    }
}
