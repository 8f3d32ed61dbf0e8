/*
 * Common base for the app's activities. It sets the content view from getLayoutId and binds views.
 * It keeps a per-activity foreground flag and reports status 2 to the server when the process
 * leaves the foreground, and status 1 when an activity resumes with the flag false. Push and
 * statistics agents are told of each resume and pause. It also implements the loading-view
 * contract with one non-cancelable dialog and routes network and logic errors to ApiErrorHandler.
 */
package com.evnevex.guide.activity;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.garravex.mobile.push.PushHelper;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.utils.ApiErrorHandler;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.guide.widget.LoadingDialog;
import com.evnevex.statistic.UMengAgent;
import com.evnevex.tools.Logger2;

import mvp.LoadingView;

import app.config.UserPrefs;

import api.request.BaseRequest;
import api.request.LiveStatusRequest;

import stack.ActivityStack;

import java.util.List;

public abstract class BasicActivity extends AppCompatActivity implements LoadingView {

    /**
     * Static and replaced on every onCreate, always with an inflater built from the application
     * context.
     */
    public static LayoutInflater layoutInflater;

    /**
     * Per instance and initially false, so the first onResume of every new activity sends status
     * 1.
     */
    public boolean appInForeground;
    public boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.logDebug("onCreate " + this);
        // The content view must be set before ButterKnife binds, since bindings look views up in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(getApplicationContext());
    }

    /**
     * Only acts on SDK 21 and later; any exception is swallowed so a failure leaves the bar
     * unchanged.
     */
    public void setLightStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.WHITE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop. It sends status 2 only when the process no longer has
        // foreground importance, so moving between this app's own activities sends nothing.
        if (isAppInForeground() == false) {
            appInForeground = false;
            Logger2.logDebug("程序进入后台");
            reportUserStatus(2);
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.logDebug("onResume " + this);
        PushHelper.onResume(this);
        UMengAgent.onResume(this);
        // Sends status 1 only when this instance's flag is false, then sets it so later resumes do
        // not report again.
        if (!appInForeground) {
            appInForeground = true;
            reportUserStatus(1);
            Logger2.logDebug("程序从后台唤醒");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.logDebug("onPause " + this);
        PushHelper.onPause(this);
        UMengAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void exitApp() {
        Logger2.logDebug("exit " + this);
        ActivityStack.removeActivity(this);
        YDJApplication.getInstance().exitApp();
    }

    void cancelNotifications() {
        // 取消通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public void showSoftInput2(EditText editText) {
        // 显示软键盘
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void collapseSoftInputMethod(View contentView) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        }
    }

    /**
     * Scans the running processes for one named like this package and returns true only when it
     * has foreground importance; a null list, no match or any exception gives false.
     */
    public boolean isAppInForeground() {
        try {
            /**获取android当前可以运行的进行（apk）*/
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            /**枚举进程*/
            String packageName = getApplicationContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            } else {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(packageName)) {
                        /**返回应用程序 百分之百表示前台*/
                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    private void reportUserStatus(final int heartStatus) {
        // Nothing is sent when no user id is stored.
        String userId = UserPrefs.getInstance(YDJApplication.instance).getString("userid", "");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LiveStatusRequest liveStatusRequest = new LiveStatusRequest(heartStatus);
        // Uses the application context for the request and callback, and ignores the response.
        ApiRequest request = new ApiRequest(YDJApplication.instance, liveStatusRequest, new ErrorHandlingCallback(YDJApplication.instance) {
            @Override
            public void onResponse(Object result) {
                // nothing
            }
        });
        request.execute();
    }

    public abstract int getLayoutId();


    /**
     * One dialog per activity, reused by showLoading and hideLoading.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any showing dialog as the activity is destroyed.
        hideLoading();
    }

    @Override
    public void showLoading() {
        try {
            // A new non-cancelable dialog is created only when none is showing, so repeated calls
            // do not stack dialogs.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Dismisses only a dialog that is showing; errors are printed, not thrown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNetErrorToastMsg(APIException apiException) {
        try {
            ApiErrorHandler.showNetworkError(this, apiException);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLogicExecption(api.request.ApiRequest request, RequestResult resultData) {
        try {
            // Passes the request together with the result's message and status to the shared
            // handler.
            ApiErrorHandler.handleError(this, request, resultData.getMessage(), resultData.getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRetry() {
        // nothing, sub-class overrides it.
    }

    public interface Callback {
        void call();
    }
}
