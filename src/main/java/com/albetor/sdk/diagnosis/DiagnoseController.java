/*
 * Runs a manual network diagnosis for a screen and shows the outcome in a WebView. start registers
 * probeLog for the configured host, shows a placeholder and starts a worker thread. Results come
 * back to handle on the main thread: message 100 carries a DiagnosisResult to render with the
 * collected probe lines and optionally upload, and 206 asks for a screenshot. The static running
 * field holds the controller of the latest start, which release unregisters and silences.
 */
package com.albetor.sdk.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.webkit.WebView;

import com.albetor.sdk.service.ConfigService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the diagnosis screen: collects device and network facts and probes the configured
 * server on a worker thread, then shows each result in the screen's web view and saves a
 * screenshot of it.
 */
public final class DiagnoseController {

    /**
     * The controller of the latest start; release acts only on this one.
     */
    private static DiagnoseController running;

    final Context context;
    final Handler handler;
    final String sourceId;
    final DiagnosisConfig config;
    private final WebView webView;
    /**
     * Probe lines are added from other threads and read on the main thread, so every access locks
     * the list.
     */
    private final List<String> probeLines = new ArrayList<>();
    private final DiagnosisHelper.LogCallback probeLog = this::addProbeLine;
    private boolean upload;

    public DiagnoseController(Activity activity, WebView webView, String userId) {
        this.context = activity.getApplicationContext();
        this.webView = webView;
        this.config = DiagnosisConfig.create(context, 1);
        ConfigService service = ConfigService.getCurrent();
        // The SDK's own sourceId wins; userId is used only when no service or config exists.
        this.sourceId = service != null && service.getConfig() != null ? service.getConfig().sourceId : userId;
        // Messages go to handle on the main looper, so all view updates happen on the UI thread.
        this.handler = new Handler(Looper.getMainLooper(), this::handle);
        webView.setWebViewClient(new DiagnoseController$1(this));
    }

    /** Starts a run; upload sends the report to the server afterwards. */
    public void start(boolean upload) {
        running = this;
        this.upload = upload;
        // The callback is registered before the thread starts, so the first probe lines of the run
        // are kept.
        DiagnosisHelper.register(config.host, probeLog);
        show("<p>Diagnosing...</p>");
        new Thread(new DiagnoseController$4(this), "Thread-MaaDiagnose").start();
    }

    public static void release(boolean keepResult) {
        DiagnoseController controller = running;
        if (controller != null) {
            DiagnosisHelper.unregister(controller.config.host);
            // Dropping queued messages keeps a late result or capture from touching the screen
            // after release.
            controller.handler.removeCallbacksAndMessages(null);
            running = null;
        }
    }

    private void addProbeLine(String line) {
        synchronized (probeLines) {
            probeLines.add(line);
        }
    }

    private boolean handle(Message msg) {
        if (msg.what == 100) {
            // Unregistering first stops lines that arrive after the result from being added to the
            // list being shown.
            DiagnosisHelper.unregister(config.host);
            DiagnosisResult result = (DiagnosisResult) msg.obj;
            showResult(result);
            if (upload) {
                HostChecker checker = new HostChecker(result.report, ConfigService.getCurrent(), context, sourceId);
                // The upload runs on its own thread because Android does not allow network calls
                // on the main thread.
                new Thread(() -> checker.upload(config.uploadUrl, config.appId, config.token)).start();
            }
        } else if (msg.what == 206) {
            capture();
        }
        return true;
    }

    private void showResult(DiagnosisResult result) {
        StringBuilder html = new StringBuilder("<h3>Network diagnosis</h3><table>");
        row(html, "Network", result.networkType);
        row(html, "Network info", result.networkInfo);
        row(html, "Proxy", result.proxyHost);
        row(html, "App key", result.appKey);
        row(html, "Device", result.deviceModel);
        row(html, "Carrier", result.carrier);
        row(html, "Local host", result.localHostName);
        row(html, "DNS servers", result.dnsServers);
        row(html, "Server", config.uploadUrl);
        html.append("</table><h4>Probes</h4><ul>");
        synchronized (probeLines) {
            if (probeLines.isEmpty()) {
                // An empty list means no probe line arrived for config.host; that host is empty
                // when no server URL is set.
                html.append("<li>no server configured</li>");
            }
            for (String line : probeLines) {
                html.append("<li>").append(Html.escapeHtml(line)).append("</li>");
            }
        }
        html.append("</ul>");
        show(html.toString());
    }

    private static void row(StringBuilder html, String name, String value) {
        // Values are HTML-escaped, while the row names, which are fixed literals, are written as
        // they are.
        html.append("<tr><td>").append(name).append("</td><td>")
                .append(Html.escapeHtml(value == null ? "" : value)).append("</td></tr>");
    }

    private void show(String body) {
        webView.loadDataWithBaseURL(null, "<html><body>" + body + "</body></html>", "text/html", "utf-8", null);
    }

    private void capture() {
        // A view that is not yet laid out has no size, and Bitmap.createBitmap rejects a zero
        // width or height.
        if (webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        new Thread(new DiagnoseController$3(this, bitmap, "maa_diagnosis.png")).start();
    }

    /** Saves the bitmap as a PNG in the app's files and returns its path. */
    static String saveScreenshot(Context context, Bitmap bitmap, String fileName) throws IOException {
        // capture always passes the same name, so each screenshot replaces the previous one in the
        // files directory.
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
