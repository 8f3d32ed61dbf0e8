/*
 * Saves a guide's recommended reason for one goods item and returns the response data unchanged.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 保存推荐理由
 */
public class SaveRecommendedRequest extends BaseRequest {

    /**
     * Sends the same two keys as AddAssociateGuideRequest, but to a different endpoint and under a
     * different code.
     */
    public SaveRecommendedRequest(String goodsNo, String guideRecommendedReason) {
        params.put("goodsNo", goodsNo);
        params.put("guideRecommendedReason", guideRecommendedReason);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v1.0/g/guide/saverecommended";
    }

    @Override
    public String getCode() {
        return "30178";
    }

}
