/*
 * Posts a guide's reply to the comment on an order, using BaseRequest's default POST type, and
 * returns the response data as it arrives.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 评论回复
 */
public class CommentReply extends BaseRequest {

    /**
     * @param orderNo     订单号
     * @param guideReply  评论回复
     */
    public CommentReply(String orderNo, String guideReply) {
        super();
        // Both values go in unchecked; a null argument is stored as a null map value.
        params.put("orderNo", orderNo);
        params.put("guideReply", guideReply);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {

        return "https://gateway.example/ygapp/supplier/v1.0/g/guide/comment/reply";
    }

    @Override
    public String getCode() {
        return "30171";
    }
}
