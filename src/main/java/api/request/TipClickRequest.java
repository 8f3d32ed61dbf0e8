/*
 * Sends a tip type to the tip click endpoint and returns the raw data string without parsing it.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class TipClickRequest extends BaseRequest {

    public TipClickRequest(String tipType) {
        super();
        // tipType is the only parameter. No guide or user id is added here.
        params.put("tipType", tipType);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/guidecenter/tip/click";
    }

    @Override
    public String getCode() {
        return "30088";
    }
}
