/*
 * Gzips log data and uploads it as a multipart form to a configurable endpoint on a background
 * thread. upload hands each UploadRequest to one shared single-thread executor, where an
 * UploadTask opens a connection and picks a server IP for the X-Maa-Host-Ip header. The task then
 * adds the type, codec and caller parameters plus the data as a file part, making up to three
 * attempts in all. The endpoint, host list and host pool are static and shared by every task, and
 * setEndpoint changes the URL that later attempts use.
 */
package com.albetor.sdk.upload;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.albetor.sdk.http.AuthEndpoint;
import com.albetor.sdk.http.HttpConnection;
import com.albetor.sdk.proxy.ProxyManager2;
import com.albetor.sdk.util.ContextUtils;
import com.albetor.sdk.util.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

/**
 * 日志GZIP压缩后, 上传到指定的HTTPS服务
 */
public final class LogUploader {

    /**
     * 上传完成的回调
     */
    public interface UploadCallback {

        /**
         * 上传成功
         */
        void onSuccess();

        /**
         * 上传失败
         */
        void onFailure();
    }

    /** The data gzip-compressed, as every upload says it is (codec gzip). */
    public static byte[] gzip(byte[] data) throws IOException {
        // Closing the gzip stream at the end of the try block writes the gzip trailer into bytes,
        // so toByteArray has to run after that block or the output would be incomplete.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(data);
        }
        return bytes.toByteArray();
    }

    public static void setEndpoint(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Plain HTTP is only kept for a server on this machine (the stand-in).
            if (url.startsWith("http://") && !url.startsWith("http://127.0.0.1")) {
                endpoint = url.replace("http://", "https://");
            } else {
                endpoint = url;
            }
        }
    }

    /**
     * <p>多参数名称: name1=value1&name2=value2&..</p>
     * <p>说明：文件上传数据包括文件本身和其他参数, 以二进制形式发送</p>
     */
    public static class UploadRequest {
        private static String SEPARATOR = ",";
        /**
         * <p>日志类型</p>
         */
        final String type;
        /**
         * <p>codec: gzip</p>
         */
        final String codec;
        /**
         * <p>filename: 文件名称</p>
         */
        final String fileKey;
        /**
         * <p>文件MIME编码</p>
         */
        final String mimeType;
        /**
         * filename
         */
        final String fileName;
        /**
         * <p>文件数据</p>
         */
        final byte[] data;
        /**
         * 表单参数
         */
        final Map<String, String> params;
        /**
         * http代理服务器地址
         */
        final String proxyHost;
        /**
         * http代理服务器端口
         */
        final int proxyPort;

        /**
         * codec, fileKey and mimeType are fixed here, so every request goes out as a gzip
         * octet-stream part under the form name filename. Nothing in the send path compresses
         * data, so the caller passes bytes already compressed, for example by gzip.
         */
        public UploadRequest(String type, String fileName, byte[] data, Map<String, String> params, String proxyHost, int proxyPort) {
            this.type = type;
            this.codec = "gzip";
            this.fileKey = "filename";
            this.mimeType = "application/octet-stream";
            this.fileName = fileName;
            this.data = data;
            this.params = params;
            this.proxyHost = proxyHost;
            this.proxyPort = proxyPort;
        }

        /**
         * Throws AssertionError if it is ever invoked, so the no-argument form never yields an
         * instance.
         */
        private UploadRequest() {
            throw new AssertionError();
        }

        private static <V> boolean isEmpty(List<V> list) {
            if (null == list || 0 == list.size()) {
                return true;
            } else {
                return false;
            }
        }

    }

    private static final String TAG = Logger2.getTagFor("");

    /**
     * 解析不到有效IP时使用的服务器IP
     */
    private static String hosts[] = new String[]{"203.0.113.10",
            "203.0.113.20"};

    private static AuthEndpoint hostPool = new AuthEndpoint("dsp", hosts);

    private static String endpoint = "https://log-upload.example/file";
    /**
     * With one worker thread, uploads run one at a time in submission order, so a task that is
     * retrying, with its one-second sleeps, delays every request queued behind it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns at once; the outcome arrives later through callback on the executor thread, or never
     * when the request has no params.
     */
    public static void upload(UploadRequest request, UploadCallback callback, Context ctx) {
        executor.submit(new UploadTask(request, callback, ctx));
    }

    static final class UploadTask implements Runnable {

        private UploadRequest request;
        private UploadCallback callback;
        private int attempts;
        private ProxyManager2 hostResolver;

        UploadTask(UploadRequest request, UploadCallback callback, Context ctx) {
            this.request = request;
            this.callback = callback;
            this.attempts = 0;
            this.hostResolver = ProxyManager2.getInstance(ctx);
        }

        /**
         * Loops until success or three failed attempts, where a failure is any pass whose respCode
         * is not 200, including one where an exception leaves it at -1. Trace: the first failure
         * sets attempts to 1 and sleeps, the second sets it to 2 and sleeps, and the third sets it
         * to 3 and calls onFailure. That gives at most three requests and two one-second pauses.
         */
        private void sendWithRetry() {
            HttpConnection conn = null;
            String hostIp = null;

            while (true) {
                conn = null;
                int respCode = -1;
                try {
                    conn = HttpConnection.create(endpoint);
                    if (!TextUtils.isEmpty(request.proxyHost) && request.proxyPort > 0) {
                        conn.setProxy(request.proxyHost, request.proxyPort);
                    }

                    conn.setReadTimeout(30000);
                    conn.setConnectTimeout(30000);

                    // 选择要访问的服务器IP
                    hostIp = hostResolver.getHostIp(hostPool.getName());
                    // When the resolver has no valid IP for the pool name, one of the fixed hosts
                    // is used instead.
                    if (!ContextUtils.isValidIp(hostIp)) {
                        hostIp = AuthEndpoint.pickHost(hosts);
                    }

                    conn.setHeader("X-Maa-Host-Ip", hostIp);

                    if (Logger2.isDebugEnabled()) {
                        Iterator<Map.Entry<String, List<String>>> iter = conn.getConnection().getRequestProperties()
                                .entrySet().iterator();

                        while (iter.hasNext()) {
                            Map.Entry<String, List<String>> entry = iter.next();
                            Object[] args = new Object[]{entry.getKey(), entry.getValue().get(0)};
                        }

                        Iterator<Map.Entry<String, String>> entries = request.params
                                .entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry<String, String> entry = entries.next();
                            Object[] args = new Object[]{entry.getKey(), entry.getValue()};
                        }

                        Object[] dataArgs = new Object[]{request.data.length};
                    }

                    conn.addFormField("type", request.type);
                    conn.addFormField("codec", request.codec);

                    // This return leaves sendWithRetry from inside the try, so the finally block
                    // still disconnects but no retry happens.
                    if (request.params == null || request.params.isEmpty()) {
                        // 没有参数时不上传, 也不回调
                        return;
                    } else {
                        Iterator<Map.Entry<String, String>> entries = request.params
                                .entrySet().iterator();

                        while (entries.hasNext()) {
                            Map.Entry<String, String> entry = entries.next();
                            conn.addFormField(entry.getKey(), entry.getValue());
                        }

                        // A null data array throws here, and the catch turns that into a failed
                        // attempt followed by a retry.
                        final InputStream is = new ByteArrayInputStream(request.data);
                        conn.addFilePart(request.fileKey, request.fileName,
                                request.mimeType, is);

                        respCode = conn.getResponseCode();

                        if (respCode == 200) {
                            if (Logger2.isDebugEnabled()) {
                                Object[] args = new Object[]{conn.getResponse()};
                            }

                            String respHostIp;

                            // A host IP header that differs from the one sent, ignoring case, is
                            // passed to saveHostIp; an empty or matching header leaves the
                            // resolver untouched.
                            if (!TextUtils.isEmpty(respHostIp = conn
                                    .getHeader("X-Maa-Host-Ip"))) {
                                if (!respHostIp.equalsIgnoreCase(hostIp)) {
                                    hostResolver.saveHostIp(respHostIp);
                                }
                            }
                        }
                    }

                } catch (Throwable ex) {
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                if (respCode == 200) {
                    callback.onSuccess();
                    break;
                }

                if (++attempts >= 3) {
                    callback.onFailure();
                    break;
                }

                SystemClock.sleep(1000L);
            }
        }

        @Override
        public final void run() {
            sendWithRetry();
        }
    }

}
