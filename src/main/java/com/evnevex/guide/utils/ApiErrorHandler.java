/*
 * Turns failed API calls into feedback for the user and into analytics events. handleError picks a
 * non-cancelable dialog by numeric error code, builds it on the shared HbcService.appContext and
 * hands it to DialogManager. Depending on the code, the dialog button closes the current screen,
 * logs out, restarts at the splash screen or ends the process. Its boolean result marks which
 * codes it takes over. showNetworkError maps an exception message onto a localized toast.
 * trackResponseError and trackNetError gather request details into a map, which trackEvent sends
 * to StatisticsTracker under one fixed event name.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.R;
import com.evnevex.guide.SplashActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.service.HbcService;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.tools.Logger2;

import app.config.UserPrefs;
import app.dialog.DialogManager;
import okhttp3.ResponseBody;
import api.request.ApiRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ApiErrorHandler {

    /**
     * Logs the failure, then shows a dialog chosen by errCode. It returns true for codes 10005,
     * 10011, 10012 and 10015, and false for every other code and whenever nothing can be shown.
     * The passed context is used only by the logout and updater paths.
     */
    public static boolean handleError(Context context, ApiRequest apiRequest, String msg, int errCode) {
        final String requestCode = apiRequest != null ? apiRequest.getCode() : "";
        // Logged with the package name as tag before any check, so even errors that show nothing
        // leave a log entry. A null request logs an empty code, e.g. "timeout-(0)".
        Log.e(YDJApplication.instance.getPackageName(), msg + "-" + requestCode + "(" + errCode + ")");
        // Every dialog is built on this shared context, not on the context parameter. When it is
        // null, the method returns false without showing anything.
        if (HbcService.appContext == null) {
            return false;
        }
        // An empty or null message also returns false, so such errors are only logged.
        if (TextUtils.isEmpty(msg)) {
            return false;
        }

        switch (errCode) {
            case 0://请求异常
                // Code 0 is a request failure. Tapping the button closes only the current screen,
                // and only when appContext is an Activity; other screens stay in place.
                AlertDialog.Builder builder0 = new AlertDialog.Builder(HbcService.appContext);
                builder0.setCancelable(false);
                builder0.setTitle("访问异常");
                builder0.setMessage(msg);
                builder0.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (HbcService.appContext != null && HbcService.appContext instanceof Activity) {
                            ((Activity) HbcService.appContext).finish();
                        }
                    }
                });
                DialogManager.getInstance().showDialog(builder0.create());
                // Returns false although the dialog has already been handed to DialogManager.
                return false;
            case 3:
                // Code 3 ends the app. After the tap, every activity is finished and
                // System.exit(0) stops the process, so nothing after the click handler runs.
                AlertDialog.Builder builderSession = new AlertDialog.Builder(HbcService.appContext);
                builderSession.setCancelable(false);
                builderSession.setTitle(YDJApplication.instance.getResources().getString(R.string.account_exception));
                builderSession.setMessage(msg);
                builderSession.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        YDJApplication.getInstance().finishAllActivities();
                        System.exit(0);
                    }
                });
                DialogManager.getInstance().showDialog(builderSession.create());
                return false;
            // Code 10005 only delegates to LogoutHelper.logout, using the caller's context rather
            // than appContext.
            case 10005:
                AlertDialog.Builder builder5 = new AlertDialog.Builder(HbcService.appContext);
                builder5.setCancelable(false);
                builder5.setTitle((YDJApplication.instance.getResources().getString(R.string.account_exception)));
                builder5.setMessage(msg);
                builder5.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogoutHelper.logout(context);
                    }
                });
                DialogManager.getInstance().showDialog(builder5.create());
                return true;
            // Code 10011 finishes the current Activity and then restarts at SplashActivity through
            // createLoginIntent, which also blanks the stored session.
            case 10011:
                AlertDialog.Builder builder11 = new AlertDialog.Builder(HbcService.appContext);
                builder11.setCancelable(false);
                builder11.setTitle((YDJApplication.instance.getResources().getString(R.string.account_exception)));
                builder11.setMessage(msg);
                builder11.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (HbcService.appContext != null && HbcService.appContext instanceof Activity) {
                            ((Activity) HbcService.appContext).finish();
                        }
                        // Started from the application object rather than an Activity, which is
                        // why createLoginIntent adds FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK then drops
                        // any activities left in the back stack.
                        YDJApplication.instance.startActivity(createLoginIntent());
                    }
                });
                DialogManager.getInstance().showDialog(builder11.create());
                return true;
            // Code 10012 combines both steps: all activities are finished first, then
            // LogoutHelper.logout runs with the caller's context.
            case 10012:
                AlertDialog.Builder builder12 = new AlertDialog.Builder(HbcService.appContext);
                builder12.setCancelable(false);
                builder12.setTitle((YDJApplication.instance.getResources().getString(R.string.account_exception)));
                builder12.setMessage(msg);
                builder12.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        YDJApplication.getInstance().finishAllActivities();
                        LogoutHelper.logout(context);
                    }
                });
                DialogManager.getInstance().showDialog(builder12.create());
                return true;
            // Code 10015 shows no dialog of its own. The AppUpdater instance is not stored, and
            // its listener only logs a warning when onUpdated is called.
            case 10015://APP强制升级
                new AppUpdater(context, new AppUpdater.UpdateListener() {
                    @Override
                    public void onUpdated() {
                        Logger2.logWarn("启动APP强制更新");
                    }

                    @Override
                    public void onNoUpdate() {

                    }
                });
                return true;
            default://其他异常
                // Any other code gets a plain notice. The message carries a fixed prefix and, when
                // a request is given, its code: msg "busy" with code "A1" shows "YDJbusy(A1)". The
                // button listener is empty.
                AlertDialog.Builder builderDefault = new AlertDialog.Builder(HbcService.appContext);
                builderDefault.setCancelable(false);
                builderDefault.setTitle(YDJApplication.instance.getResources().getString(R.string.tips));
                if (apiRequest != null) {
                    builderDefault.setMessage("YDJ" + msg + "(" + apiRequest.getCode() + ")");
                } else {
                    builderDefault.setMessage("YDJ" + msg);
                }
                builderDefault.setPositiveButton(YDJApplication.instance.getResources().getString(R.string.i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                DialogManager.getInstance().showDialog(builderDefault.create());
                return false;
        }
    }

    /**
     * 重新登录
     */
    private static Intent createLoginIntent() {
        // Side effect: the saved session is blanked as soon as the intent is built, before any
        // activity starts.
        UserPrefs.getInstance(YDJApplication.instance).putString("session", "");
        Intent intent = new Intent(YDJApplication.instance, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * 网络请求错误统一处理
     */
    public static void showNetworkError(final Context context, APIException exException) {
        // exException and its inner exception are dereferenced here with no check, so both must be
        // non-null.
        int code = exException.getException().getCode();
        String errorCode = exException.getException().getErrorCode();
        String message = exException.getException().getMessage();
        Logger2.logInfo("NetError:==> " + exException.getErrorCode() + "-" + code + "-" + errorCode + "-" + message);

        // An empty message or a null context produces nothing but the log line above.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (null == context) {
            return;
        }

        // The message is matched by substring in a fixed order, so a message naming several
        // exceptions takes the first matching branch. For example, outer error code "E" with an
        // UnknownHostException fills the server_network_nofound text with "E-103". Only the
        // "Request Network Exception" branch adds no code.
        String error = null;
        if (message.contains("java.net.UnknownHostException")) {
            error = String.format(context.getString(R.string.server_network_nofound), exException.getErrorCode() + "-103");
        } else if (message.contains("Request Network Exception")) {
            error = context.getString(R.string.server_network_error);
        } else if (message.contains("java.net.SocketTimeoutException")) {
            error = String.format(context.getString(R.string.server_network_nofound), exException.getErrorCode() + "-104");
        } else if (message.contains("org.apache.http.conn.ConnectTimeoutException")) {
            error = String.format(context.getString(R.string.server_internal_exception4), exException.getErrorCode() + "-105");
        } else if (message.contains("org.apache.http.conn.HttpHostConnectException")) {
            error = String.format(context.getString(R.string.server_internal_exception3), exException.getErrorCode() + "-101");
        } else if (message.contains("Internal Server Error")) {
            error = String.format(context.getString(R.string.server_internal_exception2), exException.getErrorCode() + "-102");
        } else {
            // The fallback uses the inner exception's numeric code as the suffix, e.g. "E-500".
            error = String.format(context.getString(R.string.server_internal_exception1), exException.getErrorCode() + "-" + exException.getException().getCode());
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 埋点跟踪请求失败信息
     */
    public static void trackResponseError(Response<ResponseBody> response, RequestResult result, String api) {
        // Builds one analytics record per failed response. The hbc_-prefixed keys are passed
        // unchanged to trackEvent.
        Map<String, Object> map = new HashMap<>();
        // Server status and message are added only when a parsed result exists; a null message is
        // stored as an empty string.
        if (result != null) {
            map.put("hbc_server_code", result.getStatus());
            map.put("hbc_server_message", result.getMessage() == null ? "" : result.getMessage());
        }
        if (response != null && response.headers() != null){
            // The traceId response header is included only when it is present and non-empty.
            String traceId = response.headers().get("traceId");
            if (!TextUtils.isEmpty(traceId)) {
                map.put("hbc_server_traceid", traceId);
            }
        }
        map.put("hbc_server_api", api);
        map.put("hbc_http_code", response.code());
        if (response.errorBody() != null) {
            try {
                // string() reads the whole error body, and an OkHttp body can be consumed only
                // once, so later code cannot read it again. A read failure only drops this key.
                map.put("hbc_neterror_msg", response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (response.raw() != null) {
            // Timing comes from the raw OkHttp response. Start is cut to whole seconds (12345678
            // ms becomes "12345"), and cost is received minus sent in milliseconds; both are
            // stored as strings.
            long start = response.raw().sentRequestAtMillis();
            map.put("hbc_start_timestamp", String.valueOf(start / 1000));
            map.put("hbc_request_cost", String.valueOf(response.raw().receivedResponseAtMillis() - start));
        }
        trackEvent(map);
    }

    /**
     * Records failures that never produced an HTTP response. They are marked with HTTP code 0 and
     * the given message, or an empty string if it is null.
     */
    public static void trackNetError(String errMsg, String api) {
        Map<String, Object> map = new HashMap<>();
        map.put("hbc_server_api", api);
        map.put("hbc_http_code", 0);
        map.put("hbc_neterror_msg", errMsg == null ? "" : errMsg);
        trackEvent(map);
    }

    /**
     * Every network event shares the same fixed category, app and event name; only the parameter
     * map differs.
     */
    private static void trackEvent(Map<String, Object> paramsMap) {
        StatisticsTracker.getInstance().trackAliEvent("prd-mobile", "YGAPP", "netTrackEvent", paramsMap);
    }
}
