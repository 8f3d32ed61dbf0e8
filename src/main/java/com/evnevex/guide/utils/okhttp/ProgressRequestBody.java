package com.evnevex.guide.utils.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps another request body so every chunk written to the network is reported to an upload
 * listener; type and length come straight from the wrapped body.
 */
public class ProgressRequestBody extends RequestBody {
    //实际的待包装请求体
    private RequestBody delegate;
    private UploadProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo call wraps the sink it is given, so a second write (a retry, or an
        // interceptor writing first) reaches the real request and counts from zero again.
        //包装
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        //写入
        delegate.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 写入，回调进度接口
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L; //当前写入字节数
            long totalLength = 0L; //总字节长度，避免多次调用contentLength()方法
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // If the length is unknown (-1) this stays nonzero after the first write; if it is
                // really 0, contentLength() is asked again on every write.
                if (totalLength == 0) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }
                bytesWritten += byteCount;
                // Done is true only when the count equals the length exactly, so with an unknown
                // length (-1) it never becomes true.
                listener.onProgress(bytesWritten, totalLength, bytesWritten == totalLength);
            }
        };
    }
}
