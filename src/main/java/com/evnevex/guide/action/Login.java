/*
 * Handles action 27. With main activity state 0 it hands off to LogoutHelper.logout using the
 * application instance. With any other state it starts LoginActivity directly.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.LoginActivity;
import com.evnevex.guide.utils.LogoutHelper;

/**
 * 进入登陆页面
 */
@BindAction(27)
public class Login extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Under the single-top flag, an intent for a LoginActivity already at the top is delivered
        // to that instance rather than stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            // In this branch the prepared intent is never started, and LogoutHelper alone decides
            // what happens next.
            LogoutHelper.logout(YDJApplication.instance);
        } else {
            context.startActivity(intent);
        }
    }
}
