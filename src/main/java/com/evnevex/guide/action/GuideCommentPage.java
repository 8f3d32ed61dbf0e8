/*
 * Handler for action code 61 that opens EvaluateActivity, the guide review screen. When the
 * application reports main-activity state 0, MainActivity is started first so the review screen
 * opens above it.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.EvaluateActivity;

/**
 * @Desc:司导评价
 */
@BindAction(61)
public class GuideCommentPage extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        // State 0 means two launches in order, main screen then reviews; any other value launches
        // only the review screen.
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {//已存在
            context.startActivity(intent);
        }
    }
}
