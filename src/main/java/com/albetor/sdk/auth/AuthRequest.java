package com.albetor.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import com.albetor.sdk.proxy.Version;
import com.albetor.sdk.service.ConfigService;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One auth call: POSTs the app's identity as JSON and hands the reply
 * ({"success":..,"configuration":..} or {"success":false,"errorMsg":..}) to the callback, on its
 * own thread. The configured server's auth endpoint wins over the given URL.
 */
public final class AuthRequest {

    public interface AuthCallback {
        void onConfigReceived(String data);

        void onAuthRejected(String errorMsg);

        void onAuthFailed();
    }

    private final int type;
    private final String url;
    private final ConfigService core;
    private final AuthParams params;

    private AuthRequest(int type, String url, ConfigService core, AuthParams params) {
        this.type = type;
        this.url = url;
        this.core = core;
        this.params = params;
    }

    public static AuthRequest create(int type, String url, ConfigService core, AuthParams params) {
        return new AuthRequest(type, url, core, params);
    }

    public void startAuth(final AuthCallback callback, final Context context) {
        String configured = core.getConfig().authEndpoint.getUrl();
        final String target = TextUtils.isEmpty(configured) ? url : configured;
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(target, callback, context);
            }
        }, "Thread-MaaAuth").start();
    }

    private void request(String target, AuthCallback callback, Context context) {
        String reply;
        try {
            JSONObject body = new JSONObject();
            body.put("type", type);
            body.put("sourceId", core.getConfig().sourceId);
            body.put("packageName", context.getPackageName());
            body.put("deviceId", core.getDeviceInfo().getDeviceId());
            body.put("sdkVersion", Version.sdkVersion());
            body.put("failCount", params.getFailCount());
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                callback.onAuthFailed();
                return;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
            }
            connection.disconnect();
            reply = buffer.toString("UTF-8");
        } catch (Exception e) {
            callback.onAuthFailed();
            return;
        }
        try {
            JSONObject object = new JSONObject(reply);
            if (object.getBoolean("success")) {
                callback.onConfigReceived(object.optString("configuration", ""));
            } else {
                callback.onAuthRejected(object.optString("errorMsg", ""));
            }
        } catch (Exception e) {
            callback.onAuthRejected("bad reply");
        }
    }
}
