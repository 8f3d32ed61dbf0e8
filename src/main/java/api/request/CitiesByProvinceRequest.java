/*
 * Lists the cities of one province by GET, sending the province id as a string parameter. Its data
 * goes to apiHelper.parseCityList, a different parser from the parseCities call used by the
 * country-based city request.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CitiesByProvinceRequest extends BaseRequest {

    public CitiesByProvinceRequest(String provinceId) {
        params.put("provinceId", provinceId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return apiHelper.parseCityList(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/province/cities";
    }

    @Override
    public String getCode() {
        return "30075";
    }
}
