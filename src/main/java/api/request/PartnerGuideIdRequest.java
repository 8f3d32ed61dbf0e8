package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * Fetches the partner site's id for the guide (PartnerWebView sets it as the page's cookie).
 */
public class PartnerGuideIdRequest extends BaseRequest {

    public PartnerGuideIdRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData() == null ? null : result.getData().toString();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideapp.example/ygapp/supplier/v1.0/g/guides/partnerGuideId";
    }

    @Override
    public String getCode() {
        return "30301";
    }
}
