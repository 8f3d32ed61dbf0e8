/*
 * Searches places by text within one city with a GET and parses the reply into a SearchAddrSBean.
 * Each parse also records the reply's page token and adds the number of returned places to a
 * running count kept on this request object.
 */
package api.request;

import com.evnevex.guide.data.bean.SearchAddrBean;
import com.evnevex.guide.data.bean.SearchAddrSBean;
import com.evnevex.guide.data.entity.RequestResult;

import java.util.List;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PlaceSearchRequest extends BaseRequest {

    /**
     * Overwritten by every parse with the reply's token, so it holds only the latest page's token.
     */
    private String pageToken;

    public PlaceSearchRequest(String query, String cityId) {
        super();
        params.put("input", query);
        params.put("cityId", cityId);
        // serviceType is fixed at "0" for every search made through this class.
        params.put("serviceType", "0");
    }

    /**
     * Grows across parses on the same instance. For example, replies with 10 and then 5 places
     * leave it at 15. A null or empty list adds nothing.
     */
    int placeCount = 0;

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        SearchAddrSBean bean = new SearchAddrSBean().parse(result.getData());
        pageToken = bean.getPageToken();
        List<SearchAddrBean> allPlaces = bean.getPlaces();
        if (allPlaces != null && allPlaces.size() > 0) {
            placeCount += allPlaces.size();
        }
        return bean;

    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/poi/v1.1/g/places";
    }

    @Override
    public String getCode() {
        return "30154";
    }
}
