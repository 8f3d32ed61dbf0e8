/*
 * Queries by GET the guide's stock for a date range. The guide id comes from saved user
 * preferences, and the reply is parsed through GuideStockEntity's static getGuideStockList.
 */
package api.request;

import app.config.UserPrefs;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.GuideStockEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 根据日期段，查询导游库存
 * @see com.evnevex.guide.data.entity.GuideStockEntity
 */

public class GuideStockRequest extends BaseRequest {


    public GuideStockRequest(String startServiceDate, String endServiceDate) {
        // The guide id is not passed in. It is read at construction from UserPrefs under the
        // "userid" key with "" as the getString default, so the stored id must be in place before
        // this request is built.
        this.params.put("guideId", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
        this.params.put("startServiceDate", startServiceDate); // 开始时间
        this.params.put("endServiceDate", endServiceDate); // 结束时间
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return GuideStockEntity.getGuideStockList(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v2.0/g/queryGuideStock";
    }

    @Override
    public String getCode() {
        return "30182";
    }
}
