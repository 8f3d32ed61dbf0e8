/*
 * Fetches, by GET keyed on one order number, data that is parsed into an AppendMentMainListEntity.
 * parseResponse only delegates to the public parseAppendMentList, which a caller holding a
 * RequestResult can also use directly to get the typed entity.
 */
package api.request;

import com.evnevex.guide.data.entity.AppendMentMainListEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 *
 *  已完成行程 上传附言 详情
 */
public class AppendMentMainListRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return parseAppendMentList(data);
    }


    public AppendMentMainListRequest(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public AppendMentMainListEntity parseAppendMentList(RequestResult data) throws JSONException {
        AppendMentMainListEntity entity = new AppendMentMainListEntity();
        // The result comes from the static factory AppendMentMainListEntity.newInstance on the raw
        // data; neither method catches JSONException, so a parse failure reaches the caller.
        return AppendMentMainListEntity.newInstance(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.0/g/applet/appendment/mainlist";
    }

    @Override
    public String getCode() {
        return "3001341";
    }
}
