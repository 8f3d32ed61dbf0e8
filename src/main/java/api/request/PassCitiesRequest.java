/*
 * Lists the pass cities for a given city id by GET. The result is built with the static
 * PassCityEntity.getPassCitys from the response data.
 */
package api.request;

import com.evnevex.guide.data.entity.PassCityEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PassCitiesRequest extends BaseRequest {

    public PassCitiesRequest(int cityId) {
        // String concatenation turns the int id into text, so 42 is sent as "42".
        params.put("cityId", "" + cityId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return PassCityEntity.getPassCitys(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/basicdata/v1.0/g/passcitiesbycityid";
    }

    @Override
    public String getCode() {
        return "30203";
    }
}
