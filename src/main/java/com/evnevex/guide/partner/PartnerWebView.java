/*
 * A WebView that loads pages only after a partner ID is stored under the preference key
 * "partner_wdgc_userid". loadUrl keeps the requested URL in pendingUrl; if no ID is stored, it
 * asks the server for one with the stored "userid", saves a non-empty reply and calls loadUrl
 * again with pendingUrl. Once an ID exists, it is written as an hbcGuideId cookie for the URL
 * before the page loads. Page scripts reach native code through JsBridge, and most bridge calls
 * are posted to the UI thread and passed on to the CallBack set by setzCallBack.
 */
package com.evnevex.guide.partner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.config.UserPrefs;

import api.request.PartnerGuideIdRequest;

import com.evnevex.guide.utils.ServiceCallHelper;
import com.evnevex.guide.utils.WeChatShare;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.R;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.ZWebView;
import com.evnevex.tools.Logger2;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

public class PartnerWebView extends WebView {

    /**
     * Null until setzCallBack is called, so every use first checks for null and does nothing
     * without a host.
     */
    private CallBack callBack;
    /**
     * The URL from the last loadUrl call, replayed once the partner ID arrives; each later
     * loadUrl, including javascript: calls, replaces it.
     */
    String pendingUrl;

    public void setzCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public PartnerWebView(Context context) {
        super(context);
        if (!isInEditMode()) {
            initSettings();
        }
    }

