/*
 * Fetches the account's withdrawal history by GET, adding no parameters of its own, and parses the
 * reply into a MyWalletSubmitBean.
 */
package api.request;

import com.evnevex.guide.data.bean.MyWalletSubmitBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class WithdrawHistory extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return parseWithdrawHistory(baseResult);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public MyWalletSubmitBean parseWithdrawHistory(RequestResult baseResult) throws JSONException {
        // parseResponse delegates here: a new bean parses the data string, and the value its parse
        // returns is passed back.
        return new MyWalletSubmitBean().parse(baseResult.getData());
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/fund/v1.2/g/account/withdraw/history";
    }

    @Override
    public String getCode() {
        return "30029";
    }
}
