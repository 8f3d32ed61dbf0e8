/*
 * Takes the same parameters as PopupPlanListRequest, the stored guide id and a record id, and
 * sends them by GET to a record endpoint; the response data is parsed into a new
 * PopupPlanGetRecord.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.PopupPlanGetRecord;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

import app.config.UserPrefs;

public class PopupPlanRecordRequest extends BaseRequest {

    public PopupPlanRecordRequest(int recordId) {
        // guideId is read from preferences each time a request is built, so a change of the stored
        // user affects only requests created afterwards.
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
        params.put("recordId", recordId + "");
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        PopupPlanGetRecord getRecord = new PopupPlanGetRecord();
        return getRecord.parse(data.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/popupplan/getRecord";
    }

    @Override
    public String getCode() {
        return "30233";
    }
}
