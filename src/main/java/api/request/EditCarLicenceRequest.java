/*
 * Sends a car licence's number, dates and picture address for editing. It returns the response
 * data as a raw string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class EditCarLicenceRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30059";
    }

    public EditCarLicenceRequest(String carLicenceNo, String getCarLicenceTime, String carLicenceValidity , String carLicensePicUrl ) {
        super();
        params.put("carLicenceNo",carLicenceNo);
        // The argument getCarLicenceTime is stored under firstGetCarLicenceDate, and
        // carLicensePicUrl under carLicenceSrc, so the wire names differ from the parameter names.
        params.put("firstGetCarLicenceDate",getCarLicenceTime);
        params.put("carLicenceValidity",carLicenceValidity);
        params.put("carLicenceSrc",carLicensePicUrl);


    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.2/g/guides/carlicence/edit";
    }
}
