/*
 * Fetches the guide's registration profile with a GET and parses the response data into a new
 * User.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 完善个人中心数据接口
 */
public class RegisterInitInfo extends BaseRequest {

    /**
     * @param guideId       导游ID
     */
    public RegisterInitInfo(String guideId) {
        super();
        // A null or empty argument leaves the base guideId alone, so the saved user id, if any, is
        // sent. Otherwise the given id replaces it.
        if (!TextUtils.isEmpty(guideId)) {
            params.put("guideId", guideId);
        }
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new User().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.6/g/guides/register/initInfo";
    }

    @Override
    public String getCode() {
        return "30078";
    }
}
