/*
 * Fetches money details for one order with a GET keyed by orderNo and turns the data payload into
 * an OrderMoneyUnitBean. parseResponse only delegates to parseMoneyUnit, so code that wants the
 * typed bean can call parseMoneyUnit directly on the same RequestResult.
 */
package api.request;

import com.evnevex.guide.data.bean.OrderMoneyUnitBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class AdditionChargeRequest extends BaseRequest {

    public AdditionChargeRequest(String orderNo) {
        super();
        params.put("orderNo", orderNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        OrderMoneyUnitBean bean = parseMoneyUnit(result);
        return bean;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public OrderMoneyUnitBean parseMoneyUnit(RequestResult result) throws JSONException {
        // A fresh bean is built and filled by its own parse on every call. Any JSONException from
        // malformed data is not caught here.
        return new OrderMoneyUnitBean().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/price/v1.0/g/additionCharge";
    }

    @Override
    public String getCode() {
        return "30051";
    }
}
