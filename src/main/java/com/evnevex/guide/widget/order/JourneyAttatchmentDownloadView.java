/*
 * Shows a trip attachment's download state on a single progress bar, driven by the download
 * callbacks inherited from BaseDownloadView. setProgressView fills the bar when a cached file is
 * found for the url. Start and error reset it and show a toast, and progress callbacks map bytes
 * directly to the bar.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;

public class JourneyAttatchmentDownloadView extends BaseDownloadView {

    /**
     * Looked up in onFinishInflate, so it stays null for an instance created in code whose
     * children were never inflated.
     */
    ProgressBar progressBar;

    public JourneyAttatchmentDownloadView(@NonNull Context context) {
        super(context);
    }

    public JourneyAttatchmentDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar)findViewById(R.id.journey_attatchment_download_progress);
    }

    public void setProgressView(String url) {
        String path = getCachedFilePath(url);

        // A cached path equal to "0" is treated as not downloaded, as is an empty url; only a
        // non-empty url with another path shows a full bar.
        if (!TextUtils.isEmpty(url) && !"0".equals(path)) {
            progressBar.setMax(100);
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress(0);
            progressBar.setMax(100);
        }
    }

    @Override
    public void onDownloadComplete(String path) {
        progressBar.setMax(100);
        progressBar.setProgress(100);
    }

    @Override
    public void onDownloadError() {
        // Posted to the main looper so this callback can arrive from a worker thread. The other
        // callbacks touch the views directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(0);
                progressBar.setProgress(0);
                Toast.makeText(YDJApplication.instance, "下载凭证失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDownloadStart() {
        // A max of 0 empties the bar until the first progress callback sets a real range.
        progressBar.setMax(0);
        progressBar.setProgress(0);
        Toast.makeText(YDJApplication.instance, "开始下载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadProgress(int current, int count) {
        // Uses count as the range, so current 512 of count 1024 fills half the bar.
        progressBar.setMax(count);
        progressBar.setProgress(current);
    }
}
