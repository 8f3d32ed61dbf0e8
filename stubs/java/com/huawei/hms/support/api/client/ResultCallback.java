// Stand-in for Huawei HMS's com.huawei.hms.support.api.client.ResultCallback (HMS is not served).
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
