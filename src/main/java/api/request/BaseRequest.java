/*
 * Supplies the shared state and defaults for the request classes: a parameter map preloaded with
 * the system source and the saved user id, a response parser, and a path returned as the tag.
 * Subclasses call super() first, then add or overwrite keys in params and override the URL, code,
 * request type or parsing as needed. execute passes a request and its callback to the network
 * layer, which runs it.
 */
package api.request;

import android.text.TextUtils;

import app.config.UserPrefs;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ApiResponseParser;
import com.evnevex.guide.utils.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public abstract class BaseRequest<T> implements ApiRequest {
    Map<String, Object> params;
    ApiResponseParser apiHelper;
    String path;

    public BaseRequest() {
        // The field is still null at this point in construction, so every instance creates its own
        // parser.
        if (apiHelper == null) {
            apiHelper = new ApiResponseParser();
        }

        params = new HashMap<>();

        //系统来源标识
        params.put("systemSource", "2");

        //已保存的用户id
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        // The key is left out when no user id is stored. Subclasses that put guideId themselves
        // replace this value.
        if(!TextUtils.isEmpty(userId))params.put("guideId",userId);
    }

    /**
     * The path stays null until this is called, and getTag returns whatever was set.
     */
    public void setPath(String path){
        this.path = path;
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public String getTag() {
        return path;
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    /**
     * Runs the request passed in, which need not be this object, through the network layer, using
     * the application instance as context and handing results to the callback.
     */
    public void execute(BaseRequest request, ResponseCallback<T> responseCallback) {
        new com.evnevex.guide.utils.net.ApiRequest(YDJApplication.instance, request, responseCallback).execute();
    }
}
