/*
 * Removes the association between the guide and one goods item, named by its goods number, and
 * returns the response data as is.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 删除关联商品
 */
public class DeleteAssociateGuideRequest extends BaseRequest {

    public DeleteAssociateGuideRequest(String goodsNo) {
        params.put("goodsNo", goodsNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    /**
     * Counterpart of AddAssociateGuideRequest, which sends the same goodsNo key plus a reason.
     */
    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v1.0/g/deleteGoodsAssociateGuide";
    }

    @Override
    public String getCode() {
        return "30179";
    }

}
