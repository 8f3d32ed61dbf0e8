/*
 * Fetches the available languages by GET with no params, and parses the reply data into a
 * QueryLanguageBean.
 */
package api.request;

import com.evnevex.guide.data.bean.QueryLanguageBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * No constructor is declared, so the implicit one leaves params as BaseRequest sets them up and
 * adds nothing.
 */
public class AvailableLanguagesRequest extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new QueryLanguageBean().parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/basicdata/v1.0/g/languages/available";
    }

    @Override
    public String getCode() {
        return "30155";
    }

}
