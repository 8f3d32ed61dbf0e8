/*
 * Sends a GET carrying a single source number and returns whatever ServiceQuestionBean.parse makes
 * of the response data.
 */
package api.request;

import com.evnevex.guide.data.bean.ServiceQuestionBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class AdviceSourceRequest extends BaseRequest {
    int source;

    public AdviceSourceRequest(int source) {
        // The int is sent as its decimal text, so 3 becomes "3"; the same value is also kept in
        // the source field.
        params.put("source", String.valueOf(source));
        this.source = source;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return ServiceQuestionBean.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/crm/v1.0/g/advice/source";
    }

    @Override
    public String getCode() {
        return "30148";
    }
}
