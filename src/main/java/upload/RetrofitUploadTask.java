/*
 * Uploads one image file as a multipart form POST to the address held in the upload token, sending
 * the access key id, policy, signature and key fields along with the file part. start builds a new
 * RetrofitTools on each call and sets up a callback that turns request events into UploadListener
 * calls and analytics events. It keeps the returned Subscription so that cancel can unsubscribe
 * it. One analytics event is sent when the upload starts, and another with a result code when it
 * ends.
 */
package upload;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.utils.StatisticsTracker;
import com.evnevex.tools.Logger2;

import java.util.HashMap;

import rx.Subscription;

import okhttp3.Call;
import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tk.hongbo.network.ContentType;
import tk.hongbo.network.RetrofitTools;
import tk.hongbo.network.callback.RXUpLoadCallback;
import tk.hongbo.network.request.RetrofitRequestBody;
import tk.hongbo.network.utils.Utils;

public class RetrofitUploadTask extends UploadTask {
    public RetrofitUploadTask(UploadParams params, UploadListener listener) {
        super(params, listener);
    }

    /**
     * Holds the subscription from the latest start; it is null until start runs, and in that case
     * cancel does nothing.
     */
    Subscription call;

    @Override
    public void start() {
        // A fresh client is built on every start, with a connect timeout of 30 and a write timeout
        // of 15 in whatever units RetrofitTools uses, and with logging off.
        RetrofitTools.Builder builder = new RetrofitTools.Builder(YDJApplication.instance)
                .connectTimeout(30).writeTimeout(15)
                .baseUrl("https://api-gw.example/ygapp/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addLog(false);
        RetrofitTools retrofitTools = builder.build();
        RXUpLoadCallback callback = new RXUpLoadCallback() {
            @Override
            public void onProgress(Object data, float percent, long length, long contentLength) {
                super.onProgress(data, percent, length, contentLength);
                Logger2.logDebug("upload onLoading total：" + contentLength + " current:" + length);
                if (listener != null) {
                    // Passes the total first and the bytes sent second, the opposite of the order
                    // received here.
                    listener.onProgress(contentLength, length, length != contentLength);
                }
            }

            // This integer-percent overload is empty, so only the float overload above reports
            // progress to the listener.
            @Override
            public void onProgress(Object data, int percent, long totalSize, boolean isDone) {

            }

            @Override
            public void onNext(Object data, Call response, Object responseObj) {
                super.onNext(data, response, responseObj);
                if (listener != null) {
                    // The listener receives the key's path, while the analytics event records the
                    // token address joined to the key: an address A and a key k give A/k.
                    listener.onSuccess(params.ossKey.getPath());
                }
                // The analytics work is wrapped so that an exception while building or sending the
                // event cannot affect the result already delivered to the listener.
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
            }

            @Override
            public void onError(Object data, Exception exception) {
                super.onError(data, exception);
                Logger2.logException("upload onError", exception);
                // This default is kept only when the exception is null or the listener is null,
                // because the exception message is read only inside the listener check, and the
                // failure event records whichever message results.
                String uploadMessage = "上传失败文件失败，原因未知";
                if (listener != null) {
                    if(exception != null){
                        uploadMessage = exception.getMessage();
                    }
                    listener.onError(uploadMessage);
                }
                try {
                    HashMap<String, Object> pars = new HashMap<>();
                    pars.put("hbc_upload_url", params.ossToken.getAddress() + "/" + params.ossKey.getKey());
                    pars.put("hbc_upload_time", System.currentTimeMillis());
                    pars.put("hbc_upload_size", params.file.length());
                    // A code of -1 marks failure here, compared with 200 on success.
                    pars.put("hbc_upload_code", -1);
                    pars.put("hbc_upload_result", uploadMessage);
                    StatisticsTracker.getInstance().trackAliEvent("prd-mobile",
                            "YGAPP",
                            "hbc_upload_pic_result", pars);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(Object data, Exception exception) {
                super.onCancel(data, exception);
                Logger2.logDebug("upload onCancelled");
                if (listener != null) {
                    // Cancellation reaches the listener through onError with a fixed message, so
                    // the listener cannot tell it apart from a failed upload.
                    listener.onError("取消上传");
                }
            }
        };
        RetrofitRequestBody fileBody = Utils.createRequestBody(params.file, ContentType.IMAGE, callback);
        MultipartBody.Part accessKeyId = MultipartBody.Part.createFormData("OSSAccessKeyId", params.ossToken.getOssTokenParamBean().getOssAccessKeyId());
        MultipartBody.Part policy = MultipartBody.Part.createFormData("policy", params.ossToken.getOssTokenParamBean().getPolicy());
        MultipartBody.Part signature = MultipartBody.Part.createFormData("Signature", params.ossToken.getOssTokenParamBean().getSignature());
        MultipartBody.Part key = MultipartBody.Part.createFormData("key", params.ossKey.getKey());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", params.file.getName(), fileBody);

        // The result is cast to Subscription so that cancel can unsubscribe it; the start event
        // below is sent right after the request is issued, without waiting for it to finish.
        call = (Subscription) retrofitTools.rxUploadForAli(params.ossToken.getAddress(), callback, accessKeyId, policy, signature, key, part);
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
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.unsubscribe();
        }
    }
}
