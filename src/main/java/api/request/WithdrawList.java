/*
 * Fetches the withdrawal list with a GET and parses the response data into a new
 * MyWalletSubmitList.
 */
package api.request;

import com.evnevex.guide.data.entity.MyWalletSubmitList;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 提现列表
 */
public class WithdrawList extends BaseRequest {


    /**
     * 提现列表
     */
    public WithdrawList() {
        // No paging or filter keys are added, so the request carries only systemSource and, when
        // one is saved, guideId.
        super();

    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseList(result);
    }

    /**
     * parse 提现记录
     */
    public MyWalletSubmitList parseList(RequestResult result) throws JSONException {
        // A new list object parses each response, so results from separate calls are independent.
        MyWalletSubmitList list = new MyWalletSubmitList();
        return  list.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/fund/v1.0/g/account/withdraw/infolist";
    }

    @Override
    public String getCode() {
        return "30259";
    }
}
