/*
 * Fetches a guide's wallet balances by GET from the fund service and parses the response data into
 * a newly created MyWalletHome. parseResponse goes through the public parseWalletHome, so code
 * holding a RequestResult can parse it the same way.
 */
package api.request;

import com.evnevex.guide.data.entity.MyWalletHome;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class WalletHomeRequest extends BaseRequest {
    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseWalletHome(result);
    }

    public WalletHomeRequest(String guideId) {
        params.put("guideId", guideId);
    }

    public MyWalletHome parseWalletHome(RequestResult result) throws JSONException {
        return new MyWalletHome().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/fund/v1.3/g/account/balances";
    }

    @Override
    public String getCode() {
        return "30002";
    }
}
