/*
 * Fetches one withdrawal record by its number with a GET and parses the response data into a new
 * MyWalletSubmitDetail.
 */
package api.request;

import com.evnevex.guide.data.entity.MyWalletSubmitDetail;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 提现记录详情
 */
public class WithdrawDetail extends BaseRequest {


    /**
     * 提现记录
     */
    public WithdrawDetail(String drawNo) {
        super();
        // drawNo is sent as given. The guide id comes only from BaseRequest, so it is absent when
        // no user id is saved.
        params.put("drawNo", drawNo);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseDetail(result);
    }

    /**
     * parse 提现记录
     */
    public MyWalletSubmitDetail parseDetail(RequestResult result) throws JSONException {
        // parseResponse returns this method's result, so both calls give the same parsed detail.
        MyWalletSubmitDetail detail = new MyWalletSubmitDetail();
        return detail.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/fund/v1.0/g/account/withdraw/getinfo";
    }

    @Override
    public String getCode() {
        return "30260";
    }
}
