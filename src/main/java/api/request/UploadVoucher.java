/*
 * Uploads a voucher with a BODY type request. Like OrderCancel, it adds no parameters and only
 * stores the path that is returned as the tag.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 上传凭证
 */
public class UploadVoucher extends BaseRequest {

    /**
     * @param path   请求具体路径
     */
    public UploadVoucher(String path) {
        super();
        // setPath only sets the tag; the URL still comes from getUrl below.
        setPath(path);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.BODY;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/trade/v1.0/g/guideVoucher/upload";
    }

    @Override
    public String getCode() {
        return "30172";
    }

}
