/*
 * Fetches popup plan data by GET for the guide stored in preferences and a given record id,
 * parsing the response data into a new PopupPlanInfo.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.PopupPlanInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

import app.config.UserPrefs;

public class PopupPlanListRequest extends BaseRequest {

    public PopupPlanListRequest(int recordId) {
        // The guide id is read under "userid" when the request is built, defaulting to an empty
        // string if none is stored.
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
        // The record id is sent as decimal text, so 0 goes out as "0" rather than being left out.
        params.put("recordId", recordId + "");
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        PopupPlanInfo planInfo = new PopupPlanInfo();
        return planInfo.parse(data.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/popupplan/list";
    }

    @Override
    public String getCode() {
        return "30231";
    }
}
