/*
 * Requests the cash-disabled account log list by GET with no parameters and parses the data into a
 * newly created MyWalletSubmitBean. parseResponse and the public parseCashDisableList return the
 * same result, and each call creates a fresh bean before parsing.
 */
package api.request;

import com.evnevex.guide.data.bean.MyWalletSubmitBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class CashDisableListRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseCashDisableList(result);
    }

    public MyWalletSubmitBean parseCashDisableList(RequestResult result) throws JSONException {
        return new MyWalletSubmitBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/fund/v1.2/g/account/log/cashDisable";
    }

    @Override
    public String getCode() {
        return "30108";
    }
}
