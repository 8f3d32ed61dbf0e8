/*
 * Queries by GET with a booking type and an optional date, and parses the response data into a new
 * ReserveInfo.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.ReserveInfo;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

import app.config.ReserveType;

/**
 * 可接订单的 查询
 **/
public class BookableExamRequest extends BaseRequest {

    public BookableExamRequest(ReserveType reserveType, String str) {
        // The booking type is sent as the decimal text of ReserveType.getCode(), so reserveType
        // must not be null.
        params.put("bookingType", String.valueOf(reserveType.getCode()));
        // A null or empty date leaves queryDate out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(str)) {
            params.put("queryDate", str);
        }
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        ReserveInfo reserveInfo = new ReserveInfo();
        return reserveInfo.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v2.0/g/guide/gQueryAbleBookingExam";
    }

    @Override
    public String getCode() {
        return "30089";
    }
}
