/*
 * Transfers an order to another guide and car. The response is read through
 * apiHelper.parseStatusMessageTag instead of being returned as raw data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class GuideTransferRequest extends BaseRequest {


    public GuideTransferRequest(String orderNo, String targetGuideId, String guideCarId) {
        super();
        params.put("orderNo", orderNo);
        params.put("targetGuideId", targetGuideId);
        params.put("guideCarId", guideCarId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // The data string goes straight to the shared apiHelper, which decides the shape of the
        // returned object. parseResponse adds no handling of its own.
        return apiHelper.parseStatusMessageTag(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/trade/v1.1/g/deliveryorder/guidetransfer";
    }

    @Override
    public String getCode() {
        return "30099";
    }
}
