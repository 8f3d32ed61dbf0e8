/*
 * Checks whether withdrawal is allowed for a bank card through a POST, and parses the answer with
 * the static WithdrawCheckEntity.parse.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.WithdrawCheckEntity;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 提现判断
 */
public class WithdrawSwitch extends BaseRequest {

    /**
     * 提现判断
     * @param cardNo 判断银行卡
     */

    public WithdrawSwitch(String cardNo) {
        super();
        // The card number argument is sent under the bankNo key.
        params.put("bankNo", cardNo);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        // Explicitly POST, which matches the BaseRequest default.
        return RetrofitTools.RequestType.POST;
    }

    /**
     * 提现判断
     */
    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return WithdrawCheckEntity.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/fund/v1.0/g/account/withdraw/switch";
    }

    @Override
    public String getCode() {
        return "30142";
    }
}
