/*
 * Loads the course list with a GET and parses the data into a new CollegeBean. The request carries
 * only the parameters BaseRequest sets: the system source and, when one is saved, the guide id.
 */
package api.request;

import com.evnevex.guide.data.bean.CollegeBean;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 课程列表
 */
public class CollegeList extends BaseRequest {

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return new CollegeBean().parse(result.getData());
    }


    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/guide/college";
    }

    @Override
    public String getCode() {
        return "30149";
    }
}
