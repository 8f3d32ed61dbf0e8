/*
 * Lists the cars of one brand by GET from the v1.1 cars endpoint, with the brand id as its single
 * parameter. The data is parsed by apiHelper.parseCarModels, the same parser
 * CarsByBrandAndModelRequest uses.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CarsByBrandRequest extends BaseRequest {

    public CarsByBrandRequest(String carBrandId) {
        params.put("carBrandId", carBrandId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return apiHelper.parseCarModels(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.1/g/cars";
    }

    @Override
    public String getCode() {
        return "30069";
    }
}
