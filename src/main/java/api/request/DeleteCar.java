/*
 * Deletes one of the guide's cars by its id with a POST and returns the raw response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import tk.hongbo.network.RetrofitTools;

/**
 * 删除车接口
 */
public class DeleteCar extends BaseRequest {

    /**
     * @param guideCarId  删除车的ID
     */
    public DeleteCar(String guideCarId) {
        super();
        // The id is sent as given. The saved guide id from BaseRequest travels with it when one
        // exists.
        params.put("guideCarId", guideCarId);
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public RetrofitTools.RequestType getRequestType() {
        return RetrofitTools.RequestType.POST;
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.4/g/guidecars/delete";
    }

    @Override
    public String getCode() {
        return "30107";
    }


}
