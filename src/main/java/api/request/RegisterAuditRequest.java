/*
 * Sends a registration audit call with no parameters of its own. It returns the response data
 * string as is.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class RegisterAuditRequest extends BaseRequest {

    @Override
    public String getCode() {
        return "30206";
    }

    /**
     * Adds nothing to params, so the request carries only what the BaseRequest constructor sets
     * up.
     */
    public RegisterAuditRequest() {
        super();
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        String data = result.getData();
        return data;
    }

    @Override
    public String getUrl() {
        return "https://api-gw.guide-service.example/ygapp/supplier/v1.6/g/guides/register/audit";
    }
}
