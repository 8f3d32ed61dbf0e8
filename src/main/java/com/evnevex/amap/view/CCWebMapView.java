/*
 * Hosts a JavaScript map page in a WebView and drives it by loading
 * "javascript:window.hbcMap.<call>" URLs on the main thread. Messages go the other way through
 * JsBridge, which is registered as "javaObj"; when a message reports mapState "complete", it calls
 * MapListener.onMapComplete. The pageLoaded flag becomes true in MapWebViewClient.onPageFinished.
 * executeScript never checks it, so callers should load the URL with loadMapUrl and wait for the
 * page before calling createMap, showMap, setCenter2 or the zoom methods. releaseMap queues the
 * page's destroy() call, then destroys the view, and it also runs when the system kills the
 * renderer.
 */
package com.evnevex.amap.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.albetor.sdk.instrumentation.Instrumented;
import com.albetor.sdk.instrumentation.WebviewInstrumentation;

import org.json.JSONObject;

@Instrumented
public class CCWebMapView extends WebView {
    /**
     * Tag for every log line in this class, including the nested client and the bridge.
     */
    public static final String TAG = "HbcWebMapView";
    /**
     * Set false in the constructor and true in onPageFinished, and never reset, so it stays true
     * after the first finished load even if another URL is loaded later.
     */
    private boolean pageLoaded;
    /**
     * May be null; JsBridge checks for null before calling it.
     */
    MapListener mapListener;


    /**
     * Passes null attributes so that both constructors go through initWebView.
     */
    public CCWebMapView(Context context) {
        this(context,null);
    }

