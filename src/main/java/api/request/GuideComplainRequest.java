/*
 * Looks up by GET the guide complaint information for one order, keyed by its order number, and
 * parses the reply data into a GuideComplainBean.
 */
package api.request;

import com.evnevex.guide.data.bean.GuideComplainBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询导游投诉信息
 */
public class GuideComplainRequest extends BaseRequest {

    /**
     * The order number is the only param, so one request covers exactly one order.
     */
    public GuideComplainRequest(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new GuideComplainBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/trade/v1.0/g/voucher/getGuideComplain";
    }

    @Override
    public String getCode() {
        return "30185";
    }
}
