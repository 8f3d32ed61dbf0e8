/*
 * Wraps a ResponseBody so every read from its source reports the cumulative byte count to a
 * DownloadProgressListener, while content type and length come unchanged from the wrapped body.
 */
package com.evnevex.guide.utils.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    //实际的待包装响应体
    private ResponseBody responseBody;
    //进度回调接口
    private DownloadProgressListener listener;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;

    /**
     * 构造函数,赋值
     *
     * @param responseBody 待包装的响应体
     * @param listener     进度回调接口
     */
    public ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // The wrapped source is created once and reused, so all reads share one byte counter; a
        // new wrapper on each call would restart the count.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            //当前读取字节数
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long result = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing, and done is true only on that
                // final read. For a 100-byte body read as 64 then 36, the listener gets
                // (64,100,false), (100,100,false), then (100,100,true).
                bytesRead += (result == -1 ? 0 : result);
                //回调，如果contentLength()不知道长度，会返回-1
                listener.onProgress(bytesRead, responseBody.contentLength(), result == -1);
                return result;
            }
        };
    }


}
