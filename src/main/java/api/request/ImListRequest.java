/*
 * Fetches one page of the instant-messaging list by GET using offset and limit. It picks one of
 * two apiHelper parsers by a flag that is fixed at construction.
 */
package api.request;

import com.evnevex.guide.data.bean.ImListBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class ImListRequest extends BaseRequest {
    
    /**
     * Only the three-argument constructor sets this flag. False selects parseLetterList and true
     * selects parseLetterListWithService.
     */
    private boolean extendedList = false;

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseImList(result);
    }

    /**
     * Offset and limit are sent as decimal strings, so ImListRequest(20, 10) sends offset "20" and
     * limit "10".
     */
    public ImListRequest(int offset, int limit) {
        this.params.put("offset", String.valueOf(offset));
        this.params.put("limit", String.valueOf(limit));
    }
    
    public ImListRequest(int offset, int limit, boolean extended) {
        extendedList = extended;

        this.params.put("offset", String.valueOf(offset));
        this.params.put("limit", String.valueOf(limit));
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public ImListBean parseImList(RequestResult result) throws JSONException {
        // Both branches return an ImListBean, and only the parser differs.
        if (extendedList) {
            return apiHelper.parseLetterListWithService(result.getData());
        } else {
            return apiHelper.parseLetterList(result.getData());
        }
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/communication/v4.0/g/im/list";
    }

    @Override
    public String getCode() {
        return "30100";
    }
}
