/*
 * Saves the guide's welcome text and its status flag through a POST and returns the raw response
 * data.
 */
package api.request;

import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

/**
 * 修改欢迎语 保存
 */
public class UpdateWelcome extends BaseRequest{

    /**
     * 修改欢迎语
     * @param specialty 欢迎语
     * @param keywordsFlag 状态
     */
    public UpdateWelcome(String specialty, int keywordsFlag) {
        super();
        // The text arrives as specialty but is sent as guideWelcome. keywordsFlag is sent as
        // status, in decimal form.
        params.put("guideWelcome", specialty);
        params.put("status", keywordsFlag+"");
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/guidepersonal/editGuideWelcomeInfo";
    }

    @Override
    public String getCode() {
        return "30230";
    }
}
