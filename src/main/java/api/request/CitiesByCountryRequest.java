package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * Lists the cities of a country; countryId is put as an int, and the data is parsed by
 * ApiResponseParser.parseCities.
 */
public class CitiesByCountryRequest extends BaseRequest {

    public CitiesByCountryRequest(int countryId) {
        params.put("countryId", countryId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return apiHelper.parseCities(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/cities";
    }

    @Override
    public String getCode() {
        return "30068";
    }
}