    public PartnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initSettings();
        }
    }

    /**
     * Only the release of the back key is handled: it steps back through page history, or asks the
     * host to close once history is empty. Other keys and the press itself return false and pass
     * on.
     */
    View.OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
            if (event.getAction() == android.view.KeyEvent.ACTION_UP) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (canGoBack()) {
                        goBack();
                    } else {
                        if (callBack != null) {
                            callBack.onClose();
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Called from both constructors but skipped in edit mode, so layout previews don't set up
     * scripts or the network client.
     */
    private void initSettings() {
        setOnKeyListener(keyListener);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Every page loaded here can call the JsBridge methods through the script name "javaObj".
        addJavascriptInterface(new JsBridge(), "javaObj");
        setWebViewClient(new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Only the guide site's pages get the native bridge; other links open in the browser.
                String host = Uri.parse(url).getHost();
                // Guide-site hosts stay in this view, and everything else goes to an outside app.
                // For example "tel:123" has no host, so the null check sends it to ACTION_VIEW.
                if (host != null && ZWebView.isGuideSiteHost(host)) {
                    // Routing through the overridden loadUrl means in-site links also pass the
                    // partner-ID check and get the cookie.
                    webview.loadUrl(url);
                } else {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true stops the WebView from loading the URL itself, in both branches.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Both dialog buttons cancel the handler, so the page with the certificate error
                // does not load whichever button is pressed.
                final AlertDialog.Builder builder = new AlertDialog.Builder(PartnerWebView.this.getContext());
                builder.setMessage(R.string.webview_ssl_error);
                builder.setPositiveButton(R.string.webview_ssl_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //stop loading
                        handler.cancel();
                    }
                });
                builder.setNegativeButton(R.string.webview_ssl_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // setWebContentsDebuggingEnabled exists only from API 19, hence the version guard.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Saved before the ID check so requestThirdPartyId's reply can replay this URL.
        pendingUrl = url;
        String wdhCurrentId = UserPrefs.getInstance(YDJApplication.instance).getString("partner_wdgc_userid", "");
        // An empty or missing ID stops the load here. The page appears only after the request
        // succeeds and loadUrl runs again.
        if (TextUtils.isEmpty(wdhCurrentId)) {
            requestThirdPartyId();
            return;
        }
        // The cookie is set before super.loadUrl so the first request for the page already carries
        // it.
        setWebViewCookies(url);
        super.loadUrl(url);
    }

    /**
     * 获取第三方ID
     */
    public void requestThirdPartyId() {
        // The stored user ID is sent as is, even as an empty string if none is saved.
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        PartnerGuideIdRequest thirdPartyRequest = new PartnerGuideIdRequest(userId);
        ApiRequest requestTask = new ApiRequest(getContext(), thirdPartyRequest, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object str) {
                // Only a non-empty String reply is saved. After that the replayed loadUrl passes
                // the ID check. Any other reply shows a failure toast and loads nothing, leaving
                // pendingUrl for a later attempt.
                if (str != null && str instanceof String) {
                    String wdgcid = (String) str;
                    if (!TextUtils.isEmpty(wdgcid)) {
                        UserPrefs.getInstance(YDJApplication.instance).putString("partner_wdgc_userid", wdgcid);
                        loadUrl(pendingUrl);
                    } else {
                        Toast.makeText(YDJApplication.instance, "获取第三方ID失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(YDJApplication.instance, "获取第三方ID失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        requestTask.setShowDialog(true);
        requestTask.execute();
    }

    public interface CallBack {
        void onRedirect(String url);
        void onGotoLogin(String countryName, String countryCode, String phone, String message);
        void onBackButton(String text);
        void onShare(String text);
        void onAction(String action);
        void onClose();
        void onPageTitle(String text);
        void onShowMessage(String message, String action);
        void onLoginRequired();
    }

    /**
     * Methods called from page script do not run on the UI thread, so those that touch views or
     * the host callback go through post() to run there.
     */
    class JsBridge {
        @JavascriptInterface
        public void requestHbcGuideId() {
            // Unlike the other calls, this one starts the request directly, without posting.
            requestThirdPartyId();
        }

        @JavascriptInterface
        public void saveImageToNative(final String url) {
            ZWebView.saveImage(YDJApplication.instance, url);
        }

        @JavascriptInterface
        public void doAction(final String action) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onAction(action);
                    }
                }
            });
        }

        @JavascriptInterface
        public void callPhone(final String phone) {
            Logger2.logInfo("ZWebView-callPhone===>phone:" + phone);
            post(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        ServiceCallHelper.getInstance().dialPhone(getContext(), phone);
                    }
                }
            });
        }

        @JavascriptInterface
        public void finish() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onClose();
                    }
                }
            });
        }

        @JavascriptInterface
        public void backUrl() {
            post(new Runnable() {
                @Override
                public void run() {
                    Logger2.logInfo("ZWebView-backUrl===>canGoBack =" + canGoBack());
                    // Unlike the back key, this never closes the screen: with no history it does
                    // nothing.
                    if (canGoBack())
                        goBack();
                }
            });
        }

        @JavascriptInterface
        public void wxShare(final String picUrl, final String title, final String content, final String goUrl) {
            Logger2.logInfo("ZWebView-wxShare===>picUrl:" + picUrl + " title:" + title + " content:" + content + " goUrl:" + goUrl);
            post(new Runnable() {
                @Override
                public void run() {
                    WeChatShare.getInstance(getContext()).shareWebpage(0, picUrl, title, content, goUrl);
                }
            });
        }

        @JavascriptInterface
        public void redirect(final String url) {
            Logger2.logDebug("ZWebView-Redirect===>" + url);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onRedirect(url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void gotoLogin(final String countryName, final String countryCode, final String phone, final String message) {
            Logger2.logInfo("ZWebView-gotoLogin===>countryName:" + countryName + " countryCode:" + countryCode + " phone:" + phone + " message:" + message);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onGotoLogin(countryName, countryCode, phone, message);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setBackBtn(final String text) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onBackButton(text);
                    }
                }
            });
        }

        /**
         * The callBack parameter hides the outer field here. It is the name of a page script
         * function, not the host callback.
         */
        @JavascriptInterface
        public void show(final String title, final String content, final String btnTxt, final String callBack) {
            post(new Runnable() {
                @Override
                public void run() {
                    Logger2.logInfo("title:" + title + " content:" + content + " btnTxt:" + btnTxt + " callBack:" + callBack);
                    showDialog(title, content, btnTxt, callBack);
                }
            });
        }
    }

    /**
     * Pressing the only button runs the named page function. For example callBackName "onOk"
     * becomes loadUrl("javascript:onOk()"), which goes through the overridden loadUrl and its ID
     * check. Dismissing the dialog another way calls nothing.
     */
    private void showDialog(String title, String content, String btnTxt, final String callBackName) {
        AlertDialog.Builder b = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(btnTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadUrl("javascript:" + callBackName + "()");
                    }
                });
        b.create().show();
    }

    /**
     * Confirms the pending JavaScript dialog result on any button click, so the page script can
     * continue.
     */
    public static class ConfirmListener implements android.content.DialogInterface.OnClickListener {
        JsResult result;

        public ConfirmListener(JsResult result) {
            this.result = result;
        }

        public void onClick(DialogInterface dialog, int which) {
            result.confirm();
        }
    }

    /**
     * Cancels the result on a button click and also when the dialog itself is cancelled, so the
     * pending script dialog gets an answer either way.
     */
    public static class CancelListener implements android.content.DialogInterface.OnCancelListener, android.content.DialogInterface.OnClickListener {
        JsResult result;

        public CancelListener(JsResult result) {
            this.result = result;
        }

        public void onCancel(DialogInterface dialog) {
            result.cancel();
        }

        public void onClick(DialogInterface dialog, int which) {
            result.cancel();
        }
    }

    /**
     * 往cookies里面插入第三方ID
     */
    public static void setWebViewCookies(String url) {
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // Static, so it works without a view instance. It reads the partner ID from preferences on
        // each call.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String guideId = UserPrefs.getInstance(YDJApplication.instance).getString("partner_wdgc_userid", "");
        // With an empty URL or no stored ID no cookie is written, but the cookie store is still
        // synced below.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(guideId))
            cookieManager.setCookie(url, "hbcGuideId=" + guideId);
        // Before Lollipop, cookies reach storage through CookieSyncManager; from Lollipop on,
        // CookieManager.flush does the same.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

}
