// Stand-in for Huawei HMS's com.huawei.hms.support.api.push.HuaweiPush (HMS is not served).
// Without HMS Core no token is issued: getToken answers with an empty token response (the real
// token would arrive through PushReceiver.onToken).
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.push.TokenResp;

public final class HuaweiPush {

    public static final Api PUSH_API = new Api("HuaweiPush.API");

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi() {
        @Override
        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult(new TokenResp(null)));
        }
    };

    private HuaweiPush() {
    }
}
