/*
 * Submits a withdrawal application from the guide's fund account and parses the reply into a
 * MyWalletSubmitResult.
 */
package api.request;

import com.evnevex.guide.data.entity.MyWalletSubmitResult;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class WithdrawApplyRequest extends BaseRequest {

    /**
     * All three values are sent as given. Price is a string, so any formatting of the amount is up
     * to the caller.
     */
    public WithdrawApplyRequest(String finAccount, String price, String finBankNo) {
        params.put("finAccount", finAccount);
        params.put("price", price);
        params.put("finBankNo", finBankNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseWithdrawResult(result);
    }

    /**
     * parseResponse delegates here, so callers get a typed result.
     */
    public MyWalletSubmitResult parseWithdrawResult(RequestResult result) throws JSONException {
        return new MyWalletSubmitResult().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/fund/v1.1/g/account/withdraw/apply";
    }

    @Override
    public String getCode() {
        return "30028";
    }

}
