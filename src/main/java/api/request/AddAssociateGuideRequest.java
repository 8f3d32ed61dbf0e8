/*
 * Builds a request that sends a goods number and a guide's recommended reason to a fixed endpoint,
 * and hands back the response's data untouched as its parsed result.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 关联商品
 */
public class AddAssociateGuideRequest extends BaseRequest {

    /**
     * Both values go into the inherited params map under the keys the server reads.
     */
    public AddAssociateGuideRequest(String goodsNo, String guideRecommendedReason) {
        params.put("goodsNo", goodsNo);
        params.put("guideRecommendedReason", guideRecommendedReason);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v1.0/g/addGoodsAssociateGuide";
    }

    @Override
    public String getCode() {
        return "30177";
    }

}
