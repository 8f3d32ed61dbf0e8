/*
 * Sends a new avatar address for the guide as a POST, with path fixed to "ydj", and returns the
 * raw data string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class UploadAvatarRequest extends BaseRequest {


    public UploadAvatarRequest(String resouceUrl) {
        super();
        // Only the resource string is sent, under the key avatar. No file data is attached by this
        // request.
        params.put("avatar",resouceUrl);
        params.put("path","ydj");
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.0/g/guide/avatar/upload";
    }

    @Override
    public String getCode() {
        return "30030";
    }
}
