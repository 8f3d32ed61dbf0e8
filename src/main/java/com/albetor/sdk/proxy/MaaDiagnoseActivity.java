/*
 * Full-screen activity that hosts one WebView and hands it, with the "userid" intent extra, to a
 * DiagnoseController, which is started on create and released on destroy.
 */
package com.albetor.sdk.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.albetor.sdk.diagnosis.DiagnoseController;

public class MaaDiagnoseActivity extends Activity {
    private static final String TAG = "MaaDiagnoseActivity";
    private WebView webView;
    private DiagnoseController diagnoseController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
        // Null when the launching intent has no "userid" extra; the value goes to the controller
        // unchanged.
        String userid = this.getIntent().getStringExtra("userid");
        diagnoseController = new DiagnoseController(this, webView, userid);
        diagnoseController.start(false);
    }

    @Override
    public void onDestroy() {
        if (diagnoseController != null) {
            DiagnoseController.release(false);
        }
        super.onDestroy();
    }

    private void initWebView() {
        // Built on the application context, sized to fill its parent, then made the activity's
        // whole content view.
        webView = new WebView(this.getApplicationContext());
        webView.setId(100);
        FrameLayout.LayoutParams contentLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(contentLayout);
        setContentView(webView);
        webView.requestFocusFromTouch();

    }
}
