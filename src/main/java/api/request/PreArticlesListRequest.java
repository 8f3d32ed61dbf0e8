/*
 * Fetches a list by GET with no parameters of its own and parses the response data into a
 * PreArticlesListInfo.
 */
package api.request;

import com.evnevex.guide.data.bean.PreArticlesListInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 引导词列表
 */
public class PreArticlesListRequest extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        // A fresh PreArticlesListInfo is made for each response, and whatever its parse returns
        // becomes the result.
        PreArticlesListInfo listInfo = new PreArticlesListInfo();
        return listInfo.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/trade/v1.0/g/prearticles";
    }

    @Override
    public String getCode() {
        return "30229";
    }
}
