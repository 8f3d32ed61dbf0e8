/*
 * Reports the guide's current longitude and latitude through a POST, stamped with the device time
 * and time zone, and returns the raw data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.DateUtils;

import org.json.JSONException;

/**
 * guide当前位置
 */
public class UpdatePosition extends BaseRequest {

    /**
     * guide当前位置
     * @param longitude 经度
     * @param latitude  纬度
     *
     */

    public UpdatePosition(String longitude, String latitude) {
        super();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Both values are read when the object is built, so a request constructed now and sent
        // later still carries the construction time.
        params.put("currentTime", DateUtils.getCurrentTime()); //当前时间
        params.put("timeZone", DateUtils.getTimeZone()); //时区
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/position";
    }

    @Override
    public String getCode() {
        return "30140";
    }
}
