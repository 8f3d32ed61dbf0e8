/*
 * Sends a GET for the given guide id and builds the result with WakeUpBean.getInstance from the
 * response data.
 */
package api.request;

import com.evnevex.guide.data.bean.WakeUpBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 唤醒
 */
public class WakeUp extends BaseRequest {

    public WakeUp(String guideId) {
        super();
        // Replaces the guideId BaseRequest took from the saved user with the argument, even when
        // that argument is null.
        params.put("guideId", guideId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return WakeUpBean.getInstance(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/guide/wakeup";
    }

    @Override
    public String getCode() {
        return "30030";
    }
}
