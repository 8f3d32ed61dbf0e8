/*
 * Queries configuration resources with a GET and converts the response data into a ResEntity,
 * sending the two optional keys only when they have content.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.rms.bean.ResEntity;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询配置资源
 */
public class ResConfig extends BaseRequest {

    /**
     * 查询配置资源
     * @param key conf配置
     * @param resKey 具体配置
     * @param resVersion 版本号
     */
    public ResConfig(String key, String resKey, String resVersion) {
        super();
        // key is always put, even when it is null or empty.
        params.put("key", key);
        // TextUtils.isEmpty is true for both null and "", so either one leaves resKey out of the
        // request. The same rule applies to resVersion below.
        if (!TextUtils.isEmpty(resKey)) {
            params.put("resKey", resKey);
        }

        if (!TextUtils.isEmpty(resVersion)) {
            params.put("resVersion", resVersion);
        }
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return ResEntity.getResEntity(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/conf/getResConf";
    }

    @Override
    public String getCode() {
        return "30226";
    }


}
