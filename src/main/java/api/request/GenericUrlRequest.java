/*
 * Wraps an arbitrary URL and method string so a caller can send a request outside the fixed
 * endpoint classes, getting the response data back as a string.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

public class GenericUrlRequest extends BaseRequest {

    String method, body, url;

    public GenericUrlRequest(String code, String method, String url, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    @Override
    public Object parseResponse(RequestResult data) throws JSONException {
        return parseData(data);
    }

    @Override
    public String getUrl() {
        // 保留完整 url，包括查询参数
        return url;
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        // The comparison ignores case, so "GET" or "get" gives GET and every other value, such as
        // "put", gives POST; a null method throws NullPointerException.
        if (method.toLowerCase().equals("get")) {
            return RetrofitTools.RequestType.GET;
        }
        return RetrofitTools.RequestType.POST;
    }

    public String parseData(RequestResult data) throws JSONException {
        return data.getData();
    }

    @Override
    public String getCode() {
        return "30000";
    }
}
