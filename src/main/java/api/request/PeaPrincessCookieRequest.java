/*
 * Requests a cookie value by GET for one guide, given by guideId, and returns the response data
 * without any parsing.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 获取 peaPrincess 的 cookie
 */
public class PeaPrincessCookieRequest extends BaseRequest {

    public PeaPrincessCookieRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // Callers get result.getData() as is and must interpret it themselves, since no bean wraps
        // it.
        return result.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/fx/v1.0/g/peaPrincess/cookie";
    }

    @Override
    public String getCode() {
        return "30168";
    }
}
