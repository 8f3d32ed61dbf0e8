/*
 * Handler for action code 45 that opens PunishActivity, the guide penalty screen. When the
 * application reports main-activity state 0, MainActivity is started first so the penalty screen
 * sits on top.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.PunishActivity;

/**
 * @Desc:司导惩罚
 */
@BindAction(45)
public class GuidePage extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        Intent intent = new Intent(context, PunishActivity.class);
        // Both launches happen only for state 0; every other state launches only PunishActivity.
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {//已存在
            context.startActivity(intent);
        }
    }
}
