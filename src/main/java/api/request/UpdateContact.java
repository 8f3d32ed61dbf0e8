/*
 * Changes the guide's contact phone through a POST carrying the area code, number, verification
 * code and password, and returns the raw response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 修改联系电话
 */
public class UpdateContact extends BaseRequest {


    /**
     * 修改联系电话
     * @param areaCode 区号
     * @param mobile 电话号
     * @param validCode 验证码
     * @param password 密码
     *
     */

    public UpdateContact(String areaCode,String mobile,String validCode,String password) {
        super();
        // All four values are put without checks; nothing here validates their format or requires
        // them to be non-empty.
        params.put("areaCode",areaCode);
        params.put("mobile",mobile);
        params.put("validCode",validCode);
        params.put("password",password);

    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/ydj/guides/gUpdateContact";
    }

    @Override
    public String getCode() {
        return "30005";
    }


}
