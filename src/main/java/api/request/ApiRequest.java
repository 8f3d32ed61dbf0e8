/*
 * Defines the contract every request object meets: its code, URL, HTTP style and parameters, and
 * how a RequestResult becomes a result object, plus tag, caching and cancel hooks.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import java.util.Map;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public interface ApiRequest {

    public String getCode();
    public RetrofitTools.RequestType getRequestType() ;
    /**
     * Declared to throw JSONException, so implementations may let parse failures escape to the
     * caller.
     */
    public Object parseResponse(RequestResult result) throws JSONException;
    public Map<String,Object> getParams();
    public String getUrl();
    public String getTag();
    public boolean isCacheable();
    public void cancel();

}
