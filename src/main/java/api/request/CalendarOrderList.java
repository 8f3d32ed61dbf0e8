/*
 * Fetches one day's orders for the saved guide with a GET and turns the response data into a
 * CalendarOrderListEntity.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.CalendarOrderListEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import app.config.UserPrefs;

import tk.hongbo.network.RetrofitTools;

/**
 * 获取当天订单
 */

public class CalendarOrderList extends BaseRequest {

    /**
     * 获取当天订单
     * @param serviceDate        日期
     */
    public CalendarOrderList(String serviceDate) {
        super();
        // Puts guideId even when no user id is saved, so an empty string is sent instead of the
        // key being omitted as BaseRequest would do.
        params.put("guideId", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        // The date string is sent exactly as the caller supplies it; nothing here checks or
        // formats it.
        params.put("serviceDate", serviceDate);

    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return CalendarOrderListEntity.getCalendarOrderListEntity(result.getData());

    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/order/day/list";
    }

    @Override
    public String getCode() {
        return "30190";
    }
}
