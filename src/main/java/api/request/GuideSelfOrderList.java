/*
 * Sends an order number by GET to fetch the guide's self-raised questions for that order, and
 * converts the reply with OrderQuestion's static list parser.
 */
package api.request;

import com.evnevex.guide.data.entity.OrderQuestion;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 司导主动提问列表
 */

public class GuideSelfOrderList extends BaseRequest {

    public GuideSelfOrderList(String orderNo) {
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // A static helper does the conversion rather than an instance parse, so no OrderQuestion
        // object is created here first.
        return OrderQuestion.getOrderQuestions(baseResult.getData());
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/listGuideSelf";
    }

    @Override
    public String getCode() {
        return "30173";
    }
}
