/*
 * Sends a GET request to the basic-data provinces endpoint and passes only the data part of the
 * result to the inherited apiHelper. getUrl and getCode return fixed strings and no params are
 * added, so every instance is identical.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * Lists all provinces with no parameters; the result comes from ApiResponseParser.parseProvinces.
 */
public class ChinaProvincesRequest extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return apiHelper.parseProvinces(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/cn/provinces";
    }

    @Override
    public String getCode() {
        return "30073";
    }
}
