/*
 * Loads the guide welcome information by GET without adding parameters, so nothing in this request
 * names which guide is meant. The response data becomes a GuideWelcomeTipEntity through that
 * class's static newInstance factory.
 */
package api.request;

import com.evnevex.guide.data.entity.GuideWelcomeTipEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GuideWelcomeTipRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return GuideWelcomeTipEntity.newInstance(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v1.0/g/guidepersonal/getGuideWelcomeInfo";
    }

    @Override
    public String getCode() {
        return "30219";
    }
}
