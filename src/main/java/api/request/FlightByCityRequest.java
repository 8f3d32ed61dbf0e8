/*
 * Looks up flights between a departure city and an arrival city on one date with a GET, then
 * parses the data into a FlightInfoBean. FlightNoRequest shares the same bean and parsing shape;
 * only the search parameters and endpoint differ.
 */
package api.request;

import com.evnevex.guide.data.bean.FlightInfoBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class FlightByCityRequest extends BaseRequest {
    @Override
    public String getCode() {
        return "30184";
    }

    /**
     * The date is passed through as a string with no validation, so the caller must already format
     * it the way the server reads it.
     */
    public FlightByCityRequest(String depCityId, String arrCityId, String flightDate) {
        super();
        params.put("depCityId", depCityId);
        params.put("arrCityId", arrCityId);
        params.put("flightDate", flightDate);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        FlightInfoBean bean = parseFlightInfo(result);
        return bean;
    }

    /**
     * Public, so callers can get the typed FlightInfoBean from a RequestResult without casting the
     * Object that parseResponse returns.
     */
    public FlightInfoBean parseFlightInfo(RequestResult result) throws JSONException {
        return new FlightInfoBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/flight/v1.1/g/city/flights";
    }
}
