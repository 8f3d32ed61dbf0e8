/*
 * Looks up cars that match both a brand id and a model, by GET on the basic-data service. The
 * response data goes through apiHelper.parseCarModels, the same parser CarsByBrandRequest calls,
 * so both requests return the same result type.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CarsByBrandAndModelRequest extends BaseRequest {

    public CarsByBrandAndModelRequest(String carBrandId, String carModel) {
        params.put("carbrandId", carBrandId);
        params.put("carModel", carModel);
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
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/cars/findbybrandidandmodel";
    }

    @Override
    public String getCode() {
        return "30080";
    }
}
