/*
 * Sends a guide id by GET to the supplier registration service. It builds a CarSubInfo from the
 * returned data through that class's static getInstance factory, not through the shared apiHelper.
 */
package api.request;

import com.evnevex.guide.data.bean.CarSubInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CarCardLabelRequest extends BaseRequest {

    /**
     * The guide id is the only parameter this request adds.
     */
    public CarCardLabelRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return CarSubInfo.getInstance(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v1.6/g/guides/register/carCardLabel";
    }

    @Override
    public String getCode() {
        return "30211";
    }
}
