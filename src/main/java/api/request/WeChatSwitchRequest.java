/*
 * Queries the WeChat push switch condition for the current guide by GET. It builds a
 * WXPushInfoEntity from the response data through that class's static newInstance factory.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.WXPushInfoEntity;

import app.config.UserPrefs;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class WeChatSwitchRequest extends BaseRequest {

    public WeChatSwitchRequest() {
        // As in ServiceCityLanguageRequest, the guide id is read from UserPrefs under "userid"
        // when the request is built. If no id is stored, it falls back to "".
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return WXPushInfoEntity.newInstance(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/weChat/getSwitchCondition";
    }

    @Override
    public String getCode() {
        return "30235";
    }
}
