/*
 * Fetches by GET the details of one withdrawal record, and turns the reply data into a TradeDetail
 * through its static parseTradeDetail.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.TradeDetail;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询提现详情
 */
public class WithdrawDetailRequest extends BaseRequest {

    /**
     * logNo identifies the record. fxOrder is sent as its decimal string, so fxOrder 1 becomes
     * "1".
     */
    public WithdrawDetailRequest(String logNo, int fxOrder) {
        params.put("logNo", logNo);
        params.put("fxOrder", "" + fxOrder);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return TradeDetail.parseTradeDetail(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/fund/v1.1/g/account/withdraw/detail";
    }

    @Override
    public String getCode() {
        return "30114";
    }
}
