/*
 * Opens PlatformInformationActivity for action 58. A main activity state of 0 first starts
 * MainActivity, so the platform information list appears above it. Any other state starts the list
 * alone.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.PlatformInformationActivity;

/**
 * 进入全平台信息列表页
 */
@BindAction(58)
public class PlatformMessageList extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, PlatformInformationActivity.class);
        // Only the value 0 triggers the extra MainActivity launch. Every other value, including
        // negatives, takes the single-start branch.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
