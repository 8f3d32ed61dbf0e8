/*
 * Uploads one local file to Aliyun OSS and reports the result through a RequestCallbackAdapter.
 * The constructor starts the work at once. It checks that the file exists and asks OssTokenManager
 * for a token. It compresses the file first when it is larger than
 * ImageCacheManager.COMPRESS_SIZE_THRESHOLD, then hands it to UploadManager with an
 * AliyunUploadTask. A loading dialog is shown while the upload runs. An optional slow-network
 * toast can be scheduled on a Handler, and every token or upload result cancels it before calling
 * back.
 */
package com.evnevex.guide.utils.okhttp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.OssTokenBean;
import com.evnevex.guide.data.bean.OssTokenKeyBean;
import com.evnevex.guide.utils.ImageCacheManager;
import com.evnevex.guide.utils.ImageUtils;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.widget.LoadingDialog;

import app.dialog.DialogManager;
import com.evnevex.tools.Logger2;
import upload.AliyunUploadTask;
import upload.UploadListener;
import upload.UploadManager;
import upload.UploadParams;

import java.io.File;
import java.lang.ref.WeakReference;

public class OssUploadHelper {

    /**
     * Held weakly so the helper itself does not keep the caller's Context alive; uploadFile,
     * showLoading and hideLoading check get() for null before using it.
     */
    WeakReference<Context> contextRef;
    RequestCallbackAdapter callback;

    private static final String PLATFORM = "ANDROID";
    private static final String OS_KEY = "os";

    private Handler handler;
    private Runnable slowNetworkRunnable;
    private LoadingDialog loadingDialog;

    private boolean slowNetworkEnabled = false;

    public OssUploadHelper(Context context, String filePath, RequestCallbackAdapter autoRequestCallbackAdapter) {
        contextRef = new WeakReference<>(context);
        callback = autoRequestCallbackAdapter;

        // loadingDialog is always null at this point, so the check only skips a cleared Context;
        // with no dialog, showLoading and hideLoading do nothing.
        if (loadingDialog == null && contextRef.get() != null) {
            loadingDialog = new LoadingDialog(contextRef.get());
        }

        File file = new File(filePath);
        // A missing file fails right away with code 106, without requesting a token or showing the
        // dialog.
        if (file.exists()) {
            uploadFile(file);
        } else {
            // 106 文件不存在
            callback.onError(new APIException(new HttpException(106, context.getString(R.string.system_tip_file_nofound)), "106"));
        }
    }

    private void uploadFile(final File file) {
        // If the Context has been collected, the upload is dropped and the callback is never
        // called.
        if (contextRef.get() == null) {
            return;
        }
        OssTokenManager.getInstance().requestToken(contextRef.get(), new OssTokenManager.TokenCallback() {
            @Override
            public void onTokenReceived(OssTokenBean ossTokenBean, OssTokenKeyBean keyBean) {
                // slowNetworkEnabled is read here, when the token arrives, not at construction,
                // and is passed to the compressor; isNeedDel is true only on this compression
                // path.
                if (file.length() > ImageCacheManager.COMPRESS_SIZE_THRESHOLD) {
                    File compressFile = ImageUtils.compressImageFile(YDJApplication.instance, file, slowNetworkEnabled);
                    uploadToOss(ossTokenBean, keyBean, compressFile, true);
                } else {
                    uploadToOss(ossTokenBean, keyBean, file, false);
                }
            }

            // A token failure reports an error to the callback and shows no loading dialog.
            @Override
            public void onTokenFailed(String error) {
                if (handler != null && slowNetworkRunnable != null) {
                    handler.removeCallbacks(slowNetworkRunnable);
                }
                callback.onError(new APIException(new HttpException(330, "上传阿里云失败"), "30055"));
            }
        });
    }

    private void uploadToOss(final OssTokenBean ossTokenBean, final OssTokenKeyBean keyBean, final File file, final boolean isNeedDel) {
        // Shown only once a token has arrived; either upload callback hides it again.
        showLoading();

        UploadManager uploadManager = UploadManager.getInstance();
        //单次上传请求配置
        UploadParams params = UploadParams.create(ossTokenBean, keyBean, file);
        //上传回调
        UploadListener listener = new UploadListener() {

            @Override
            public void onSuccess(String url) {
                String msg = "上传图片到阿里云地址为:" + ossTokenBean.getAddress() + "，图片路径为：" + keyBean.getPath() + "，阿里云返回==>" + url;
                Logger2.logInfo(msg);
                // The pending toast is removed before the result is delivered so it cannot appear
                // afterwards; removeCallbacks drops every queued post of the runnable, including
                // repeats from several setSlowNetworkEnabled(true) calls.
                if (handler != null && slowNetworkRunnable != null) {
                    handler.removeCallbacks(slowNetworkRunnable);
                }
                hideLoading();
                callback.onSuccess(url);

                // Deleted only after the callback has the URL, and only when the file is the
                // compressed copy made in onTokenReceived.
                if (isNeedDel && file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onError(String msg) {
                String errMsg="上传阿里云失败";
                if (handler != null && slowNetworkRunnable != null) {
                    handler.removeCallbacks(slowNetworkRunnable);
                }
                hideLoading();
                // The message from the upload library is not passed on; the caller always gets the
                // fixed 330 / 30055 pair, the same one used for a token failure.
                APIException apiException = new APIException(new HttpException(330, errMsg),"30055");
                callback.onError(apiException);
            }

            @Override
            public void onProgress(long currentProgress, long totalProgress, boolean isAuto) {
                callback.onProgress(totalProgress, currentProgress, isAuto);
            }
        };
        uploadManager.upload(AliyunUploadTask.class, params, listener);
    }


    private void showLoading() {
        Activity activity = null;
        if (contextRef.get() != null && contextRef.get() instanceof Activity) {
            activity = (Activity) contextRef.get();
        }
        // The dialog is used only for an Activity context that is not finishing and only when it
        // is not already showing, so a non-Activity Context uploads with no dialog.
        if (activity != null && !activity.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            DialogManager.getInstance().showDialog(loadingDialog);
        }
    }

    private void hideLoading() {
        Activity activity = null;
        if (contextRef.get() != null && contextRef.get() instanceof Activity) {
            activity = (Activity) contextRef.get();
        }
        // Uses the same checks as showLoading, so while the Activity is finishing, the dialog is
        // not dismissed here.
        if (activity != null && !activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            DialogManager.getInstance().dismissDialog();
        }
    }

    /**
     * Each call with true queues another toast 15 seconds later on a Handler created on first use
     * for the calling thread's Looper; passing false only clears the flag and leaves an already
     * queued toast in place.
     */
    public void setSlowNetworkEnabled(boolean enabled) {
        this.slowNetworkEnabled = enabled;
        if (enabled) {
            if (handler == null) {
                handler = new Handler();
                slowNetworkRunnable = () -> showSlowNetworkToast();
            }
            handler.postDelayed(slowNetworkRunnable, 15000);
        }
    }

    /**
     * Uses the application context, so the toast does not depend on the weakly held Context.
     */
    private static void showSlowNetworkToast() {
        Toast.makeText(YDJApplication.instance, "系统检测到您的网络不是很好，建议更换网络哦~", Toast.LENGTH_SHORT).show();
    }

}
