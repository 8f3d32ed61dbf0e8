/*
 * Opens PrivilegeActivity for action 47. A main activity state of 0 causes MainActivity to be
 * started first, leaving the privilege screen above it. Otherwise it starts the privilege screen
 * by itself.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.PrivilegeActivity;

/**
 * 我的特权页面
 */
@BindAction(47)
public class MyPrivagePage extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, PrivilegeActivity.class);
        // Neither bean nor data is read, so every dispatch of this action produces the same
        // two-branch launch.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
