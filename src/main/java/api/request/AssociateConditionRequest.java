/*
 * Fetches by GET, with no params, the conditions available for filtering associable goods, and
 * parses the reply data into a GuideQueryConditionVo.
 */
package api.request;

import com.evnevex.guide.data.bean.GuideQueryConditionVo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询关联产品的查询条件
 */
public class AssociateConditionRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        // A fresh GuideQueryConditionVo is created for each response, and the value its parse call
        // returns is what the caller gets.
        return new GuideQueryConditionVo().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/goods/v1.0/g/associatecondition";
    }

    @Override
    public String getCode() {
        return "30175";
    }

}
