/*
 * Reads a location switch setting by GET with no params, and parses the reply data into a
 * LocationSwitchBean.
 */
package api.request;

import com.evnevex.guide.data.bean.LocationSwitchBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class LocationSwitchRequest extends BaseRequest {


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // A new LocationSwitchBean is created for each response, and the value its parse returns
        // is passed back.
        return new LocationSwitchBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/v1.0/g/position/switch";
    }

    @Override
    public String getCode() {
        return "30143";
    }
}
