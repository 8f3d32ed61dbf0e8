/*
 * Sends an event number to the guide event select endpoint, using BaseRequest's default request
 * type. It builds an EventBean from the response data through that class's static newInstance
 * factory.
 */
package api.request;

import com.evnevex.guide.data.bean.EventBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class SelectEventRequest extends BaseRequest {

    public SelectEventRequest(String eventNo) {
        params.put("eventNo", eventNo);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return EventBean.newInstance(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/trade/v1.0/g/event/guide/select";
    }

    @Override
    public String getCode() {
        return "30242";
    }
}
