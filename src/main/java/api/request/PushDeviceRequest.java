/*
 * Uploads a device's push registration: each of the fifteen constructor arguments becomes one
 * params entry under the same name, and the response data is returned unparsed.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 上传token
 */
public class PushDeviceRequest extends BaseRequest {

    /**
     * The Integer arguments are turned into text by concatenation with "", so 2 becomes "2" and a
     * null Integer becomes the text "null" rather than leaving the key out.
     */
    public PushDeviceRequest(String accessKey,
                             String deviceToken,
                             Integer os,
                             String osVersion,
                             String appVersion,
                             String userId,
                             Integer userType,
                             Integer pushGateway,
                             String pushAlias,
                             String uniqueHW,
                             String uniqueXM,
                             String uniqueGT,
                             String uniqueJG,
                             Integer status,
                             Integer appType) {
        params.put("accessKey", accessKey);
        params.put("deviceToken", deviceToken);
        params.put("os", "" + os);
        params.put("osVersion", osVersion);
        params.put("appVersion", appVersion);
        params.put("userId", userId);
        params.put("userType", "" + userType);
        params.put("pushGateway", "" + pushGateway);
        // String arguments such as pushAlias and the four unique ids are put unchanged, so null
        // values reach params as null; no argument is checked or skipped.
        params.put("pushAlias", pushAlias);
        params.put("uniqueHW", uniqueHW);
        params.put("uniqueXM", uniqueXM);
        params.put("uniqueGT", uniqueGT);
        params.put("uniqueJG", uniqueJG);
        params.put("status", "" + status);
        params.put("appType", "" + appType);
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/communication/v1.0/g/push/device";
    }

    @Override
    public String getCode() {
        return "30212";
    }
}
