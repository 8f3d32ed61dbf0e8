/*
 * Hosts web pages in a WebView and lets them drive native features through a JavaScript object
 * named javaObj. A page calls javaObj.doAction with action text. JsBridge posts that text to the
 * UI thread, points the shared ActionUtils handlers at this view and hands the text to
 * ActionManager, which routes function codes back into the interceptor built in initSettings. That
 * interceptor reports page events to the registered WebViewBackListener, runs network requests,
 * dialogs, file storage and image saving, and answers the page by loading "javascript:" URLs that
 * call a function name the page supplied. Static helpers write the session cookies, clear cookies
 * and cache, and download images into the gallery.
 */
package com.evnevex.guide.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.ActionInterceptor;
import com.garravex.mobile.action.ActionUtils;
import com.garravex.mobile.action.FunctionInterceptor;
import com.garravex.mobile.action.OnNonsupportListener;
import com.google.gson.Gson;
import com.evnevex.guide.R;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ActionManager;
import com.evnevex.guide.utils.ChannelChecker;
import com.evnevex.guide.utils.ImageFileUtils;
import com.evnevex.guide.utils.ImageUtils;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;
import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;

import api.request.BaseRequest;
import api.request.GenericUrlRequest;
import app.config.UserPrefs;
import download.DownloadListener;
import download.DownloadManager;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView bridging page actions to native code; the page calls javaObj.doAction(...).
 */
@Instrumented
public class ZWebView extends WebView {
    /**
     * Set by the static block to LOAD_NO_CACHE; initSettings sets that cache mode directly rather
     * than reading this field.
     */
    public static int mode;
    public static final String COOKIE_DOMAIN = ".guideapp.example";
    /**
     * Tag used in this class's log lines.
     */
    public static final String TAG = "ZWebView";
    /**
     * Prepended to script text so that loadUrl runs the script in the current page instead of
     * navigating away.
     */
    private static final String JS_PREFIX = "javascript:";
    /** What the distribution tab (DrpFragment) shows: 1 its web page, 2 the native list. */
    public static int pageType;

    static {
        mode = WebSettings.LOAD_NO_CACHE;
    }

    /**
     * Receives page events; it is null until setWebViewBackListener is called, and every use
     * checks for null, so events arriving before then are dropped.
     */
    private WebViewBackListener webViewBackListener;
    private WebProgressListener webProgressListener;
    /**
     * Created in initSettings and exposed to page script as javaObj.
     */
    JsBridge jsBridge;
    /**
     * Set by setValue; action "51" inserts it as raw script into a page callback, so it has to be
     * a valid JavaScript expression, for example a quoted string or JSON text.
     */
    private String value;
    /**
     * Result of the latest ActionManager dispatch made by this view; sendActionBack reads it.
     */
    private ActionManager.ActionResult actionResult;
    // This view's handlers for its page's actions; the router holds one set for the whole app.
    private OnNonsupportListener nonsupportListener;
    private ActionInterceptor actionInterceptor;
    private FunctionInterceptor functionInterceptor;

    public ZWebView(Context context) {
        super(context);
        // In the layout editor the view skips all WebView settings and the bridge.
        if (this.isInEditMode()) {
            return;
        }
        initSettings();
    }

