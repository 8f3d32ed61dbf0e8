/*
 * Checks a status by GET with no parameters of its own and converts the response data through the
 * static RegisterAduitResultEntity.getRegisterAuditResult.
 */
package api.request;

import com.evnevex.guide.data.entity.RegisterAduitResultEntity;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 状态监测
 **/
public class RegisterAuditCheckRequest extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        // Parsing goes through a static method on the entity class, so no instance is created
        // first; a JSONException from it is passed up to the caller.
        return RegisterAduitResultEntity.getRegisterAuditResult(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v2.2/g/guides/check";
    }

    @Override
    public String getCode() {
        return "30077";
    }
}
