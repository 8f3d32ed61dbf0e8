/*
 * Requests a token with a fixed path value and parses the response data into a new OssTokenBean.
 */
package api.request;

import com.evnevex.guide.data.bean.OssTokenBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class OssTokenRequest extends BaseRequest {

    public OssTokenRequest() {
        // The path is constant, so every instance sends the same parameters.
        params.put("path", "ydj");
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        OssTokenBean ossTokenBean = new OssTokenBean();
        return ossTokenBean.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/passport/v1.0/ossToken";
    }

    @Override
    public String getCode() {
        return "30135";
    }
}
