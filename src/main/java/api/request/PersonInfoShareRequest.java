/*
 * Fetches by GET the data for sharing a guide's homepage, for the guide given by guideId, and
 * builds a ShareHomepageEntity from the reply through its static parse.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.ShareHomepageEntity;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 分享主页接口
 */
public class PersonInfoShareRequest extends BaseRequest {

    /**
     * The guide id is the only param sent.
     */
    public PersonInfoShareRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return ShareHomepageEntity.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v2.0/g/guides/personInfoShare";
    }

    @Override
    public String getCode() {
        return "30158";
    }

}
