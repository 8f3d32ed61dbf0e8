/*
 * Retrieves the forced announcement from the communication service by GET, with no parameters.
 * parseResponse goes through the public parseForceMsg, which parses only the data part of the
 * result into a new ForceMsgBean, so code holding a RequestResult can call either method.
 */
package api.request;

import com.evnevex.guide.data.bean.ForceMsgBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class ForceAnnounceRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseForceMsg(result);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public ForceMsgBean parseForceMsg(RequestResult result) throws JSONException {
        return new ForceMsgBean().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/communication/v3.0/g/announce/force";
    }

    @Override
    public String getCode() {
        return "30015";
    }
}
