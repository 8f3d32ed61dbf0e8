/*
 * Fetches data by GET keyed on one guide id and parses it into a PunishRoot.
 */
package api.request;

import com.evnevex.guide.data.entity.PunishRoot;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class PunishRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return parsePunish(data);
    }

    public PunishRequest(String guideId) {
        params.put("guideId", guideId);
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public PunishRoot parsePunish(RequestResult data) throws JSONException {
        // PunishRoot.parse is called on a fresh instance, and its return value becomes the result;
        // parseResponse reaches this through parsePunish.
        PunishRoot punishRoot = new PunishRoot().parse(data.getData());
        return punishRoot;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v1.0/g/guide/punish";
    }

    @Override
    public String getCode() {
        return "30043";
    }
}
