/*
 * Changes the calendar status of one day through a POST, sending the status as decimal text and
 * the day string as given, and returns the raw data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 修改日历设置
 */

public class ModifyCalendar extends BaseRequest {
    /**
     * 修改日历设置
     * @param day          指定日期
     * @param status     状态
     */
    public ModifyCalendar( String day,int status) {
        super();
        params.put("status", String.valueOf(status));
        params.put("day", day);

    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {

        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/calendar/modify";
    }

    @Override
    public String getCode() {
        return "30162";
    }
}
