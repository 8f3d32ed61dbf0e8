/*
 * Removes the chat with the user given by removeUserId, using the inherited request type, and
 * returns the response data string unchanged.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

public class RemoveChat extends BaseRequest {

    public RemoveChat(String removeUserId) {
        params.put("removeUserId", removeUserId);
    }

    @Override
    public Object parseResponse(RequestResult baseResult) throws JSONException {
        return baseResult.getData();
    }

    @Override
    public String getUrl() {
        return "https://api-gw.tripservice.example/ygapp/communication/v3.0/g/im/chat/remove";
    }

    @Override
    public String getCode() {
        return "30102";
    }
}
