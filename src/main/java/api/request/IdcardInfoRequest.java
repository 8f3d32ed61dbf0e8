/*
 * Fetches by GET, with no params, the guide's own ID card information and parses the reply data
 * into an IdcardInfoBean.
 */
package api.request;

import com.evnevex.guide.data.bean.IdcardInfoBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 获得导游本人身份证信息
 */
public class IdcardInfoRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // No param names the guide, because this class has no constructor that takes an id.
        return new IdcardInfoBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v1.0/g/guidepersonal/idcardinfo";
    }

    @Override
    public String getCode() {
        return "30125";
    }
}
