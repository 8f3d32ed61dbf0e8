/*
 * Fetches the guide's personal profile over GET, parses it into a MyProfileBean, and stores it in
 * ProfileCache before returning it.
 */
package api.request;

import com.evnevex.guide.data.bean.MyProfileBean;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ProfileCache;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GuidePersonalInfo extends BaseRequest {


    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        // Parsing comes first, so a JSONException leaves ProfileCache untouched; only a
        // successfully parsed profile is passed to setProfile.
        MyProfileBean profile = parseProfile(baseResult);
        ProfileCache.setProfile(profile);
        return profile;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    public MyProfileBean parseProfile(RequestResult baseResult) throws JSONException {
        return new MyProfileBean().parse(baseResult.getData());
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/supplier/v2.0/g/guidepersonal/personalinfo";
    }

    @Override
    public String getCode() {
        return "30057";
    }
}
