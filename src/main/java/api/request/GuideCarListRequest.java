/*
 * Lists the guide's cars by GET with no params, and turns the reply data into a GuideCarEntity.
 */
package api.request;

import com.evnevex.guide.data.entity.GuideCarEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询导游车辆列表
 */
public class GuideCarListRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // Delegates, so the typed method and parseResponse always agree.
        return parseGuideCarList(result);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * Uses the static GuideCarEntity.parse factory rather than parsing into a new instance, as
     * GuideCarDetailRequest does with GuideCar.
     */
    public GuideCarEntity parseGuideCarList(RequestResult result) throws JSONException {
        return GuideCarEntity.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v1.5/g/guidecars/lists";
    }

    @Override
    public String getCode() {
        return "30106";
    }

}
