// Stand-in for Huawei HMS's com.huawei.hms.support.api.entity.push.TokenResp (HMS is not served).
package com.huawei.hms.support.api.entity.push;

public class TokenResp {

    private final String token;

    public TokenResp(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
