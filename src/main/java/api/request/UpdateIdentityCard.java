/*
 * Edits the guide's identity card details and images through a POST and returns the raw response
 * data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 修改身份证 接口
 */
public class UpdateIdentityCard extends BaseRequest{

    /**
     * 修改身份证 接口
     * @param identityCardNoType 证件类型
     * @param identityCardNo 身份证号
     * @param identityCardNoCode 身份证有效期
     * @param identityCardSrc 身份证正面资源
     * @param identityCardPerSrc 身份证反面资源
     *
     */
    public UpdateIdentityCard(String identityCardNoType, String identityCardNo,
                              String identityCardNoCode, String identityCardSrc,
                              String identityCardPerSrc, String guideCardSrc) {
        // The sixth argument, guideCardSrc, is sent under a key of the same name, like the two
        // image sources before it.
        super();
        params.put("identityCardNoType", identityCardNoType);
        params.put("identityCardNo", identityCardNo);
        // The validity argument, named identityCardNoCode, is sent under the key idCardValidity,
        // so the parameter name and the key do not match.
        params.put("idCardValidity", identityCardNoCode);
        params.put("identityCardSrc", identityCardSrc);
        params.put("identityCardPerSrc", identityCardPerSrc);
        params.put("guideCardSrc", guideCardSrc);
    }


    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.2/g/guides/idcard/edit";
    }

    @Override
    public String getCode() {
        return "30058";
    }


}
