/*
 * Fetches upload credentials through ApiRequest and turns a successful response into an object key
 * and file path for the caller. Every outcome reaches the TokenCallback exactly once: success with
 * both beans, or failure with an error text from a bad response, a server error or a network
 * error. The shared instance holds no state, so calls are independent.
 */
package com.evnevex.guide.utils.okhttp;

import android.content.Context;

import com.evnevex.guide.data.bean.OssTokenBean;
import com.evnevex.guide.data.bean.OssTokenKeyBean;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ResponseCallback;

import java.util.UUID;

import api.request.BaseRequest;
import api.request.OssTokenRequest;

/**
 * Gets an OSS upload token from the server and names the object one file is uploaded to.
 */
public class OssTokenManager {

    /**
     * Receives either onTokenReceived or onTokenFailed for each requestToken call.
     */
    public interface TokenCallback {
        void onTokenReceived(OssTokenBean ossTokenBean, OssTokenKeyBean keyBean);

        void onTokenFailed(String error);
    }

    private static OssTokenManager instance;

    public static synchronized OssTokenManager getInstance() {
        if (instance == null) {
            instance = new OssTokenManager();
        }
        return instance;
    }

    /**
     * Asks for a fresh token (without a loading dialog); the key is a new unique name under the
     * token's path, and the file's path is the bucket address joined with that key.
     */
    public void requestToken(Context context, final TokenCallback callback) {
        ApiRequest request = new ApiRequest(context, new OssTokenRequest(), new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // The response is cast to OssTokenBean without a type check.
                OssTokenBean token = (OssTokenBean) response;
                // A response missing the address or the token params counts as a failure, since
                // neither the file path nor the upload could follow.
                if (token == null || token.getAddress() == null || token.getOssTokenParamBean() == null) {
                    callback.onTokenFailed("no upload token");
                    return;
                }
                // Yields 32 hex characters from a random UUID with its dashes removed, always
                // ending in ".jpg".
                String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
                // With path "img" the key is "img/<name>", and with a null or empty path it is
                // just "<name>". The second bean value prefixes the address, e.g.
                // "<address>/img/<name>".
                String key = token.getPath() == null || token.getPath().isEmpty() ? name : token.getPath() + "/" + name;
                callback.onTokenReceived(token, new OssTokenKeyBean(key, token.getAddress() + "/" + key));
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult error) {
                callback.onTokenFailed(error.getMessage());
            }

            @Override
            public void onNetworkError(APIException e) {
                // A null exception reports a null error text.
                callback.onTokenFailed(e != null ? e.getMessage() : null);
            }
        });
        request.setShowDialog(false);
        request.execute();
    }
}
