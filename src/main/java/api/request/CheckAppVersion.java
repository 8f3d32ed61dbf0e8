/*
 * Sends the app key, version and build number as a POST. It turns the response data into a
 * Resource through the parser that BaseRequest creates.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.Resource;

import org.json.JSONException;

/**
 * 启动信息
 */
public class CheckAppVersion extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseResource(result);
    }

    /**
     * 启动信息
     * @param appKey 应用标识
     * @param appVersion 应用版本
     * @param buildNo 构建号
     */
    public CheckAppVersion(String appKey, String appVersion,int buildNo) {
        super();
        params.put("appKey", appKey);
        params.put("appVersion", appVersion);
        // resVersions is always sent, and always as an empty string.
        params.put("resVersions", "");
        // The int build number becomes its decimal text; for example, 120 gives "120".
        params.put("buildNo", buildNo + "");
    }

    /**
     * parse启动信息
     */
    public Resource parseResource(RequestResult result) throws JSONException {
        // apiHelper is assigned in BaseRequest's constructor, so it is set before this can run.
        return apiHelper.parseResource(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/passport/v1.0/checkAppVersion";
    }

    @Override
    public String getCode() {
        return "30006";
    }

}
