/*
 * Asks a routing proxy by GET for the driving route between two places, and parses the reply data
 * into a MapRoadBean.
 */
package api.request;

import com.evnevex.guide.data.bean.MapRoadBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/*
获取两地之间行车路线
 */
public class DirectionRequest extends BaseRequest {

    /**
     * Origin and destination are passed through as strings in whatever format the caller supplies,
     * and countryId is sent alongside them.
     */
    public DirectionRequest(String origin, String destination, String countryId) {
        params.put("origin", origin);
        params.put("destination", destination);
        params.put("countryId", countryId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new MapRoadBean().parse(result.getData());
    }

    @Override
    public String getUrl() {
        // This endpoint is on a separate host, not the gateway that the other requests here use.
        return "https://api5.car-service.example/proxy/v1.0/direction";
    }

    @Override
    public String getCode() {
        return "30025";
    }

}
