/*
 * Fetches messages by GET for a guide and city, optionally narrowed by a push id, and returns the
 * result of PlatformMessage.parseMessages on the response data.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.PlatformMessage;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 平台消息
 */
public class MessageCenterListRequest extends BaseRequest {

    public MessageCenterListRequest(String guideId, String cityId, String pushId) {
        params.put("guideId", guideId);
        params.put("cityId", cityId);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves pushId out, while
        // guideId and cityId are put even when empty.
        if (!TextUtils.isEmpty(pushId)) {
            params.put("pushId", pushId);
        }
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return PlatformMessage.parseMessages(data.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/message/center/list";
    }

    @Override
    public String getCode() {
        return "30196";
    }
}
