/*
 * Fetches the detail list for one append number with a GET request and turns the response data
 * into an AppendMentDetailEntity.
 */
package api.request;

import com.evnevex.guide.data.entity.AppendMentDetailEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class AppendDetailList extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parseAppendDetail(baseResult);
    }

    public AppendDetailList(String appendNo) {
        params.put("appendNo", appendNo);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * The entity returned is the one the static newInstance factory builds from the response data.
     * The instance created on the next line is replaced before it is returned.
     */
    public AppendMentDetailEntity parseAppendDetail(RequestResult baseResult) throws JSONException {
        AppendMentDetailEntity appendDetilEntity = new AppendMentDetailEntity();
        appendDetilEntity = AppendMentDetailEntity.newInstance(baseResult.getData());
        return appendDetilEntity;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/applet/appendment/detailList";
    }

    @Override
    public String getCode() {
        return "3001342";
    }
}
