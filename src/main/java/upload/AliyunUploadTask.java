/*
 * Uploads one file to an OSS address as a multipart form POST through OkHttp, and reports progress
 * and the result to an UploadListener. start builds the form from the token's access id, policy
 * and signature, plus the object key and the file. It wraps the form in a progress-reporting body
 * and enqueues the request. Every event from the network threads is turned by postResult into a
 * Message for the handler, which calls the listener on its own thread and records analytics.
 * cancel only acts after start has stored the call.
 */
package upload;

import android.os.Handler;
import android.os.Message;

import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.guide.utils.okhttp.ProgressRequestBody;
import com.evnevex.guide.utils.okhttp.UploadProgressListener;
import com.evnevex.tools.Logger2;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Instrumented
public class AliyunUploadTask extends UploadTask {
    public AliyunUploadTask(UploadParams params, UploadListener listener) {
        super(params, listener);
    }

    /**
     * Set by start, so calling cancel before start does nothing. Once a call is cancelled, OkHttp
     * reports it through onFailure, and the listener sees it as an error.
     */
    Call call;

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void start() {
        OkHttpClient okHttpClient = OkHttp3Instrumentation.newOkHttpClientBuilder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .build();

        // The signed fields come from the token's param bean and the object key from ossKey. The
        // file part always uses UploadParams.IMAGE_PNG_TYPE, whatever the file's real type.
        MultipartBody requestFileBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", params.ossToken.getOssTokenParamBean().getOssAccessKeyId())
                .addFormDataPart("policy", params.ossToken.getOssTokenParamBean().getPolicy())
                .addFormDataPart("Signature", params.ossToken.getOssTokenParamBean().getSignature())
                .addFormDataPart("key", params.ossKey.getKey())
                .addFormDataPart("file", params.file.getName(), RequestBody.create(MediaType.parse(UploadParams.IMAGE_PNG_TYPE), params.file))
                .build();
        // Records an upload-start analytics event with the target URL, the time and the file size.
        // Any failure here is printed and does not stop the upload.
        try {
            HashMap<String, Object> pars = new HashMap<>();
            pars.put("hbc_upload_url", params.ossToken.getAddress() + "/" + params.ossKey.getKey());
            pars.put("hbc_upload_time", System.currentTimeMillis());
            pars.put("hbc_upload_size", params.file.length());
            StatisticsTracker.getInstance().trackAliEvent("prd-mobile",
                    "YGAPP",
                    "hbc_upload_pic", pars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadProgressListener progressListener = new UploadProgressListener() {
            @Override
            public void onProgress(long progress, long totalLength, boolean isDone) {
                // Runs on the thread that writes the request body, so the values are boxed into an
                // array and handed to the handler rather than to the listener directly.
                postResult(1, new Object[]{progress, totalLength, isDone});
            }
        };
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestFileBody, progressListener);
        Request request = new Request.Builder()
                .url(params.ossToken.getAddress())
                .post(progressRequestBody)
                .build();
        if(!(okHttpClient instanceof OkHttpClient)) {
            call = okHttpClient.newCall(request);
        }else {
            call = OkHttp3Instrumentation.newCall((OkHttpClient) okHttpClient,request);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                Logger2.logException("okhttp upload onError", exception);
                postResult(-1, exception.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx response becomes an error that carries the status code; for example
                // 403 becomes "upload failed, code 403".
                if (!response.isSuccessful()) {
                    Logger2.logInfo("okhttp upload failed, code " + response.code());
                    postResult(-1, "upload failed, code " + response.code());
                    return;
                }
                Logger2.logInfo("okhttp upload success");
                // Success hands back the key's path, not the upload address.
                postResult(0, params.ossKey.getPath());
            }
        });
    }

    // what: 0 = success, 1 = progress, anything else = error
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that constructs this task,
            // so the listener runs on that thread. Any exception from the listener or the
            // analytics code is printed and swallowed here.
            try {
                if (listener != null) {
                    if (msg.what == 0) {
                        listener.onSuccess((String) msg.obj);
                        // The result event records code 200 and a fixed result string for every
                        // success.
                        try {
                            HashMap<String, Object> pars = new HashMap<>();
                            pars.put("hbc_upload_url", params.ossToken.getAddress() + "/" + params.ossKey.getKey());
                            pars.put("hbc_upload_time", System.currentTimeMillis());
                            pars.put("hbc_upload_size", params.file.length());
                            pars.put("hbc_upload_code", 200);
                            pars.put("hbc_upload_result", "成功");
                            StatisticsTracker.getInstance().trackAliEvent("prd-mobile",
                                    "YGAPP",
                                    "hbc_upload_pic_result", pars);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (msg.what == 1) {
                        Object[] obj = (Object[]) msg.obj;
                        // The array holds (progress, total, isDone), but the listener takes the
                        // total first, so {512, 2048, false} becomes onProgress(2048, 512, false).
                        listener.onProgress((Long) obj[1], (Long) obj[0], (Boolean) obj[2]);
                    } else {
                        // This fallback is used when the posted object is null; for example an
                        // IOException with a null message posts null and ends up here.
                        String uploadMessage = "上传阿里云失败";
                        if (msg.obj != null) {
                            uploadMessage = msg.obj.toString();
                        }
                        listener.onError(uploadMessage);
                        try {
                            HashMap<String, Object> pars = new HashMap<>();
                            pars.put("hbc_upload_url", params.ossToken.getAddress() + "/" + params.ossKey.getKey());
                            pars.put("hbc_upload_time", System.currentTimeMillis());
                            pars.put("hbc_upload_size", params.file.length());
                            pars.put("hbc_upload_code", -1);
                            pars.put("hbc_upload_result", uploadMessage);
                            StatisticsTracker.getInstance().trackAliEvent("prd-mobile",
                                    "YGAPP",
                                    "hbc_upload_pic_result", pars);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Creates a new Message on every call; type must be one of the what codes that handleMessage
     * tests.
     */
    private void postResult(int type, Object msg) {
        Message message = new Message();
        message.what = type;
        message.obj = msg;
        handler.sendMessage(message);
    }

}
