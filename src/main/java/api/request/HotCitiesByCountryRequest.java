/*
 * Requests the cities of one country from the basic-data citiesbycountryhotdesc endpoint by GET.
 * The response data is converted with the static ServiceHotCityEntity.getServiceCities.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.ServiceHotCityEntity;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class HotCitiesByCountryRequest extends BaseRequest {

    public HotCitiesByCountryRequest(int countryId) {
        // countryId goes into params as an int, while PassCitiesRequest converts its cityId to a
        // String first.
        params.put("countryId", countryId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return ServiceHotCityEntity.getServiceCities(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/citiesbycountryhotdesc";
    }

    @Override
    public String getCode() {
        return "30201";
    }
}
