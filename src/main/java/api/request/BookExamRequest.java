/*
 * Books an exam slot for a guide car. It packs the booking choices into string parameters and
 * returns the response data unchanged.
 */
package api.request;

import app.config.ReserveType;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class BookExamRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "30090";
    }

    /**
     * reserveType must be non-null because its getCode is called. The boxed isHomeReview is sent
     * as the text "null" by String.valueOf when it is null.
     */
    public BookExamRequest(ReserveType reserveType,
                           String guideCarid, String address,Integer isHomeReview,  String bookTime,  String bookingDateNo) {
        super();
        params.put("guideCarId",guideCarid);
        // The booking type is sent as the value of the enum's getCode, not as its name.
        params.put("bookingType", String.valueOf(reserveType.getCode()));
        params.put("bookingAddress", address);
        params.put("isHomeReview", String.valueOf(isHomeReview));
        params.put("bookTimeStr", bookTime);
        params.put("bookingDateNo", bookingDateNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String data = result.getData();
        return data;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.4/g/guide/gBookExam";
    }
}
