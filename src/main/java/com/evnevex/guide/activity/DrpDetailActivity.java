/*
 * Hosts a ZWebView and connects its script callbacks to this screen. Refresh reloads the page,
 * close finishes the screen, and copy writes plain text to the clipboard. A page title reaches the
 * action bar only when the caller gave no title. The back key and the bottom back bar both go
 * through the web view's handleBack, while the toolbar's up arrow closes the screen at once.
 * onDestroy releases the web view before the activity is torn down.
 */
package com.evnevex.guide.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.evnevex.guide.R;
import com.evnevex.guide.widget.ZWebView;

/**
 * Web page screen used across the app (notices, distribution, wallet rules, action pages):
 * loads the "url" extra in a ZWebView. "key_title" fixes the title, otherwise the page's own title
 * is shown; "key_top" (default true) shows the top bar, "key_bottom" (default false) a bottom back
 * bar. Back goes back in the page history first.
 */
public class DrpDetailActivity extends BasicActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TOP = "key_top";
    public static final String KEY_BOTTOM = "key_bottom";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drp_webview)
    ZWebView webView;
    @BindView(R.id.drp_bottom_back)
    View bottomBack;

    /**
     * Title passed by the caller, or null. When it is non-empty, onTitleChanged ignores every
     * title the page reports.
     */
    private String fixedTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drp_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedTitle = getIntent().getStringExtra(KEY_TITLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a caller title the bar starts blank and stays blank until the page reports a
        // title.
        getSupportActionBar().setTitle(fixedTitle == null ? "" : fixedTitle);
        // The top bar is shown unless the caller passes false. The bottom bar is hidden unless the
        // caller passes true.
        toolbar.setVisibility(getIntent().getBooleanExtra(KEY_TOP, true) ? View.VISIBLE : View.GONE);
        bottomBack.setVisibility(getIntent().getBooleanExtra(KEY_BOTTOM, false) ? View.VISIBLE : View.GONE);
        // The bottom bar and the back key share handleBack, so both move through the page history
        // in the same way.
        bottomBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.handleBack();
            }
        });
        // Only refresh, close, copy and title changes act here; the other callbacks are left empty
        // on purpose for this screen.
        webView.setWebViewBackListener(new ZWebView.WebViewBackListener() {
            @Override
            public void onDataOp(String step, String args) {
            }

            @Override
            public void onAddressSelected(String countryName, String countryCode, String phone, String message) {
            }

            @Override
            public void onTypeCallback(String type, String callback) {
            }

            @Override
            public void onLoadResult(String urlParams) {
            }

            @Override
            public void onRefresh() {
                webView.reload();
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onUpdateValue(String s) {
            }

            @Override
            public void onSaveValue(String s) {
            }

            @Override
            public void onCopy(String s) {
                // Nothing is copied when the clipboard service is unavailable or the page sends
                // null.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && s != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", s));
                }
            }

            @Override
            public void onTitleChanged(String title) {
                // A title passed by the caller wins over the page's own.
                if (TextUtils.isEmpty(fixedTitle) && getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra(KEY_URL);
        // With no url extra, or an empty one, the web view is left without content.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the activity's own back handling never runs.
        // Whether back can leave the screen depends entirely on handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow skips the page history and closes the screen directly.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a web view field that unbind has already cleared.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
