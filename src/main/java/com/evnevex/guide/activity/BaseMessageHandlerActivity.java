/*
 * Activity base that shows popup-plan messages over its content view. On every onResume, and again
 * whenever a popup reports completion through onComplete, onRetry asks PopupPlanManager for a
 * record and shows it in a MessageView; showRecordPopup shows a record looked up by popup id
 * instead. Both tracked popups are hidden in onStop. A static helper sends a MarkOrderRead
 * request, optionally notifying a ResponseCallback on success.
 */
package com.evnevex.guide.activity;

import android.view.ViewGroup;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.data.bean.PopupPlanGetRecord;
import com.evnevex.guide.msg.view.MessageView;
import com.evnevex.guide.utils.PopupPlanManager;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ErrorHandlingCallback;
import com.evnevex.tools.Logger2;

import api.request.MarkOrderRead;
import callback.DataCallback;

public class BaseMessageHandlerActivity extends BasicActivity implements DataCallback {

    /**
     * Content view looked up lazily by initRootView; while it stays null, no popup is shown.
     */
    private ViewGroup rootView;
    MessageView planPopup;
    /**
     * Popup opened by showRecordPopup, tracked apart from planPopup so dismissPopups can hide
     * both.
     */
    MessageView pendingPopup;
    /**
     * Set by screens that mean to handle popup-plan messages themselves.
     */
    protected boolean messageHandlerFlag;


    @Override
    protected void onResume() {
        super.onResume();
        Logger2.logDebug("onResume " + this);
        onRetry();
    }

    /**
     * Shows the popup record PopupPlanManager.getMinPlanRecord returns, if any. onComplete also
     * calls this, so popups show one after another. planPopup is overwritten without hiding the
     * one before it.
     */
    @Override
    public void onRetry() {
        PopupPlanGetRecord getRecord = PopupPlanManager.getMinPlanRecord();
        if (getRecord != null) {
            initRootView();
            if (rootView == null) {
                return;
            }
            planPopup = MessageView.create(this, getRecord, rootView, this);
            planPopup.show();
        }
    }

    /**
     * 设置 rootView
     */
    private void initRootView() {
        // The lookup runs only until it succeeds; a failure is logged and retried on the next
        // call.
        if (rootView == null) {
            try {
                rootView = (ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content);
            } catch (Exception e) {
                Logger2.logWarn("获取rootview失败");
            }
        }
    }

    /**
     * 关闭 PopupPlanGetRecord
     */
    public void dismissPlanPopup() {
        if (planPopup != null) {
            planPopup.hide(false);
            planPopup = null;
        }
    }

    /**
     * 查找对应的弹窗记录并展示 message
     */
    public void showRecordPopup(int popupId, String orderNo) {
        // Returns silently when no record matches popupId or the root view is unavailable.
        initRootView();
        PopupPlanGetRecord record = PopupPlanManager.findByPopupPage(popupId);
        if (record!= null) {
            if (rootView == null) {
                return;
            }
            pendingPopup = MessageView.create(this, record, rootView, this);
            pendingPopup.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Popups are hidden when the screen leaves view, and onResume calls onRetry again when it
        // returns.
        dismissPopups();
    }

    public void dismissPopups() {
        if (planPopup != null) {
            planPopup.hide(false);
            planPopup = null;
        }
        if (pendingPopup != null) {
            pendingPopup.hide(false);
            pendingPopup = null;
        }
    }

    @Override
    public void onComplete() {
        // This activity is passed to MessageView.create as its DataCallback, so finishing one
        // popup calls onRetry to look for the next.
        onRetry();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onResult(Object result) {

    }

    public static void reportOrder(MarkOrderRead markOrderRead) {
        reportOrderWithCallback(markOrderRead, null);
    }

    /**
     * The callback may be null, and it runs only from onResponse; error handling is left to
     * ErrorHandlingCallback.
     */
    public static void reportOrderWithCallback(MarkOrderRead markOrderRead, final ResponseCallback callback) {
        ApiRequest apiRequest = new ApiRequest(YDJApplication.instance, markOrderRead, new ErrorHandlingCallback(YDJApplication.instance) {
            @Override
            public void onResponse(Object response) {
                Logger2.logDebug("上报订单已读成功!");
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
        // The request is static and uses the application instance as its context, and it runs
        // without a progress dialog.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    public interface ResponseCallback {
        void onDone();
    }
}
