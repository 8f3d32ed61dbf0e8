/*
 * Sends a GET with no parameters of its own and parses the response data into a new PrivilegeBean.
 */
package api.request;

import com.evnevex.guide.data.bean.PrivilegeBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PrivilegeRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        // Unlike PrivilegeHistoryRequest, parsing is done inline rather than through a public
        // helper.
        PrivilegeBean bean = new PrivilegeBean();
        return bean.parse(data.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.0/g/query/guidelev";
    }

    @Override
    public String getCode() {
        return "30163";
    }
}
