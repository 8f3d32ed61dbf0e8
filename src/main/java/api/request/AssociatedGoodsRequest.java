/*
 * Queries by GET the goods already associated with the guide, and parses the reply into the same
 * GuideAssociateAggVo aggregate used for associable goods.
 */
package api.request;

import com.evnevex.guide.data.bean.GuideAssociateAggVo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询已关联商品
 */
public class AssociatedGoodsRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseAggVo(result);
    }

    /**
     * Typed counterpart of parseResponse, which delegates here, so callers get a
     * GuideAssociateAggVo without a cast.
     */
    public GuideAssociateAggVo parseAggVo(RequestResult result) throws JSONException {
        return new GuideAssociateAggVo().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v1.0/g/associatedgoods";
    }

    @Override
    public String getCode() {
        return "30176";
    }

}
