/*
 * Builds the parameters for a POST that registers or updates a car for a guide, then turns the
 * response data into a RegisterCarInfo. All the work happens in the constructor. It copies the
 * arguments into params as text, but adds some only under conditions: a nonzero car record id,
 * complete pairs for the yearly licence and the operating permit, and owner-identity fields chosen
 * by isOwn. The other overrides fix the method, endpoint and request code.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.RegisterCarInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class AddCarRequest extends BaseRequest {


    public AddCarRequest(String guideId, int guideCarId, int carId, String carProduceDate,
                         int carClass, String carLicenceNo, String carPhoto1, String carPhoto2,
                         String carPhoto3, String carPhoto4, String carPhoto5,
                         String operatePermitDate, String operatePermitSrc,
                         int isOwn, int carOwnerIndentityType, String drivingLicenseNo,
                         String driveStart, String drivingLicenseValidDate, String drivingLicenseSrc,
                         String identityDrivingSrc,
                         String carOwnerIndentityName, String carOwnerIndentityNo,
                         String carOwnerIndentityValidDate, String carOwnerIndentitySrc,
                         String carLicenceValidDate, String carLicenceSrc,
                         String carYearLicenceValidDate, String carYearLicenceSrc,
                         String carInsuranceValidDate, String carInsuranceSrc) {
        params.put("guideId", guideId);
        // A guideCarId of 0 leaves the key out entirely; for example, 15 is sent as "15" and 0
        // sends nothing.
        if (guideCarId != 0) {
            params.put("guideCarId", guideCarId + "");
        }
        params.put("carId", carId + "");
        params.put("carProduceDate", carProduceDate);
        params.put("carClass", carClass + "");
        params.put("carLicenceNo", carLicenceNo);

        params.put("drivingLicenseNo", drivingLicenseNo);
        params.put("driveStart", driveStart);
        params.put("drivingLicenseValidDate", drivingLicenseValidDate);
        params.put("drivingLicenseSrc", drivingLicenseSrc);
        params.put("identityDrivingSrc", identityDrivingSrc);
        params.put("isOwn", isOwn + "");
        params.put("carLicenceValidDate", carLicenceValidDate);
        params.put("carLicenceSrc", carLicenceSrc);
        // The yearly licence date and its image go together: both must be non-null and non-empty,
        // otherwise neither is sent, so a date without an image is dropped.
        if (!TextUtils.isEmpty(carYearLicenceValidDate) && !TextUtils.isEmpty(carYearLicenceSrc)) {
            params.put("carYearLicenceValidDate", carYearLicenceValidDate);
            params.put("carYearLicenceSrc", carYearLicenceSrc);
        }
        params.put("carInsuranceValidDate", carInsuranceValidDate);
        params.put("carInsuranceSrc", carInsuranceSrc);

        // Same all-or-nothing rule as the yearly licence: the permit date and its image are sent
        // only as a pair.
        if (!TextUtils.isEmpty(operatePermitDate) && !TextUtils.isEmpty(operatePermitSrc)) {
            params.put("operatePermitDate", operatePermitDate);
            params.put("operatePermitSrc", operatePermitSrc);
        }
        // Owner identity fields depend on isOwn: 1 sends none, 0 sends the caller's type with
        // number, validity and image but no name, and 2 also sends the name and forces the type to
        // "9", ignoring carOwnerIndentityType; any other value sends none.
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
                params.put("carOwnerIndentityType", 9 + "");
            }
        }
        // All five photo keys are put, even when a value is null or empty.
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
    public Object parseResponse(RequestResult data) throws JSONException {
        return RegisterCarInfo.getInstance(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v1.6/g/guides/register/addcar";
    }

    @Override
    public String getCode() {
        return "30202";
    }
}
