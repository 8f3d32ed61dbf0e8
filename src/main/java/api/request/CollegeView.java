/*
 * Fetches one course view with a GET for the saved guide and builds a CollegeListItem from the
 * response data.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.CollegeListItem;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import app.config.UserPrefs;

import tk.hongbo.network.RetrofitTools;

/**
 * 课程内容
 */
public class CollegeView extends BaseRequest {

    /**
     * @param viewId     视图ID
     */
    public CollegeView(int viewId) {
        super();
        // The int id is sent as its decimal text.
        params.put("viewId", String.valueOf(viewId));
        // Always puts guideId, so with no saved user the key carries an empty string rather than
        // being left out.
        params.put("guideId", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return CollegeListItem.getCollegeListItem(result.getData());
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/college/view";
    }

    @Override
    public String getCode() {
        return "30193";
    }

}
