/*
 * Downloads a file from an http or https URL into a given directory and file name, and passes
 * start, progress, success, error and cancel events to an optional listener. One shared instance
 * fetches its RetrofitTools from ApiRequest on the first accepted download and reuses it for later
 * ones.
 */
package download;

import android.text.TextUtils;

import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.tools.Logger2;

import java.io.File;

import tk.hongbo.network.RetrofitTools;
import tk.hongbo.network.callback.RxFileCallBack;

public class DownloadManager {

    private static DownloadManager instance;
    private RetrofitTools retrofit;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares the cached retrofit field.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    private DownloadManager() {
    }

    /**
     * A null, empty or non-http(s) url is rejected before any network work: the listener, if
     * present, gets onError, and initRetrofit is never reached.
     */
    public void download(String url, String destFileDir, String destFileName, final DownloadListener listener) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            if (listener != null) {
                listener.onError("");
            }
            return;
        }
        initRetrofit();
        retrofit.rxDownload(url, new RxFileCallBack(destFileDir, destFileName) {
            @Override
            public void onNext(Object data, File file) {
                Logger2.logInfo("下载文件成功");
                if (listener != null) {
                    listener.onSuccess(file);
                }
            }

            @Override
            public void onProgress(Object data, float percent, long length, long contentLength) {
                if (listener != null) {
                    listener.onProgress(contentLength, length);
                }
            }

            @Override
            public void onError(Object data, Exception exception) {
                Logger2.logException("下载文件出错", exception);
                if (listener != null) {
                    String message = exception != null ? exception.getMessage() : "未知错误";
                    listener.onError(message);
                }
            }

            @Override
            public void onCancel(Object data, Exception exception) {
                Logger2.logInfo("下载被取消" + exception.getMessage());
                if (listener != null) {
                    listener.reset();
                    listener.onCancel();
                }
            }

            @Override
            public void onStart(Object data) {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    /**
     * Fetched only once, and must run before rxDownload because retrofit starts out null.
     */
    private void initRetrofit() {
        if (retrofit == null) {
            retrofit = ApiRequest.getRetrofit();
        }
    }
}
