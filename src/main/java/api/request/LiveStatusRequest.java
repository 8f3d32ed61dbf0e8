/*
 * Changes the live status for the guide stored in preferences and returns the response data
 * unparsed.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import app.config.UserPrefs;

/**
 * 直播开关
 */
public class LiveStatusRequest extends BaseRequest {

    /**
     * Named values for liveStatus; the constructor accepts any int and does not check it against
     * these two.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 2;

    public LiveStatusRequest(int liveStatus) {
        // The guide id is read under "userid" when the request is built, falling back to an empty
        // string when none is stored.
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
        params.put("liveStatus", "" + liveStatus);
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v1.0/g/live/change";
    }

    @Override
    public String getCode() {
        return "30218";
    }
}
