/*
 * Handler for action code 51 that opens RegisterCenterActivity directly, without first starting
 * MainActivity. It launches the activity in single-top mode.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.activity.RegisterCenterActivity;

/**
 * @Desc:注册中心入口
 */
@BindAction(51)
public class GuideRegisterCenter extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        Intent intent = new Intent(context, RegisterCenterActivity.class);
        // With SINGLE_TOP, an instance already at the top of the stack gets the intent again
        // instead of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
