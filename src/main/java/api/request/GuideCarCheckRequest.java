/*
 * Checks one of the guide's cars by GET, sending its guideCarId, and returns a CarCheckResult.
 */
package api.request;

import com.evnevex.guide.data.entity.CarCheckResult;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 检查导游车辆
 */
public class GuideCarCheckRequest extends BaseRequest {


    /**
     * The car id is the only param.
     */
    public GuideCarCheckRequest(String guideCarId) {
        params.put("guideCarId", guideCarId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // parseResponse only delegates, so parseCarCheck gives callers the same value typed as
        // CarCheckResult.
        return parseCarCheck(result);
    }

    /**
     * Parsing goes through the shared ApiResponseParser (apiHelper), not a bean parse method.
     */
    public CarCheckResult parseCarCheck(RequestResult result) throws JSONException {
        // Only the data part of the result is handed to the parser.
        return apiHelper.parseCarCheckResult(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v1.4/g/guidecar/check";
    }

    @Override
    public String getCode() {
        return "30065";
    }

}
