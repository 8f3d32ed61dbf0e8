package api.request;

import com.evnevex.guide.data.entity.CalendarOrderEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 获取一个月的订单日历: the month ("yyyy-MM") maps each day key to its CalendarOrderEntity.
 * The path follows CalendarOrderList's day list (guess: the month list sits beside it).
 */
public class MonthOrdersRequest extends BaseRequest {

    public MonthOrdersRequest(String yearMonth) {
        super();
        params.put("serviceMonth", yearMonth);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return CalendarOrderEntity.getMonthOfOrder(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/order/month/list";
    }

    @Override
    public String getCode() {
        return "30302";
    }
}
