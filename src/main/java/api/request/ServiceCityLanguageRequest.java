/*
 * Fetches the service cities and languages registered for the current guide by GET. The response
 * data is converted with the static ServiceCityAndLanguageEntity.getEntity.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.ServiceCityAndLanguageEntity;

import app.config.UserPrefs;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class ServiceCityLanguageRequest extends BaseRequest {

    public ServiceCityLanguageRequest() {
        // The guide id is read from UserPrefs under "userid" when the request is built, so build
        // it only after the id is stored. If no id is stored, the default "" is sent.
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return ServiceCityAndLanguageEntity.getEntity(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v1.0/g/guides/register/serviceCityAndLangInfo";
    }

    @Override
    public String getCode() {
        return "30205";
    }
}
