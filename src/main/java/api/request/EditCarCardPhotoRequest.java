/*
 * Submits edits to a guide car's licence, insurance and operating documents as seven string
 * parameters. It returns the raw response data string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class EditCarCardPhotoRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30063";
    }

    /**
     * Each document number is paired with its image source in the next parameter. No value is
     * checked or skipped here, so the caller decides what empty fields look like.
     */
    public EditCarCardPhotoRequest(String guideCarId, String carYearLicence, String carYearLicenceSrc , String insuranceLicense , String insuranceSrc, String optsLicense, String optsPhotoSrc ) {
        super();
        params.put("guideCarId",guideCarId);
        params.put("carYearLicence",carYearLicence);
        params.put("carYearLicenceSrc",carYearLicenceSrc);
        params.put("insuranceLicense",insuranceLicense);
        params.put("insuranceSrc",insuranceSrc);
        params.put("optsLicense",optsLicense);
        params.put("optsPhotoSrc",optsPhotoSrc);

    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.2/g/guidecar/cardphoto/edit";
    }
}
