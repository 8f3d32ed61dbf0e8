/*
 * Builds the POST request that saves a guide's car record and parses the reply into
 * RegisterCarInfo. It turns the many car, licence, insurance and owner arguments into params
 * entries. Required fields are written on every call, paired optional documents only when both
 * halves are non-empty, and the owner identity fields depend on isOwn.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.RegisterCarInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class EditGuideCar extends BaseRequest {

    public EditGuideCar(String guideId, int guideCarId, int carId, String carProduceDate,
                        int carClass, String carLicenceNo, String carPhoto1,
                        String carPhoto2, String carPhoto3, String carPhoto4, String carPhoto5, String operatePermitDate, String operatePermitSrc,
                        int isOwn, int carOwnerIndentityType, String carOwnerIndentityName, String carOwnerIndentityNo,
                        String carOwnerIndentityValidDate, String carOwnerIndentitySrc, String carLicenceValidDate, String carLicenceSrc,
                        String carYearLicenceValidDate, String carYearLicenceSrc, String carInsuranceValidDate, String carInsuranceSrc) {

        params.put("guideId", guideId);
        // A guideCarId of 0 leaves the key out entirely; any other value is sent as its decimal
        // string.
        if (guideCarId != 0) {
            params.put("guideCarId", guideCarId + "");
        }
        params.put("carId", carId + "");
        params.put("carProduceDate", carProduceDate);
        params.put("carClass", carClass + "");
        params.put("carLicenceNo", carLicenceNo);
        params.put("isOwn", isOwn + "");
        params.put("carLicenceValidDate",carLicenceValidDate);
        params.put("carLicenceSrc",carLicenceSrc);
        // The yearly licence date and source are sent together or not at all: if either is null or
        // empty, neither is sent.
        if (!TextUtils.isEmpty(carYearLicenceValidDate) && !TextUtils.isEmpty(carYearLicenceSrc)) {
            params.put("carYearLicenceValidDate",carYearLicenceValidDate);
            params.put("carYearLicenceSrc",carYearLicenceSrc);
        }
        params.put("carInsuranceValidDate",carInsuranceValidDate);
        params.put("carInsuranceSrc",carInsuranceSrc);
        // The operating permit follows the same pairing rule: both date and source must be
        // non-empty for either to be written.
        if (!TextUtils.isEmpty(operatePermitDate) && !TextUtils.isEmpty(operatePermitSrc)) {
            params.put("operatePermitDate", operatePermitDate);
            params.put("operatePermitSrc", operatePermitSrc);
        }
        // isOwn 1 sends no owner identity fields, and any value other than 0 or 2 also sends none.
        // 0 sends the caller's identity type without a name; 2 sends the name and sets the type to
        // "9".
        if (isOwn != 1) {
            if (isOwn == 0) {
                params.put("carOwnerIndentityType", carOwnerIndentityType + "");
                params.put("carOwnerIndentityNo", carOwnerIndentityNo);
                params.put("carOwnerIndentityValidDate", carOwnerIndentityValidDate);
                params.put("carOwnerIndentitySrc", carOwnerIndentitySrc);
            } else if (isOwn == 2) {
                params.put("carOwnerIndentityName", carOwnerIndentityName);
                params.put("carOwnerIndentityNo", carOwnerIndentityNo);
                params.put("carOwnerIndentityValidDate", carOwnerIndentityValidDate);
                params.put("carOwnerIndentitySrc", carOwnerIndentitySrc);
                params.put("carOwnerIndentityType", "9");
            }
        }


        // All five photo entries are written whatever their value, so a null photo argument is
        // still put under its key.
        params.put("carPhoto1", carPhoto1);
        params.put("carPhoto2", carPhoto2);
        params.put("carPhoto3", carPhoto3);
        params.put("carPhoto4", carPhoto4);
        params.put("carPhoto5", carPhoto5);
    }


    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return RegisterCarInfo.getInstance(baseResult.getData());
    }


    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/supplier/v1.6/g/guidecars/editcar";
    }

    @Override
    public String getCode() {
        return "30207";
    }
}
