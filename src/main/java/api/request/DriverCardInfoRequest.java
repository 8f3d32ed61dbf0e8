/*
 * Fetches the guide's driver card information by GET, adding no parameters of its own. The
 * response data is parsed into a newly created DrivercardInfoBean, and the result of its parse
 * method is returned.
 */
package api.request;

import com.evnevex.guide.data.bean.DrivercardInfoBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class DriverCardInfoRequest extends BaseRequest {

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new DrivercardInfoBean().parse(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tourguide.example/ygapp/supplier/v1.0/g/guidepersonal/drivercardinfo";
    }

    @Override
    public String getCode() {
        return "30126";
    }
}
