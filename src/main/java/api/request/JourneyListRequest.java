/*
 * Fetches a guide's journey list from the trade service by GET, sending only the guide id. The
 * response data is wrapped in a ServiceTimeLineEntity built by that class's static newInstance
 * factory, and which guide is queried depends only on the id given to the constructor.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.ServiceTimeLineEntity;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class JourneyListRequest extends BaseRequest {

    public JourneyListRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return ServiceTimeLineEntity.newInstance(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/journey/list";
    }

    @Override
    public String getCode() {
        return "30241";
    }
}
