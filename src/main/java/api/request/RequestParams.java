package api.request;

import com.evnevex.guide.data.bean.FxConfig;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 分销配置: the guide's distribution totals (FxConfig). The path sits beside the resale home
 * request (guess: the server's own path is not known).
 */
public class RequestParams extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return FxConfig.getFxInfo(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/resale/v1.0/g/fx/config";
    }

    @Override
    public String getCode() {
        return "30303";
    }
}
