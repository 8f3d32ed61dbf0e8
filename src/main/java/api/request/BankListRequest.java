/*
 * Fetches the bank list from the fund account service with a GET request and turns the response
 * data into a BankList. Type 1 asks for at most 100 entries starting at offset 0; any other type
 * sends no paging parameters.
 */
package api.request;

import com.evnevex.guide.data.entity.BankList;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class BankListRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseBankList(result);
    }

    /**
     * Only type 1 fills params, so new BankListRequest(2) leaves params empty.
     */
    public BankListRequest(int type) {
        if (type == 1) {
            params.put("limit", "100");
            params.put("offset", "0");
        }
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public BankList parseBankList(RequestResult result) throws JSONException {
        return new BankList().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/fund/v1.1/g/account/bank/list";
    }

    @Override
    public String getCode() {
        return "30012";
    }
}