    public ZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this.isInEditMode()) {
            return;
        }
        // Of the four constructors, only this one, which layout inflation uses, writes the session
        // cookies before setup.
        syncCookies();
        initSettings();
    }

    public ZWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (this.isInEditMode()) {
            return;
        }
        initSettings();
    }

    @TargetApi(21)
    public ZWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (this.isInEditMode()) {
            return;
        }
        initSettings();
    }

    /**
     * Steps back through this view's history; when there is nothing to go back to it asks the
     * listener to close, and does nothing if no listener is set.
     */
    public void handleBack() {
        if (canGoBack()) {
            goBack();
        } else {
            if (this.webViewBackListener != null) {
                this.webViewBackListener.onClose();
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Reacts only to key release, so the key-down event passes through unconsumed and one press
     * runs handleBack once; other keys return false and keep their default handling.
     */
    View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        handleBack();
                        return true;
                }
            }
            return false;
        }
    };

    private void initSettings() {
        // keyListener and chromeClient are instance fields whose initializers run before any
        // constructor body, so both are set by the time this runs.
        setOnKeyListener(keyListener);
        this.setWebViewClient(new WebClient(this));
        setWebChromeClient(chromeClient);
        // Colour 0 is fully transparent, so whatever lies behind the view shows until the page
        // paints.
        setBackgroundColor(0);
        if (Build.VERSION.SDK_INT >= 19) {
            // This static call turns off remote debugging for every WebView in the process, not
            // just this one.
            setWebContentsDebuggingEnabled(false);
        }

        jsBridge = new JsBridge();

        WebSettings ws = getSettings();
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setJavaScriptEnabled(true);
        // Appends an app token to the default user agent, which servers and page scripts then see
        // in each request.
        ws.setUserAgentString(ws.getUserAgentString() + " YdjG/3.1.3");
        // Pages reach the bridge as window.javaObj; on API 17 and later only methods annotated
        // @JavascriptInterface, here doAction, are callable from script.
        addJavascriptInterface(jsBridge, "javaObj");
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets this WebView load file: URLs.
        ws.setAllowFileAccess(true);
        ws.setGeolocationEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        // Every load bypasses the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // An HTTPS page may not load HTTP subresources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Handles actions the router can't execute. It parses the action text as JSON: code 3 with
        // field "f" equal to "7" closes the page through the listener, and any other case shows a
        // toast. Text that isn't JSON only prints a stack trace.
        nonsupportListener = new OnNonsupportListener() {
            @Override
            public void onNonsupportListener(int cod, String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (cod == 3 && jsonObject.optString("f").equals("7")) {
                        if (webViewBackListener != null) {
                            webViewBackListener.onClose();
                        }
                    } else {
                        Toast.makeText(YDJApplication.instance, "协议出错，请升级最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };


        // Runs the page's function codes. It returns true when this switch handles a code, and
        // false for a null or unknown code or a JSON error, which reports the code as not handled.
        final ActionInterceptor interceptor = new ActionInterceptor() {
            @Override
            public boolean isExecute(final Context context, ActionBean bean, final Object object) {

                try {
                    if (bean.function == null) {
                        return false;
                    }

                    // The bean is serialized with Gson and parsed again so that its "d" payload
                    // can be read as a JSONObject; d is null when the bean has no payload, and
                    // among the cases only "67", "68" and "69" test for that.
                    String json = new Gson().toJson(bean);


                    JSONObject beanJson = new JSONObject(json);
                    JSONObject d = beanJson.optJSONObject("d");

                    // bean.function is the action code sent by the page
                    switch (bean.function) {
                        // Like this one, most codes forward payload fields to the listener and do
                        // nothing if no listener is set.
                        case "6":
                            if (webViewBackListener != null) {
                                webViewBackListener.onRefresh();
                            }
                            break;
                        case "37":
                            if (webViewBackListener != null) {
                                webViewBackListener.onUpdateValue(d.optString("value"));
                            }
                            break;

                        case "61":
                        case "7":
                            if (webViewBackListener != null) {
                                webViewBackListener.onClose();
                            }
                            break;
                        case "8":
                            // The dialog has one button; pressing it calls the page's callBack
                            // with no arguments.
                            showConfirm(d.optString("title"), d.optString("message"), d.optString("btnTxt"), d.optString("callBack"));
                            break;
                        case "5":
                            // Sends the request with "params" as its variable name and the page's
                            // params; the answer comes back through the page's method on success
                            // or failMethod on failure.
                            loadRequest("params", d.optString("type"), d.optString("url"), d.optString("params"), d.optString("method"), d.optString("failMethod"));
                            break;
                        case "46":
                            // Here the request's variable is the page's type and its params
                            // argument is the page's url, so the payload's params field isn't
                            // read.
                            loadRequest(d.optString("type"), d.optString("type"), d.optString("url"), d.optString("url"), d.optString("method"), d.optString("failMethod"));
                            break;
                        case "58":
                            if (webViewBackListener != null) {
                                webViewBackListener.onTitleChanged(d.optString("title"));
                            }
                            break;
                        case "47":
                            if (webViewBackListener != null) {
                                webViewBackListener.onTypeCallback(d.optString("type"), d.optString("callBack"));
                            }
                            break;
                        case "50":
                            // Passes the stored login info to the page callback
                            if (!isTrustedPage()) {
                                // Pages outside the guide site and the test host get no reply at
                                // all, not even an empty callback.
                                break;
                            }
                            JSONObject loginInfo = new JSONObject();
                            // Each entry falls back to an empty string when its preference is
                            // unset, so the callback always gets an object with all six keys.
                            loginInfo.put("ak", UserPrefs.getInstance(context).getString("session", ""));
                            loginInfo.put("ut", UserPrefs.getInstance(context).getString("token", ""));
                            loginInfo.put("id", UserPrefs.getInstance(context).getString("userid", ""));
                            loginInfo.put("name", UserPrefs.getInstance(context).getString("username", ""));
                            loginInfo.put("areacode", UserPrefs.getInstance(context).getString("areaCode", ""));
                            loginInfo.put("phone", UserPrefs.getInstance(context).getString("userphone", ""));
                            // For a callBack of "onLogin" this builds "javascript:onLogin({...})",
                            // with the JSON object text as a literal argument.
                            String token = buildJsCall(d.optString("callBack"), loginInfo.toString());
                            if (ZWebView.this instanceof WebView) {
                                WebviewInstrumentation.loadUrl((WebView) ZWebView.this, token);
                            } else {
                                loadUrl(token);
                            }

                            break;

                        case "51":
                            // The argument is the field set by setValue, not the local declared in
                            // case "68", because a local's scope starts at its declaration; the
                            // callback name comes from the payload's "value".
                            String vt = buildJsCall(d.optString("value"), value);
                            if (ZWebView.this instanceof WebView) {
                                WebviewInstrumentation.loadUrl((WebView) ZWebView.this, vt);
                            } else {
                                loadUrl(vt);
                            }

                            break;
                        case "52":
                            // Asks the user first; the download starts only after confirmation.
                            confirmDownload(d.optString("value"));
                            break;

                        case "53":
                            if (webViewBackListener != null) {
                                webViewBackListener.onSaveValue(d.optString("value"));
                            }
                            break;
                        case "10":
                            if (webViewBackListener != null) {
                                webViewBackListener.onCopy(d.optString("value"));
                            }
                            break;
                        case "54":
                            if (webViewBackListener != null) {
                                webViewBackListener.onDataOp(d.optString("data"), d.optString("op"));
                            }
                            break;
                        case "57":
                            // The page's "u" is placed inside the quoted u field of this action
                            // text, which is then dispatched like a bridge call; the result
                            // replaces actionResult for sendActionBack.
                            Uri uri = Uri.parse("hbcg://?{'t':2,'v':37,'d':{'u':'" + d.optString("u") + "','t':1}}");
                            actionResult = ActionManager.getIns().doAction(getContext(), uri);
                            break;

                        case "11":
                            if (webViewBackListener != null) {
                                webViewBackListener.onAddressSelected(d.optString("countryName"), d.optString("countryCode"), d.optString("phone"), d.optString("message"));
                            }
                            break;
                        case "66":
                            // Decodes the page's base64 image, passing 10240 as the second
                            // argument, and writes it into the app directory.
                            Bitmap bitmap = ImageUtils.decodeBase64Bitmap(d.optString("imageBase64Data"), 1024 * 10);
                            File appDir = ImageFileUtils.getAppDirectory();
                            File file = ImageUtils.saveBitmap(bitmap, appDir);
                            // When the file exists it is added to MediaStore and a scan broadcast
                            // is sent so the gallery lists it; an insertImage failure is only
                            // logged, and the scan and the success toast still happen.
                            if (file.exists()) {
                                try {
                                    MediaStore.Images.Media.insertImage(YDJApplication.instance.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                YDJApplication.instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                                Toast.makeText(YDJApplication.instance, "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(YDJApplication.instance, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "67":
                            // A missing payload and an empty "u" both report an empty string to
                            // onLoadResult.
                            if (d != null) {
                                String u = d.optString("u");
                                if (!TextUtils.isEmpty(u)) {
                                    sendCallback(u);
                                } else {
                                    sendCallback("");
                                }
                            } else {
                                sendCallback("");
                            }
                            break;
                        case "68":
                            if (d != null) {
                                String key = d.optString("key");
                                String value = d.optString("value");

                                // Stores value in a file named key in the app's downloads cache
                                // directory; an empty key or value writes nothing.
                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                    ImageFileUtils.saveStringToFile(ImageFileUtils.getCacheDirectory(YDJApplication.instance, Environment.DIRECTORY_DOWNLOADS).getPath(), key, value);
                                }
                            }
                            break;
                        case "69":
                            if (d != null) {
                                String key = d.optString("key");
                                String callBack = d.optString("callBack");

                                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(callBack)) {
                                    // Reads what action "68" stored under the same key.
                                    String result = ImageFileUtils.readFileToString(ImageFileUtils.getCacheDirectory(YDJApplication.instance, Environment.DIRECTORY_DOWNLOADS).getPath(), key);

                                    if (!TextUtils.isEmpty(result)) {
                                        // The stored text becomes the raw argument, so it must be
                                        // a valid JavaScript expression; an empty result sends no
                                        // callback.
                                        String token1 = JS_PREFIX + callBack + "(" + result + ")";

                                        if (ZWebView.this instanceof WebView) {
                                            WebviewInstrumentation.loadUrl((WebView) ZWebView.this, token1);
                                        } else {
                                            ZWebView.this.loadUrl(token1);
                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            // Unknown codes count as not handled.
                            return false;
                    }
                    // The page's own function was handled here.
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onDispatchAction(Context context, ActionBean actionBean) {
                // Actions pass through unchanged; this interceptor handles only function codes,
                // through isExecute.
                return false;
            }
        };
        actionInterceptor = interceptor;
        // Function codes of the page that have no class in the function table end here.
        functionInterceptor = new FunctionInterceptor() {
            @Override
            public boolean onDispatchFunction(Context context, ActionBean actionBean) {
                // Function codes without a class in the table are run by the same switch, with no
                // object argument.
                return interceptor.isExecute(context, actionBean, null);
            }
        };
        bindActionHandlers();
    }

    /**
     * Points the router's handlers at this view. The latest view took them when it was made, so
     * each page's action first takes them back for the view whose page sent it.
     */
    private void bindActionHandlers() {
        ActionUtils.setOnNonsupportListener(nonsupportListener);
        ActionUtils.setActionInterceptor(actionInterceptor);
        ActionUtils.setFunctionInterceptor(functionInterceptor);
    }

    /**
     * Decides whether the current page may receive the login data of action "50". It returns false
     * before any page has loaded, when getUrl is null, and for a URL that has no host.
     */
    private boolean isTrustedPage() {
        String url = getUrl();
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // In a test environment the app's pages come from the host setting, as its requests do.
        String devHost = ApiRequest.testHost();
        // When the test host setting is non-empty, a page on exactly that setting's host also
        // passes; an empty setting adds no host.
        return host != null && (isGuideSiteHost(host)
                || !TextUtils.isEmpty(devHost) && host.equals(Uri.parse(devHost).getHost()));
    }

    /** The guide site's own domain or one of its subdomains. */
    public static boolean isGuideSiteHost(String host) {
        // The exact match drops COOKIE_DOMAIN's leading dot, while the suffix test keeps it, so a
        // subdomain such as "m" followed by COOKIE_DOMAIN matches, but a host that merely ends in
        // the bare domain text, with no dot before it, does not.
        return host.equals(COOKIE_DOMAIN.substring(1)) || host.endsWith(COOKIE_DOMAIN);
    }

    private static String buildJsCall(String methodName, String param) {
        // methodName and param are joined without escaping, so param must already be valid script,
        // such as JSON text.
        return JS_PREFIX + methodName + "(" + param + ")";
    }

    private void sendCallback(String urlParams) {
        // Hands a URL parameter string to the listener's onLoadResult; the string is dropped when
        // no listener is set.
        if (webViewBackListener != null) {
            webViewBackListener.onLoadResult(urlParams);
        }
    }

    private void loadRequest(String variable, String type, String url, String params, final String callBackMethod, final String failMethod) {
        // variable, type, url and params go into a GenericUrlRequest; the reply calls
        // callBackMethod on success or failMethod on failure, each run as page script.
        Logger2.logInfo(this + "loadRequest => " + type + "; url=" + url + "; params=" + params + "; callBackMethod=" + callBackMethod);
        GenericUrlRequest request = new GenericUrlRequest(variable, type, url, params);
        ApiRequest apiRequest = new ApiRequest(getContext(), request, new ErrorHandlingCallback(getContext()) {
            @Override
            public void onResponse(Object result) {
                // The result's string form is inserted as the argument, so for a JSON reply the
                // page receives the object itself.
                String urlRet = JS_PREFIX + callBackMethod + "(" + result + ")";
                Logger2.logInfo(ZWebView.TAG + "=onResponse=>" + urlRet);
                if (ZWebView.this instanceof WebView) {
                    WebviewInstrumentation.loadUrl((WebView) ZWebView.this, urlRet);
                } else {
                    loadUrl(urlRet);
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult requestResult) {
                // JSONObject.quote escapes both values, so status 500 with message x gives
                // {"error":"500","message":"x"}, and quotes in the message can't break the call.
                String js = "{\"error\":" + JSONObject.quote(String.valueOf(requestResult.getStatus())) + ",\"message\":" + JSONObject.quote(String.valueOf(requestResult.getMessage())) + "}";

                String urlRet = JS_PREFIX + failMethod + "(" + js + ")";
                Logger2.logInfo(ZWebView.TAG + "=onFailure=>" + urlRet);
                if (ZWebView.this instanceof WebView) {
                    WebviewInstrumentation.loadUrl((WebView) ZWebView.this, urlRet);
                } else {
                    loadUrl(urlRet);
                }

                // For status 40040026 the page's failMethod is the only handling; any other status
                // also gets ErrorHandlingCallback's default handling.
                if (requestResult.getStatus() != 40040026) {
                    super.onFailure(request, requestResult);
                }
            }
        });
        apiRequest.execute();
    }

    private void showConfirm(String title, String msg, String button, final String callBackMethod) {
        // Shows a dialog with only a positive button; pressing it calls the page's callBackMethod
        // with no arguments, while dismissing the dialog calls nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title).
                setMessage(msg).
                setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String myjs = JS_PREFIX + callBackMethod + "()";
                        if (ZWebView.this instanceof WebView) {
                            WebviewInstrumentation.loadUrl((WebView) ZWebView.this, myjs);
                        } else {
                            loadUrl(myjs);
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Forwards progress and titles to the listeners, and shows script dialogs and location prompts
     * as native dialogs.
     */
    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webProgressListener != null) {
                webProgressListener.onProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            // Posted so that the listener runs on the UI thread after this callback returns.
            post(new Runnable() {
                @Override
                public void run() {
                    if (webViewBackListener != null) {
                        webViewBackListener.onTitleChanged(title);
                    }
                }
            });
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shows a dialog only inside a live Activity; otherwise it returns false, which leaves
            // the alert to the WebView's default handling.
            if (getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // The page's alert() returns only once its JsResult is confirmed or cancelled; the
                // button confirms it, and back or an outside tap cancels it.
                builder.setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setOnCancelListener(new JsCancelListener(result))
                        .setPositiveButton("知道了", new JsConfirmListener(result))
                        .create().show();
                return true;
            }
            return false;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Unlike onJsAlert, this doesn't check the context; OK maps to confirm, and Cancel or
            // dismissal map to cancel, so the page's confirm() returns true only for OK.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getResources().getString(R.string.app_name))
                    .setMessage(message)
                    .setOnCancelListener(new JsCancelListener(result))
                    .setPositiveButton("确定", new JsConfirmListener(result))
                    .setNegativeButton("取消", new JsCancelListener(result))
                    .create().show();
            return true;
        }

        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Asks the user before sharing location. The third invoke argument, true, makes the
            // WebView remember the choice for this origin, and dismissing the dialog invokes
            // nothing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？").setCancelable(true)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, true);
                        }
                    })
                    .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, true);
                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    };

    @Instrumented
    class WebClient extends WebViewClient {

        /**
         * The view this client serves; onRenderProcessGone sets it to null once it has destroyed
         * the view.
         */
        WebView webView;

        public WebClient(WebView wb) {
            this.webView = wb;
        }

        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // didCrash being false means the system killed the renderer to reclaim memory rather
            // than the renderer crashing.
            if (!detail.didCrash()) {
                // Renderer was killed because the system ran out of memory.
                Log.e("MY_APP_TAG", "System killed the WebView rendering process " +
                        "to reclaim memory. Recreating...");

                if (webView != null) {
                    ViewParent parent = webView.getParent();
                    // The view is detached and destroyed so it isn't used again; returning true
                    // reports the loss as handled and keeps the app process running, while
                    // returning false for a crash lets the system end the app.
                    if (parent != null && view instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(webView);
                        webView.destroy();
                        webView = null;
                    }
                }
                return true; // The app continues executing.
            }

            return false;
        }


        @RequiresApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Redirects are loaded by this view itself and reported as handled; any other
            // navigation returns false, so the WebView loads it as usual.
            if (request.isRedirect()) {
                String url = request.getUrl().toString();
                if (view instanceof WebView) {
                    WebviewInstrumentation.loadUrl((WebView) view, url);
                } else {
                    view.loadUrl(url);
                }

                return true;
            }
            return false;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Below API 26 this overload loads every URL itself and returns true; on newer
            // versions it returns false and the WebView proceeds on its own.
            if (Build.VERSION.SDK_INT < 26) {
                if (view instanceof WebView) {
                    WebviewInstrumentation.loadUrl((WebView) view, url);
                } else {
                    view.loadUrl(url);
                }

                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reports the finished page's title on the UI thread after this callback.
            post(new Runnable() {
                @Override
                public void run() {
                    if (webViewBackListener != null) {
                        webViewBackListener.onTitleChanged(view.getTitle());
                    }
                }
            });
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // Both buttons call handler.cancel(), so the load stops whichever button is pressed.
            builder.setMessage(R.string.webview_ssl_error);
            builder.setPositiveButton(R.string.webview_ssl_go, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton(R.string.webview_ssl_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.create().show();
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Logs the error code after the default handling; the listener isn't told.
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger2.logWarn("WebURL = onReceivedError errorCode:" + errorCode);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Logs only; the error's details aren't recorded.
            super.onReceivedError(view, request, error);
            Logger2.logWarn("WebURL = onReceivedError");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Logs only; the response's status isn't recorded.
            super.onReceivedHttpError(view, request, errorResponse);
            Logger2.logWarn("WebURL = onReceivedHttpError");
        }

    }

    /**
     * Events that ZWebView reports from its page and its clients; each call site skips the event
     * when no listener is set.
     */
    public interface WebViewBackListener {
        void onDataOp(String step, String args);

        void onAddressSelected(String countryName, String countryCode, String phone, String message);

        void onTypeCallback(String type, String callback);

        void onLoadResult(String urlParams);

        void onRefresh();

        void onClose();

        void onUpdateValue(String s);

        void onSaveValue(String s);

        void onCopy(String s);

        void onTitleChanged(String s);
    }

    /**
     * Every method is empty, so a caller can extend this class and override only the events it
     * needs.
     */
    public static class NoOpBackListener implements WebViewBackListener {
        @Override
        public void onAddressSelected(String countryName, String countryCode, String phone, String message) {

        }

        @Override
        public void onLoadResult(String urlParams) {

        }

        @Override
        public void onClose() {
        }


        @Override
        public void onTypeCallback(String type, String callback) {

        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onUpdateValue(String s) {

        }

        @Override
        public void onSaveValue(String s) {

        }


        @Override
        public void onCopy(String s) {

        }

        @Override
        public void onTitleChanged(String s) {
        }


        @Override
        public void onDataOp(String step, String args) {

        }
    }

    /** DrpFragment has set pageType for the page it shows. */
    public static void onPageTypeChanged() {
        // Only logs the new value.
        Logger2.logInfo(TAG + " pageType=" + pageType);
    }

    public void setWebViewBackListener(WebViewBackListener webViewBackListener) {
        // Replaces the current listener; passing null silences all events.
        this.webViewBackListener = webViewBackListener;
    }

    /**
     * Its one bridge method is what page script calls as javaObj.doAction.
     */
    class JsBridge {
        // Called from the JavaScript bridge thread; the work is posted to the UI thread.

        @JavascriptInterface
        public void doAction(final String data) {
            Log.i(TAG, "docation:" + data);
            // Posts to the UI thread because the WebView's methods, dialogs and ActionManager
            // dispatch have to run there.
            post(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "docation: run");
                    // Rebinds before dispatch so that the router's handlers belong to this view
                    // even if another ZWebView was created since.
                    bindActionHandlers();
                    // Uri.encode escapes the action text, so characters in the JSON such as
                    // braces, quotes and ampersands stay inside a single query string.
                    Uri uri = Uri.parse("hbcg://?" + Uri.encode(data));
                    actionResult = ActionManager.getIns().doAction(getContext(), uri);
                }
            });
        }
    }

    /**
     * Cancels the script dialog's JsResult both when the dialog is cancelled and when a button is
     * clicked, so one instance serves both roles.
     */
    private class JsCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

        JsResult result;

        public JsCancelListener(JsResult result) {
            this.result = result;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            result.cancel();
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            result.cancel();
        }

    }

    /**
     * Confirms the JsResult when its button is clicked.
     */
    private class JsConfirmListener implements DialogInterface.OnClickListener {

        JsResult result;

        public JsConfirmListener(JsResult result) {
            this.result = result;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            result.confirm();
        }

    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Receives load progress, from 0 to 100, through the chrome client.
     */
    public interface WebProgressListener {
        public void onProgress(int progress);
    }

    public void setWebProgress(WebProgressListener listener) {
        webProgressListener = listener;
    }


    @SuppressWarnings("deprecation")
    public static void syncCookies() {
        // Also accepts cookies for file: URLs; this static setting applies to the whole process.
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Set new cookies(token) to webview.
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        String accessToken = UserPrefs.getInstance(YDJApplication.instance).getString("token", "");
        String akey = UserPrefs.getInstance(YDJApplication.instance).getString("session", "");

        if (!TextUtils.isEmpty(userId)) {
            cookieManager.setCookie(COOKIE_DOMAIN, "guideId=" + userId);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            cookieManager.setCookie(COOKIE_DOMAIN, "ut=" + accessToken);
        }
        if (!TextUtils.isEmpty(akey)) {
            cookieManager.setCookie(COOKIE_DOMAIN, "ak=" + akey);
        }

        // In test environments the session key is also sent under a second name, with explicit
        // Domain and Path attributes.
        if (ChannelChecker.isTestEnvironment() && !TextUtils.isEmpty(akey)) {
            cookieManager.setCookie(COOKIE_DOMAIN, "HbcAppAk=" + akey + ";Domain=guideapp.example;Path=/");
        }

        // Before Lollipop, cookies are persisted through CookieSyncManager; later versions use
        // flush, which writes them to storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * 清空所有WebView产生的Cookie
     */
    public static void clearAllCookies() {
        // A temporary WebView is created to clear the cache; clearCache(true) also deletes disk
        // files, and that cache is shared by all of the app's WebViews.
        WebView webView = new WebView(YDJApplication.instance);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cm.removeAllCookie();
        } else {
            // Removal runs asynchronously; the callback receives whether any cookies were removed,
            // and it only logs.
            cm.removeAllCookies(new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    onRemoved((Boolean) o);
                }

                public void onRemoved(Boolean result) {
                    Logger2.logDebug("all cookies has removed!");
                }
            });
        }
    }


    public static void saveImage(final Context context, final String pictureUrl) {
        // Downloads only http and https URLs; anything else, including null or an empty string, is
        // ignored.
        if (!TextUtils.isEmpty(pictureUrl) && (pictureUrl.startsWith("http://") || pictureUrl.startsWith("https://"))) {
            // Names the file after the last path segment plus ".jpg", so a URL ending in
            // "/a/b.png" is saved as "b.png.jpg".
            String fileNmae = pictureUrl.substring(pictureUrl.lastIndexOf("/") + 1) + ".jpg";
            String cacheFile = context.getExternalCacheDir().getPath() + File.separator + fileNmae;
            try {
                // Downloads into the external cache directory. On success the file is added to
                // MediaStore and a scan broadcast is sent, with a MediaStore failure only logged;
                // on error the error text is shown in a toast.
                DownloadManager.getInstance().download(pictureUrl, context.getExternalCacheDir().getPath(), fileNmae, new DownloadListener() {
                    @Override
                    public void onSuccess(File file) {
                        Logger2.logInfo("下载文件成功");
                        try {
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                        Toast.makeText(YDJApplication.instance, "图片已经保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(YDJApplication.instance, error, Toast.LENGTH_SHORT).show();
                    }
                });
                Logger2.logInfo("下载文件地址：" + pictureUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * web端需要actionback的时候
     */
    public void sendActionBack() {
        // Sends a result only when it is usable: type 1 needs a non-empty top-level u, and type 2
        // needs a non-empty u inside d. Any other result, or no result yet, sends nothing.
        if (actionResult != null
                && (
                (actionResult.t == 1 && !TextUtils.isEmpty(actionResult.u)) ||
                        (actionResult.t == 2 && actionResult.d != null && !TextUtils.isEmpty(actionResult.d.u)))
                ) {
            String json = new Gson().toJson(actionResult);
            if (!TextUtils.isEmpty(json)) {
                // The serialized result is passed to window._actionBack as an object literal.
                String js = JS_PREFIX + "window._actionBack" + "(" + json + ")";
                Logger2.logInfo(ZWebView.TAG + "=onResponse=>" + js);
                if (ZWebView.this instanceof WebView) {
                    WebviewInstrumentation.loadUrl((WebView) ZWebView.this, js);
                } else {
                    loadUrl(js);
                }
            }
        }
    }

    private void confirmDownload(final String url) {
        // Asks before downloading; Cancel only dismisses the dialog, and OK calls saveImage with
        // the application context.
        new AlertDialog.Builder(getContext())
                .setMessage("确定要下载图片吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveImage(YDJApplication.instance, url);
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
