/*
 * Requests the orders for a given city range and date over POST and parses the reply into an
 * OrderDailyEntity.
 */
package api.request;

import com.evnevex.guide.data.bean.OrderDailyEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 指定范围每日订单
 */
public class DailyRange extends BaseRequest {

    /**
     * City ids and type are sent as their decimal strings, so a startCityId of 12 becomes "12".
     */
    public DailyRange(int startCityId, int endCityId, int type, String dateStr, String title, String supply) {
        params.put("startCityId", String.valueOf(startCityId));
        params.put("endCityId", String.valueOf(endCityId));
        params.put("type", String.valueOf(type));
        params.put("dateStr", dateStr);
        params.put("title", title);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // parse fills the entity in place, and the entity is then returned; a JSONException from
        // parse reaches the caller.
        OrderDailyEntity orderDailyEntity = new OrderDailyEntity();
        orderDailyEntity.parse(baseResult.getData());
        return orderDailyEntity;
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/g/order/getDailyRange";
    }

    @Override
    public String getCode() {
        return "30145";
    }
}
