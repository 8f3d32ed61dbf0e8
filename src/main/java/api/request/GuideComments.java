/*
 * Reads a guide's comments with a GET and parses them into a new EvaluateRoot on each call. One
 * constructor sends only the guide id. The other adds paging: an offset and a fixed limit.
 */
package api.request;

import com.evnevex.guide.data.entity.EvaluateRoot;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 查询guide评论单数据接口
 */
public class GuideComments extends BaseRequest {

    /**
     * 查询guide评论单数据接口
     *
     * @param guideNo 导游的ID
     */
    public GuideComments(String guideNo) {
        super();
        // Replaces any guideId BaseRequest took from the saved user with the given one, so the
        // comments of any guide id can be requested.
        params.put("guideId", guideNo);
    }

    /**
     * 分页查询guide评论单数据接口
     *
     * @param guideId 导游id
     * @param offset  偏移量
     */
    public GuideComments(String guideId, int offset) {
        super();
        params.put("guideId", guideId);
        params.put("offset", String.valueOf(offset));
        // limit is always "10"; callers have no way to change the page size.
        params.put("limit", String.valueOf(10));
        // BaseRequest already puts this same value, so this line leaves the map unchanged.
        params.put("systemSource", "2");
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.GET;
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return parseEvaluate(result);
    }

    /**
     * 解析评价信息
     */
    public EvaluateRoot parseEvaluate(RequestResult result) throws JSONException {
        EvaluateRoot root = new EvaluateRoot();
        return root.parse(result.getData());
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.1/g/guide/comments";
    }

    @Override
    public String getCode() {
        return "30008";
    }


}
