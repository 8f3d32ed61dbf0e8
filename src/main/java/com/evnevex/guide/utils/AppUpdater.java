/*
 * Checks for a newer app version as a side effect of construction and reports the outcome to an
 * optional UpdateListener. check sends a CheckAppVersion request built from
 * PackageUtils.getVersion() and the version code, without a progress dialog. A failure, a network
 * error, no update or an empty download link all lead to noUpdate. showUpdate needs a live
 * Activity to host its dialog. The update button reports onUpdated and the later button reports
 * onNoUpdate; dismissing a cancelable dialog reports nothing.
 */
package com.evnevex.guide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.evnevex.guide.data.entity.RequestResult;
import com.evnevex.guide.data.entity.Resource;
import com.evnevex.guide.utils.net.APIException;
import com.evnevex.guide.utils.net.ApiRequest;
import com.evnevex.guide.utils.net.ResponseCallback;

import api.request.BaseRequest;
import api.request.CheckAppVersion;

/**
 * Asks the server whether a newer app version exists as soon as it is built; if so, shows the
 * release note with a button that opens the download link (a forced update cannot be put off).
 */
public class AppUpdater {

    public interface UpdateListener {
        /**
         * The user was sent to the new version's download.
         */
        void onUpdated();

        /**
         * No update, the check failed, or the user put the update off.
         */
        void onNoUpdate();
    }

    private static final String APP_KEY = "YOUR_APP_KEY";

    private final Context context;
    private final UpdateListener listener;

    /**
     * The request goes out from the constructor, so the listener must be passed here; it cannot be
     * attached later.
     */
    public AppUpdater(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
        check();
    }

    private void check() {
        CheckAppVersion request = new CheckAppVersion(APP_KEY, PackageUtils.getVersion(), getBuildNo());
        ApiRequest apiRequest = new ApiRequest(context, request, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                // The callback is typed Object, so the response is cast to Resource; a null
                // response counts as no update.
                Resource resource = (Resource) response;
                // An update with no download link is treated as none, since the button would have
                // nothing to open.
                if (resource != null && resource.hasAppUpdate() && !TextUtils.isEmpty(resource.getAppDownloadLink())) {
                    showUpdate(resource);
                } else {
                    noUpdate();
                }
            }

            @Override
            public void onFailure(BaseRequest request, RequestResult error) {
                noUpdate();
            }

            @Override
            public void onNetworkError(APIException e) {
                noUpdate();
            }
        });
        // The check shows no progress dialog over whatever screen built the updater.
        apiRequest.setShowDialog(false);
        apiRequest.execute();
    }

    private void showUpdate(final Resource resource) {
        // A dialog needs an Activity window. With an application context or a finishing activity,
        // the update is reported as none instead of shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            noUpdate();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本 " + resource.getAppVersion());
        builder.setMessage(resource.getReleaseNote());
        // A forced update cannot be closed by back or by touching outside, and it gets no negative
        // button below, so the download button is the only way out.
        builder.setCancelable(!resource.isForceUpdate());
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resource.getAppDownloadLink()));
                // context is an Activity here because of the check at the top, so startActivity
                // needs no new-task flag.
                context.startActivity(intent);
                if (listener != null) {
                    listener.onUpdated();
                }
            }
        });
        if (!resource.isForceUpdate()) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    noUpdate();
                }
            });
        }
        builder.show();
    }

    private void noUpdate() {
        if (listener != null) {
            listener.onNoUpdate();
        }
    }

    /**
     * The app's version code, 0 when it cannot be read.
     */
    private int getBuildNo() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Any failure, including the package not being found, falls back to 0 so the version
            // check still goes out.
            return 0;
        }
    }
}
