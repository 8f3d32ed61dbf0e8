/*
 * Retrieves the guide's registered personal information by GET from the supplier v2.1 register
 * endpoint, adding no parameters. The response data is converted into the returned object by the
 * static RegisterPersonalInfo.getPersonalInfo factory.
 */
package api.request;

import com.evnevex.guide.data.entity.RegisterPersonalInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PersonalInfoRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return RegisterPersonalInfo.getPersonalInfo(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v2.1/g/guides/register/personinfo";
    }

    @Override
    public String getCode() {
        return "30200";
    }
}
