/*
 * Posts whether the current guide likes an article, sending the article id and the evaluate flag
 * as decimal strings, and returns the raw response data.
 */
package api.request;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;

import org.json.JSONException;

import app.config.UserPrefs;

/**
 * 设置是否喜欢
 */
public class ArticleEvaluate extends BaseRequest {

    /**
     * @param articleId     文章ID
     * @param evaluate      是否喜欢
     */
    public ArticleEvaluate(int articleId, int evaluate) {
        super();
        params.put("articleId", String.valueOf(articleId));
        params.put("evaluate", String.valueOf(evaluate));
        // This always puts guideId, replacing any value BaseRequest set. With no saved user it is
        // sent as an empty string, where the base would have left the key out.
        params.put("guideId", UserPrefs.getInstance(YDJApplication.instance).getString("userid", ""));
    }

    @Override
    public Object parseResponse(RequestResult result) throws JSONException {
        return result.getData();
    }

    @Override
    public String getUrl() {
        return "https://gateway.example/ygapp/supplier/v1.0/g/article/evaluate";
    }

    @Override
    public String getCode() {
        return "30194";
    }
}
