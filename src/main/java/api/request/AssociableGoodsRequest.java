/*
 * Builds a GET query for goods a guide can associate, filtered by an optional day range, departure
 * city and visit scope, and parses the reply data into a GuideAssociateAggVo.
 */
package api.request;

import com.evnevex.guide.data.bean.DaysCountVo;
import com.evnevex.guide.data.bean.GuideAssociateAggVo;
import com.evnevex.guide.data.bean.GuideServiceCityVo;
import com.evnevex.guide.data.bean.VisitScopeVo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询导游可关联产品
 */
public class AssociableGoodsRequest extends BaseRequest {

    /**
     * Sets no filter params at all, so the query carries none of the day, city or scope keys.
     */
    public AssociableGoodsRequest() {

    }

    /**
     * Each filter object may be null, and a null one leaves its keys out of params. Numbers become
     * strings by concatenation with "", so a day range of 3 to 7 gives daysCountMin "3" and
     * daysCountMax "7".
     */
    public AssociableGoodsRequest(DaysCountVo daysCountVo, GuideServiceCityVo guideServiceCityVo, VisitScopeVo visitScopeVo) {
        if (daysCountVo != null) {
            params.put("daysCountMin", "" + daysCountVo.getDaysCountMin());
            params.put("daysCountMax", "" + daysCountVo.getDaysCountMax());
        }
        if (guideServiceCityVo != null) {
            params.put("depCityId", "" + guideServiceCityVo.getCityId());
        }
        if (visitScopeVo != null) {
            params.put("visitScope", "" + visitScopeVo.getVisitScope());
        }
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // The whole aggregate (count and goods), as GuideAssociatePresenter reads it.
        return new GuideAssociateAggVo().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v1.0/g/associablegoods";
    }

    @Override
    public String getCode() {
        return "30174";
    }

}
