package com.evnevex.guide.utils.okhttp;

/**
 * Receives upload progress; currentBytesCount and totalBytesCount are in bytes.
 */
public interface UploadProgressListener {

    /**
     * @param currentBytesCount 已经上传的字节数
     * @param totalBytesCount   总字节数
     * @param done              是否完成
     */
    void onProgress(long currentBytesCount, long totalBytesCount, boolean done);
}
