/*
 * Edits a car's driving licence number and photo through a POST and returns the raw response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 修改行驶证接口
 */
public class UpdateDrivingLicense extends BaseRequest {

    /**
     * 修改行驶证接口
     * @param GuideCarId 指定车辆ID
     * @param DriverCard 行驶证号码
     * @param DriverCardSrc 行驶证图片地址资源
     */

    public UpdateDrivingLicense(String GuideCarId, String DriverCard, String DriverCardSrc) {
        super();
        params.put("guideCarId", GuideCarId);
        // The keys are sent exactly as spelled here and differ from the argument names, so
        // renaming them changes what the request carries.
        params.put("dirvingLicense", DriverCard);
        params.put("dirvingLicenseSrc", DriverCardSrc);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.2/g/guidecar/carddirvingphoto/edit";
    }

    @Override
    public String getCode() {
        return "30060";
    }
}
