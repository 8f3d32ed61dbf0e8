/*
 * Marks records as read for the guide stored in preferences and returns the response data
 * unparsed.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import app.config.UserPrefs;

/**
 *
 *  弹窗已读
 */
public class PopupPlanReadRequest extends BaseRequest {

    public PopupPlanReadRequest(String recordIds) {
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
        // recordIds is passed through as one string, so joining several ids is up to the caller;
        // it is not checked for null or empty.
        params.put("recordIds", recordIds);
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/popupplan/read";
    }

    @Override
    public String getCode() {
        return "30232";
    }
}
