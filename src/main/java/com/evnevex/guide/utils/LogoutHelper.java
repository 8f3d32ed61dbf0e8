/*
 * Logs the user out. It blanks the stored user id, token, user name and sign status, deletes RMS
 * resources and both popup plan lists, and finishes all activities. It then opens LoginActivity in
 * a fresh task and resets the widget to 0.
 */
package com.evnevex.guide.utils;

import android.content.Context;
import android.content.Intent;

import app.config.UserPrefs;

import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.LoginActivity;
import com.evnevex.guide.rms.util.RmsHelper;
import com.evnevex.guide.widget.HbcWidget;

public class LogoutHelper {

    public static void logout(Context mContext) {
        if (mContext == null)
            return;
        RemoteReporter.reportUserId();
        UserPrefs.getInstance(mContext).putString("userid", "");
        UserPrefs.getInstance(mContext).putString("token", "");
        UserPrefs.getInstance(mContext).putString("username", "");
        UserPrefs.getInstance(mContext).putString("signStatus", "");
        RmsHelper.deleteAllRmsResource(mContext);
        PopupPlanManager.clearAutoPlans();//退出时清空自动弹出的引导方案
        PopupPlanManager.clearExtendPlans();//退出时清空追加的引导方案
        YDJApplication.getInstance().finishAllActivities();
        Intent intent_login = new Intent(mContext, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK makes the login
        // screen the only entry in its task.
        intent_login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent_login);
        HbcWidget.updateWidget(mContext, 0);
    }
}
