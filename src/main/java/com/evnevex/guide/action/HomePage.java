/*
 * Opens the home page screen for action 14. When the application reports a main activity state of
 * 0, it launches MainActivity first and then HomePageActivity. Otherwise it starts
 * HomePageActivity alone.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.HomePageActivity;

/**
 * 首页
 */
@BindAction(14)
public class HomePage extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, HomePageActivity.class);
        // Both starts use the given context. The screen started last ends up on top, so in the 0
        // case HomePageActivity sits above MainActivity.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }


    }
}
