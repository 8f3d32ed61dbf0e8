/*
 * Fetches weather information for one order by GET, sending only the order number. It builds a
 * WeatherInfo from the response data through that class's static newInstance factory.
 */
package api.request;

import com.evnevex.guide.data.bean.WeatherInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class WeatherInfoRequest extends BaseRequest {

    public WeatherInfoRequest(String orderNo) {
        // The order number is the only parameter, so the same number always produces the same
        // request.
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return WeatherInfo.newInstance(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/order/weatherInfo";
    }

    @Override
    public String getCode() {
        return "30234";
    }
}
