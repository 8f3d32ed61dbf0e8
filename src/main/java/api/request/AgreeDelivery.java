/*
 * Builds the request that accepts a reassigned delivery order. The constructor writes the required
 * ids into the inherited params map and adds the optional price fields only when they are
 * non-empty. parseResponse reduces the reply to its code and description through apiHelper.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 同意改派
 */
public class AgreeDelivery extends BaseRequest {

    /**
     * Keeps the raise price given to the constructor, and stays an empty string when none was
     * given.
     */
    private String priceGuideRaise = ""; //司导出价

    public AgreeDelivery(String allocateGid, String orderNo, String guideCarId, String floatId, String priceGuideRaise, String priceGuideMax, int pkCardNum) {
        params.put("allocateGid", allocateGid);
        params.put("orderNo", orderNo);
        // isUseGrain is sent as "1" on every call, whatever the arguments.
        params.put("isUseGrain", "1");
        params.put("guideCarId", guideCarId);
        if (!TextUtils.isEmpty(floatId)) {
            params.put("floatId", floatId);
        }
        if (!TextUtils.isEmpty(priceGuideRaise)) {
            params.put("priceGuideRaise", priceGuideRaise);
            this.priceGuideRaise = priceGuideRaise;
        }
        if (!TextUtils.isEmpty(priceGuideMax)) {
            params.put("priceGuideMax", priceGuideMax);
        }
        // Any positive card count maps to flag "1": 3 gives "1", while 0 or a negative number
        // gives "0".
        if (pkCardNum > 0) {
            params.put("usePkCardFlag", "1");
        } else {
            params.put("usePkCardFlag", "0");
        }
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return apiHelper.parseCodeAndDesc(baseResult.getData());
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/trade/v1.0/yg/deliveryorder/agree";
    }

    @Override
    public String getCode() {
        return "30274";
    }
}
