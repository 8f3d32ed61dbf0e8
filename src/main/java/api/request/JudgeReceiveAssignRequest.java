/*
 * Sends guide, car model and guide car ids with a GET and turns the reply into a TransferGuide
 * through apiHelper. parseResponse just forwards to parseTransferGuide, so the generic and the
 * typed paths give the same object.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.TransferGuide;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class JudgeReceiveAssignRequest extends BaseRequest {

    public JudgeReceiveAssignRequest(String guideNo, String carModelId, String guideCarId) {
        super();
        // All three ids are put as given; none of them is optional or checked here.
        params.put("guideNo", guideNo);
        params.put("carModelId", carModelId);
        params.put("guideCarId", guideCarId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        TransferGuide transferGuide = parseTransferGuide(result);
        return transferGuide;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    /**
     * Public for direct typed use; the parsing is done by ApiResponseParser.
     */
    public TransferGuide parseTransferGuide(RequestResult result) throws JSONException {
        // The data string is handed to apiHelper unchanged, and any JSONException it raises
        // propagates.
        return apiHelper.parseTransferGuide(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v2.0/g/guides/judgeReceiveAssign";
    }

    @Override
    public String getCode() {
        return "30098";
    }
}
