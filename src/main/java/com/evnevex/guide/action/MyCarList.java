/*
 * Opens MyCarsListActivity for action 52. When the main activity state is 0, MainActivity is
 * launched immediately before the car list, placing the list on top. Any other state starts only
 * the list.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.MyCarsListActivity;

/**
 * 我的车辆
 */
@BindAction(52)
public class MyCarList extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MyCarsListActivity.class);
        // No extras are passed, so the car list screen gets nothing from the action's data or
        // bean.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
