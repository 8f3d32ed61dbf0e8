/*
 * Handler for action code 60 that opens MyLevelActivity, the guide level screen. When the
 * application reports main-activity state 0, it starts MainActivity first and then the level
 * screen.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.MyLevelActivity;

/**
 * @Desc:司导等级
 */
@BindAction(60)
public class GuideLevelPage extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        Intent intent = new Intent(context, MyLevelActivity.class);
        // With state 0 both activities are launched in this order; otherwise only the level screen
        // is launched.
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {//已存在
            context.startActivity(intent);
        }
    }
}
