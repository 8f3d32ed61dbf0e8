/*
 * Shows the download state of a trip PDF with a progress bar and a status label, driven by
 * BaseDownloadView's callbacks. setProgressView jumps straight to the finished state when a cached
 * file exists for the url. Otherwise it shows an empty bar.
 */
package com.evnevex.guide.widget.order;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evnevex.guide.R;

public class JourneyDownloadView extends BaseDownloadView {

    /**
     * Both views are looked up in onFinishInflate and stay null if the children were never
     * inflated.
     */
    private ProgressBar progressBar;
    private TextView statusText;

    public JourneyDownloadView(Context context) {
        super(context);
    }

    public JourneyDownloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar)findViewById(R.id.journey_download_progress);
        statusText = (TextView)findViewById(R.id.journey_download_text);
    }

    @Override
    public void onDownloadComplete(String path) {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("PDF行程单");
    }

    @Override
    public void onDownloadError() {
        // Posted to the main looper so the error callback can arrive from a worker thread, while
        // the other callbacks update views directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
                statusText.setText("下载行程单");
            }
        });
    }

    @Override
    public void onDownloadStart() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("下载中…");
    }

    @Override
    public void onDownloadProgress(int current, int count) {
        // The range is fixed at 100 and count is ignored, so current is read as a percentage. For
        // example, current 40 fills 40 percent.
        progressBar.setMax(100);
        progressBar.setProgress(current);
        statusText.setText("下载中…");
    }

    public void setProgressView(String url) {
        String path = getCachedFilePath(url);
        // A cached path of "0", or an empty url, counts as not downloaded.
        if (!TextUtils.isEmpty(url) && !"0".equals(path)) {
            progressBar.setMax(100);
            progressBar.setProgress(100);
            // Passes the url where a path is expected, and onDownloadComplete ignores its
            // argument, so only the label changes.
            onDownloadComplete(url);
        } else {
            progressBar.setProgress(0);
            progressBar.setMax(100);
        }
    }
}
