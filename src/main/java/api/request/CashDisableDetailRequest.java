/*
 * Fetches the detail of one cash-disabled account log entry by order number, using GET on the fund
 * service. parseResponse delegates to the public parseFrozenTradeDetail, which callers can also
 * use directly on a RequestResult. Both pass only the data part to the static
 * FrozenTradeDetail.getFrozenTradeDetail.
 */
package api.request;

import com.evnevex.guide.data.entity.FrozenTradeDetail;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CashDisableDetailRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseFrozenTradeDetail(result);
    }

    public CashDisableDetailRequest(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public FrozenTradeDetail parseFrozenTradeDetail(RequestResult result) throws JSONException {
        return FrozenTradeDetail.getFrozenTradeDetail(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/fund/v1.1/g/account/log/cashDisable/detail";
    }

    @Override
    public String getCode() {
        return "30109";
    }
}
