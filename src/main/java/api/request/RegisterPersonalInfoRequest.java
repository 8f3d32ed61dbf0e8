/*
 * Turns a RegisterPersonalInfo into the form parameters for a guide's personal registration step
 * and returns the raw response data. Some fields are always sent. Area code, mobile, hometown,
 * job, email and live start date are sent only when present.
 */
package api.request;

import android.text.TextUtils;

import com.evnevex.guide.data.entity.RegisterPersonalInfo;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class RegisterPersonalInfoRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "30070";
    }

    public RegisterPersonalInfoRequest(RegisterPersonalInfo userInfo, int validFlag) {
        super();
        // validFlag is sent as a string beside the profile fields, and the caller chooses its
        // value.
        params.put("validFlag", String.valueOf(validFlag));
        params.put("guideId", userInfo.guideId);
        // TextUtils.isEmpty treats both null and "" as empty, so such fields are left out of
        // params entirely instead of being sent blank.
        if (!TextUtils.isEmpty(userInfo.areaCode)) {
            params.put("areaCode", userInfo.areaCode);
        }
        if (!TextUtils.isEmpty(userInfo.mobile)) {
            params.put("mobile", userInfo.mobile);
        }
        // Concatenating with "" turns the value into text. If the field is an object and null,
        // this sends the text "null", unlike the plain string puts that pass values as given.
        params.put("tourType", "" + userInfo.tourType);

        params.put("guideName", userInfo.guideName);
        params.put("cityId", "" + userInfo.cityId);
        params.put("gender", "" + userInfo.gender);
        // avatar also goes through "" +, so a null avatar is sent as the text "null" rather than
        // omitted.
        params.put("avatar", "" + userInfo.avatar);
        params.put("weixin", userInfo.weixin);
        params.put("birthday", userInfo.birthday);
        // hometownId is checked against null rather than for emptiness, which means it is a
        // reference field. When it is null, the key is omitted.
        if (userInfo.hometownId != null) {
            params.put("hometownId", "" + userInfo.hometownId);
        }
        if (!TextUtils.isEmpty(userInfo.jobName)) {
            params.put("jobName", userInfo.jobName);
        }
        params.put("education", "" + userInfo.education);
        if (!TextUtils.isEmpty(userInfo.email)) {
            params.put("email", userInfo.email);
        }
        params.put("address",userInfo.address);
        params.put("identityType",""+userInfo.identityType);
        if (!TextUtils.isEmpty(userInfo.liveStartDate)) {
            params.put("liveStartDate", userInfo.liveStartDate);
        }
        params.put("residenceType", "" + userInfo.residenceType);
        params.put("identityNo", userInfo.identityNo);
        params.put("identitySrc", userInfo.identitySrc);
        params.put("identityValidDate", userInfo.identityValidDate);
        params.put("identityPersonSrc", userInfo.identityPersonSrc);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String data = result.getData();

        return data;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v2.1/g/guides/register/person";
    }
}
