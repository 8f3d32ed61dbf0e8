/*
 * Opens a PDF from a remote http or https address, first downloading it into the app's external
 * cache directory if no copy is there yet. openOrDownload is the entry point: getCachedFilePath
 * builds the local path from the last path segment of the URL, and either openPdf launches a
 * viewer or downloadFile starts the download. Subclasses supply four callbacks that receive the
 * download's start, progress, error and completion events. When a download succeeds,
 * openOrDownload runs again and now finds the file, so the PDF opens, and then the completion
 * callback fires.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevex.guide.utils.FileUriUtils;
import com.evnevex.tools.Logger2;

import download.DownloadListener;
import download.DownloadManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class BaseDownloadView extends FrameLayout {

    public abstract void onDownloadError();

    /**
     * Called with a whole percentage as current and 100 as total, not with byte counts.
     */
    public abstract void onDownloadProgress(int current, int total);

    /**
     * Receives the original remote URL, not the local file path.
     */
    public abstract void onDownloadComplete(String pdfUrl);

    public abstract void onDownloadStart();

    public BaseDownloadView(@NonNull Context context) {
        super(context);
    }

    public BaseDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 下载文件
     */
    private void downloadFile(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        // 文件名称
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        try {
            // url encode
            String tempUrl = URLEncoder.encode(url, "utf-8");
            // 替换一些特殊字符
            tempUrl = tempUrl.replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/")
                    .replaceAll("%3F", "?").replaceAll("%26", "&").replaceAll("%3D", "=").replaceAll("%25", "%");
            Logger2.logInfo("下载文件地址：" + tempUrl);
            DownloadManager.getInstance().download(tempUrl, getContext().getExternalCacheDir().getPath(), fileName, new DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    // 下载成功后，开始执行
                    openOrDownload(url);
                    // 回调成功事件
                    onDownloadComplete(url);
                }

                @Override
                public void onError(String s) {
                    // 回调失败事件
                    onDownloadError();
                }

                @Override
                public void onStart() {
                    // 开始下载
                    onDownloadStart();
                }

                @Override
                public void onProgress(long total, long current) {
                    // 下载进度更新
                    double totalLen = Double.longBitsToDouble(total);
                    double currentLen = Double.longBitsToDouble(current);
                    double progress = currentLen / totalLen;
                    int downProgress = (int) (progress * 100);
                    Logger2.logInfo("下载中 total:" + total + " current:" + current + " progress:" + downProgress);
                    // 回调进度
                    onDownloadProgress(downProgress, 100);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开 pdf
     */
    public void openOrDownload(String url) {
        // Returns "" for an empty or non-http URL and "0" when the file is not cached; both cases
        // fall through to downloadFile, which ignores the invalid URLs.
        String dstPath = getCachedFilePath(url);
        if (!TextUtils.isEmpty(dstPath) && !"0".equals(dstPath)) {
            openPdf(dstPath);
        } else {
            // 如果本地文件不存在 dstPath==0 需要进行重新下载
            // 必须是 http 或者是 https 开头
            downloadFile(url);
        }
    }

    /**
     * Returns "" for an empty or non-http URL, "0" when the file is not in the external cache
     * directory, and otherwise the full local path.
     */
    public String getCachedFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            return "";
        }
        // 文件名称
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String dstPath = getContext().getExternalCacheDir().getPath() + File.separator + fileName;
        // 判断 dstPath 是否存在
        if (!new File(dstPath).exists()) {
            return "0";
        }
        return dstPath;
    }

    /**
     * 跳转至选择打开PDF，其他软件界面
     */
    private void openPdf(String filepath) {
        try {
            // ACTION_VIEW with the PDF MIME type lets the user pick an installed viewer; NEW_TASK
            // allows the start from a view's context, and the read-grant flag lets the viewer open
            // the URI that FileUriUtils returns.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileUriUtils.getFileUri(getContext(), new File(filepath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/pdf");
            // Any exception from building the URI or starting the activity, such as no viewer
            // being installed, is caught and nothing is shown.
            getContext().startActivity(intent);
        } catch (Exception ex) {

        }

    }
}
