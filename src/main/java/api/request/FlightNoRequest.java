/*
 * Looks up flight data by flight number and date with a GET, sending orderType as a third string
 * parameter. It parses the reply into a FlightInfoBean.
 */
package api.request;

import com.evnevex.guide.data.bean.FlightInfoBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class FlightNoRequest extends BaseRequest {
    @Override
    public String getCode() {
        return "30183";
    }

    /**
     * None of the three values is checked or reformatted here. For example, the date reaches the
     * server exactly as the caller wrote it.
     */
    public FlightNoRequest(String flightNo, String date, String orderType) {
        super();
        params.put("flightNo", flightNo);
        params.put("date", date);
        params.put("orderType", orderType);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        FlightInfoBean bean = parseFlightInfo(result);
        return bean;
    }

    public FlightInfoBean parseFlightInfo(RequestResult result) throws JSONException {
        // A new bean is made for every call, and parse errors surface as JSONException.
        return new FlightInfoBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/flight/v1.1/g/flights";
    }
}
