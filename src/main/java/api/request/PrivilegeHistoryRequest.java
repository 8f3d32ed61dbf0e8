/*
 * Fetches history data by GET with no parameters of its own and turns the response data into a
 * PrivilegeHistoryBean.
 */
package api.request;

import com.evnevex.guide.data.bean.PrivilegeHistoryBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PrivilegeHistoryRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return parsePrivilegeHistory(data);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * parseResponse delegates here; the bean's parse result is returned as is, and a JSONException
     * is passed up to the caller.
     */
    public PrivilegeHistoryBean parsePrivilegeHistory(RequestResult data) throws JSONException {
        PrivilegeHistoryBean bean = new PrivilegeHistoryBean();
        return bean.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.0/g/query/guidelevLog";
    }

    @Override
    public String getCode() {
        return "30164";
    }
}
