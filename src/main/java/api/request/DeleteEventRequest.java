/*
 * Sends an event number to the guide event delete endpoint and returns the raw response data
 * without parsing. getRequestType is not overridden, so the request uses BaseRequest's default
 * type.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class DeleteEventRequest extends BaseRequest {

    public DeleteEventRequest(String eventNo) {
        params.put("eventNo", eventNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/event/guide/delete";
    }

    @Override
    public String getCode() {
        return "30239";
    }
}
