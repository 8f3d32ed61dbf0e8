package com.evnevex.guide.utils.okhttp;

/**
 * 用于 文件下载 请求过程中的 进度监听
 */
public interface DownloadProgressListener {

    /**
     * 请求过程中的处理
     * @param currentBytesCount 当前已经 接收到 的 字节总数
     * @param totalBytesCount  总的字节总数
     * @param done 是否完成
     */
    void onProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
