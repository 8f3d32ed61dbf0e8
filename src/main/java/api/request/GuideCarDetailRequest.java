/*
 * Fetches by GET the details of a single car the guide owns, given its guideCarId, and parses the
 * reply data into a GuideCar.
 */
package api.request;

import com.evnevex.guide.data.entity.GuideCar;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询导游所拥有的 单辆车信息
 */
public class GuideCarDetailRequest extends BaseRequest {

    public GuideCarDetailRequest(String guideCarId) {
        params.put("guideCarId", guideCarId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // Delegates to parseGuideCar, so both paths return the same object.
        return parseGuideCar(result);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * A new GuideCar is built on each call. Callers that need a typed value can use this instead
     * of casting the Object from parseResponse.
     */
    public GuideCar parseGuideCar(RequestResult result) throws JSONException {
        return new GuideCar().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v1.4/g/guidecar/detail";
    }

    @Override
    public String getCode() {
        return "30061";
    }

}
