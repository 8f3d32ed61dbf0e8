/*
 * Sends a GET request to the basic-data car brand endpoint. It adds nothing to params, so the call
 * carries only what BaseRequest supplies, and parsing is handed to the inherited apiHelper.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * Lists all car brands with no parameters; the result comes from ApiResponseParser.parseCarBrands.
 */
public class CarBrandsRequest extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * Only result.getData() is parsed, not the whole RequestResult.
     */
    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return apiHelper.parseCarBrands(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/carbrands";
    }

    @Override
    public String getCode() {
        return "30074";
    }
}
