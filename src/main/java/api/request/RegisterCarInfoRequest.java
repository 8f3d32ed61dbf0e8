/*
 * Fetches a guide's registered car information by GET from the supplier v1.6 register endpoint.
 * The response data is built into the result with the static GetRegisterCarInfo.getInstance.
 */
package api.request;

import com.evnevex.guide.data.bean.GetRegisterCarInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class RegisterCarInfoRequest extends BaseRequest {

    /**
     * Only a nonzero guideCarId is sent, as text, so 7 becomes "7". A value of 0 leaves params
     * without this key.
     */
    public RegisterCarInfoRequest(String carNo, int guideCarId) {
        if (guideCarId != 0) {
            params.put("guideCarId", "" + guideCarId);
        }
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return GetRegisterCarInfo.getInstance(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v1.6/g/guides/register/carInfo";
    }

    @Override
    public String getCode() {
        return "30199";
    }
}
