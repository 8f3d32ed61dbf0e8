/*
 * Changes the guide's password through a POST carrying the old and new passwords, and returns the
 * raw response data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 用户中心修改密码
 */
public class UpdatePassword extends BaseRequest {

    /**
     * 用户中心修改密码
     * @param guideId 导游ID
     * @param oldPassword 原密码
     * @param password 新密码
     */

    public UpdatePassword(String guideId, String oldPassword,String password ) {
        super();
        // The given guideId replaces the one BaseRequest took from the saved user, even when the
        // argument is null or empty.
        params.put("guideId",guideId);
        params.put("oldPassword", oldPassword);
        params.put("password", password);

    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/guides/accounts/updatePassword";
    }

    @Override
    public String getCode() {
        return "30052";
    }
}
