/*
 * Loads the aggregated home data of the resale service by GET with no parameters. It builds a
 * DrpEntity from the response data through that class's static getDistrbutionEntity factory.
 */
package api.request;

import com.evnevex.guide.data.entity.DrpEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class DistributionHomeRequest extends BaseRequest {

    /**
     * Every instance sends the same request, because nothing is added to params.
     */
    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return DrpEntity.getDistrbutionEntity(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/resale/v1.1/g/home/aggregation";
    }

    @Override
    public String getCode() {
        return "30160";
    }
}
