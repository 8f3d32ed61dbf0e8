/*
 * Fetches SDK switch settings with a GET, sending app version, platform and device details, and
 * parses the reply into a list of SDKConfig. It is the only request here that gives BaseRequest a
 * type argument.
 */
package api.request;

import com.evnevex.guide.data.bean.SDKConfig;
import com.evnevex.guide.data.entity.RequestResult;

import java.util.List;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

import com.evnevex.guide.utils.DeviceUtils;
import com.evnevex.guide.utils.PackageUtils;

public class SdkConfigRequest extends BaseRequest<List<SDKConfig>> {

    @Override
    public String getCode() {
        return "30272";
    }

    public SdkConfigRequest() {

        super();

        // Every device value is read once, at construction, so a request built earlier keeps the
        // values from that moment.
        params.put("appVersion", PackageUtils.getVersion());
        // The platform is a fixed string for every call.
        params.put("platForm", "Android");
        params.put("osVsersion", DeviceUtils.getOsVersion());
        params.put("deviceModel", DeviceUtils.getModel());
        params.put("ip", DeviceUtils.getLocalIpAddress());
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        List<SDKConfig> sdkConfigs = parseSdkConfigs(result);
        return sdkConfigs;
    }

    public List<SDKConfig> parseSdkConfigs(RequestResult result) throws JSONException {
        // Parsing is delegated entirely to SDKConfig.getSdkConfigs, with no handling around it.
        return SDKConfig.getSdkConfigs(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/basicdata/v1.0/g/sdk/switch";
    }
}
