/*
 * Asks by GET whether the car guide may accept orders for the car given by guideCarId, and parses
 * the reply data into a GuideSignBean.
 */
package api.request;

import com.evnevex.guide.data.bean.GuideSignBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 获取车导接单权限
 */

public class GuideCarOrderPermRequest extends BaseRequest {

    /**
     * The car id is the only value this constructor puts into params.
     */
    public GuideCarOrderPermRequest(String guideCarId) {
        params.put("guideCarId", guideCarId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new GuideSignBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v1.3/g/guides/acpOrderPerm";
    }

    @Override
    public String getCode() {
        return "30016";
    }

}
