/*
 * Sends the five sign-up values and parses the response data into a new User.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.User;

import org.json.JSONException;

public class  GuideRegisterRequest extends BaseRequest {

    /**
     * Every argument, countryId included, arrives as a string and is put unchanged, with no null
     * or empty check.
     */
    public GuideRegisterRequest(String areaCode, String mobile, String password, String validCode, String countryId) {
        params.put("areaCode", areaCode);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("validCode", validCode);
        params.put("countryId", countryId);
    }


    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        User user = new User();
        // Whatever User.parse returns becomes the request result.
        return user.parse(data.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guideservice.example/ygapp/supplier/v1.0/g/ydj/guides/register/main";
    }

    @Override
    public String getCode() {
        return "30067";
    }
}
