/*
 * Updates the five photo slots of one guide car, identified by guideCarId. It returns the raw
 * response data string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class EditCarPhotoRequest extends BaseRequest {


    @Override
    public String getCode() {
        return "30062";
    }

    public EditCarPhotoRequest( String guideCarId, String photo1Src, String photo2Src , String photo3Src , String photo4Src, String photo5Src ) {
        super();
        // Slots map one to one, from photo1Src through photo5Src. All five keys are always put,
        // even when the caller has fewer pictures, and no value is checked here.
        params.put("guideCarId",guideCarId);
        params.put("photo1Src",photo1Src);
        params.put("photo2Src",photo2Src);
        params.put("photo3Src",photo3Src);
        params.put("photo4Src",photo4Src);
        params.put("photo5Src",photo5Src);


    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String resultStr = result.getData();
        return resultStr;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.2/g/guidecar/carphoto/edit";
    }
}
