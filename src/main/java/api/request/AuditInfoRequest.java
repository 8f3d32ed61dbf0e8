/*
 * Asks by GET for the audit result of one guide, identified by guideId, and turns the reply data
 * into a HomepageExamineResultInfo through that class's static getInstance factory rather than a
 * parse method.
 */
package api.request;

import com.evnevex.guide.data.bean.HomepageExamineResultInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询导游审核结果信息
 */
public class AuditInfoRequest extends BaseRequest {
    /**
     * The guide id is the only param sent.
     */
    public AuditInfoRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return HomepageExamineResultInfo.getInstance(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-app.example/ygapp/supplier/v2.0/e/guide/audit/info";
    }

    @Override
    public String getCode() {
        return "30198";
    }

}