    public CCWebMapView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        pageLoaded = false;
        initWebView();
    }

    private void initWebView() {
        // 初始化webview
        getSettings().setDefaultTextEncodingName("UTF-8");
        // JavaScript must be on for both directions: the bridge calls and the javascript: URLs
        // that executeScript loads.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page script calls doAction through the global name "javaObj", so renaming it cuts
        // off all page-to-Java messages.
        addJavascriptInterface(new JsBridge(), "javaObj");

        // chromeClient is a field initializer, which runs after super() and before the constructor
        // body calls initWebView, so it is already non-null here.
        setWebChromeClient(chromeClient);
        MapWebViewClient mapWebViewClient = new MapWebViewClient();
        setWebViewClient(mapWebViewClient);

        // Zero is fully transparent ARGB, so whatever is behind the view shows until the page
        // paints.
        setBackgroundColor(0);
        // 添加header
        String ua = getSettings().getUserAgentString();
        // A fixed token appended to the default user agent, so every request from this view
        // carries it.
        String extra = " HbcC/7.8.0";
        getSettings().setUserAgentString(ua + extra);

        // setWebContentsDebuggingEnabled is static and applies to every WebView in the process,
        // not just this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Allows mixed content on Lollipop and above; hardware layers are used from KitKat up and
        // software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings wvSetting = getSettings();
            wvSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_SOFTWARE , null);
        }
    }

    public void loadMapUrl(String urlStr) {
        if (!(this instanceof WebView)) {
            loadUrl(urlStr);
        } else {
            // Routes the load through WebviewInstrumentation.loadUrl with this view instead of
            // calling loadUrl directly.
            WebviewInstrumentation.loadUrl((WebView)this,urlStr);
        }
    }

    /**
     * Exceptions are printed and swallowed; once destroy() has run, this view must not be used
     * again.
     */
    public void releaseMap() {
        try {
            destroyMapScript();
            removeAllViews();
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
    }

    class MapWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every navigation inside this WebView instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // From here on, isPageLoaded reports true.
            pageLoaded = true;
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Context context = view.getContext();
            // An AlertDialog needs an Activity window, so with any other context the request is
            // cancelled at once.
            if (!(context instanceof Activity)) {
                handler.cancel();
                return;
            }
            Activity activity = (Activity)context;
            if (activity == null) {
                handler.cancel();
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("此网站的安全证书有问题，是否继续访问")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    }).create();
            dialog.show();
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // didCrash() is false when the system killed the renderer to reclaim memory. Returning
            // true tells the framework the app handled it, and this WebView must not be used
            // again, hence releaseMap.
            if (!detail.didCrash()) {
                // Renderer was killed because the system ran out of memory.
                Log.e(TAG, "System killed the WebView rendering process " +
                        "to reclaim memory. Recreating...");
                releaseMap();
                return true; // The app continues executing.
            }
            // Renderer crashed because of an internal error.
            Log.e(TAG, "The WebView rendering process crashed!");
            // Returning false on a real crash leaves the framework to terminate the app process.
            return false;
        }
    }

    /**
     * Handles page dialogs without showing any UI: alerts are acknowledged silently and confirms
     * are declined.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Dismisses the alert without displaying it; returning true marks it as handled.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Cancelling makes the page's confirm() return false every time.
            result.cancel();
            return true;
        }
    };

    /**
     * executeScript does not wait for the page, so callers use this to avoid calling hbcMap before
     * it exists.
     */
    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public void clearMap() {
        clearMapJs();
    }

    /**
     * The string becomes the argument text unchanged, so it must be a JavaScript expression that
     * the page's setCenter accepts.
     */
    public void setCenter2(String gps) {
        setCenterJs(gps);
    }

    public void showMap() {
        executeScript("show()");
    }

    public void createMap(String json) {
        // The JSON is inserted verbatim as a JavaScript literal; for example, {"a":1} produces
        // window.hbcMap.create({"a":1}), so it must be valid JavaScript.
        executeScript("create(" + json + ")");
    }

    /**
     * js交互方法
     */
    private void clearMapJs() {
        executeScript("clear()");
    }

    private void setCenterJs(String center) {
        executeScript("setCenter(" + center + ")");
    }

    public void setZoom2(int zoom) {
        executeScript("setZoom(" + zoom +")");
    }

    public void setZoomAndCenter2(int zoom, double longtitude, double latitude) {
        // Puts longitude before latitude: zoom 12, longitude 116.4, latitude 39.9 gives
        // setZoomAndCenter(12,[116.4,39.9]). Double.toString may produce a form like 1.0E-4, which
        // is still a valid JavaScript number.
        executeScript(String.format("setZoomAndCenter(%1$s,[%2$s,%3$s])", zoom, longtitude+"", latitude+""));
    }

    public void destroyMapScript() {
        executeScript("destroy()");
    }

    private void setFit2(int fit) {
        executeScript("setFit(" + fit + ")");
    }

    /**
     * Called by the page as javaObj.doAction(string) on a WebView background thread, not the main
     * thread, so onMapComplete runs on that thread too.
     */
    public class JsBridge {
        @JavascriptInterface
        public void doAction(String actionData) {
            Log.e(TAG, "doAction: " + actionData);
            try {
                JSONObject json = new JSONObject(actionData);
                // optInt returns 0 for a missing key, so a message without "t" or "f" matches
                // nothing and is ignored.
                int type = json.optInt("t");
                int function = json.optInt("f");
                if (type == 3 && function == 0x49) {
                    JSONObject data = json.optJSONObject("d");
                    // If "d" is absent, data is null and this line throws; the catch below prints
                    // the error and drops the message.
                    String state = data.optString("mapState");
                    if (TextUtils.equals("complete", state) && mapListener != null) {
                        mapListener.onMapComplete();
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void executeScript(final String script) {
        try {
            // WebView methods must run on the main thread, and callers such as JsBridge may be on
            // other threads, so every script is posted to the main looper and runs in posting
            // order.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // For example, executeScript("show()") loads javascript:window.hbcMap.show().
                    String url = "javascript:window.hbcMap." + script;
                    if (!(CCWebMapView.this instanceof WebView)) {
                        CCWebMapView.this.loadUrl(url);
                    } else {
                        WebviewInstrumentation.loadUrl((WebView)CCWebMapView.this,url);
                    }
                }
            });
        } catch (Exception e) {
            // Only failures while posting are caught here, not errors inside run().
            Log.e("execute js error", e.getMessage());
        }
    }

    public interface MapListener {
        void onMapComplete();
    }
}
