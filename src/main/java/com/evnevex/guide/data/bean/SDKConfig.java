/*
 * Pairs an SDK name with an enabled flag. requestSDKConfig fetches the list from the server
 * through SdkConfigRequest and ApiRequest. On a response, the entry named "ws" is saved as a
 * boolean preference under "key_ws_maa_flag". Failures and network errors leave that preference
 * unchanged.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.PreferenceStore;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ResponseCallback;

import api.request.BaseRequest;
import api.request.SdkConfigRequest;

import java.util.List;

public class SDKConfig {
    /**
     * enabled is compared against this value, and any other number counts as off.
     */
    public static int ENABLE = 1;
    public static int DISABLE = 0;
    /**
     * 集成的sdk名称
     * ws：微客服sdk
     */
    public String sdkName;
    /**
     * 是否开启
     * 0:未开启 1:开启
     */
    public int enabled;

    /**
     * TypeToken keeps the generic List type, which erasure would otherwise lose, so Gson builds
     * SDKConfig elements. The input must be a JSON array.
     */
    public static List<SDKConfig> getSdkConfigs(String result) {
        return new Gson().fromJson(result, new TypeToken<List<SDKConfig>>() {
        }.getType());
    }

    public static void requestSDKConfig() {
        try {
            SdkConfigRequest userTokenRequest = new SdkConfigRequest();
            // Uses the application instance as the context, so the request does not depend on any
            // screen.
            ApiRequest request = new ApiRequest(YDJApplication.instance, userTokenRequest, new ResponseCallback<List<SDKConfig>>() {
                @Override
                public void onResponse(List<SDKConfig> data) {
                    // A null or empty list writes nothing, so the flag keeps its previous stored
                    // value.
                    if (data != null && data.size() > 0) {
                        for (SDKConfig config : data) {
                            //微客服SDK
                            if ("ws".equals(config.sdkName)) {
                                // Stores true only when enabled equals ENABLE. For example,
                                // enabled 1 stores true, while 0 or 2 stores false.
                                PreferenceStore.getInstance(YDJApplication.instance).putBoolean("key_ws_maa_flag", config.enabled == ENABLE);
                            }
                        }
                    }
                }

                // Both error callbacks are empty, so the stored flag stays as it was.
                @Override
                public void onFailure(BaseRequest request, RequestResult result) {
                }

                @Override
                public void onNetworkError(APIException exception) {
                }
            });
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
