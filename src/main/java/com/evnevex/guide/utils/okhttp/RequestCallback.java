package com.evnevex.guide.utils.okhttp;

import com.evnevex.guide.utils.net.APIException;

/**
 * Callback for a request: a JSON string on success, an APIException on failure, plus byte
 * progress.
 */
public interface RequestCallback {

    /**
     * 请求成功的的回调
     * @param jsonDate
     */
    void onSuccess(String jsonDate);

    /**
     * 请求失败的回调
     */
    void onError(APIException e);

    /**
     * 请求过程中的处理
     * @param currentBytesCount 当前已经 接收到 的 字节总数
     * @param totalBytesCount  总的字节总数
     * @param done 是否完成
     */
    void onProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
