/*
 * Opens ImSettingsActivity for action 63. A main activity state of 0 makes it launch MainActivity
 * just before the settings screen, so the settings screen is stacked on top of it.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.ImSettingsActivity;

/**
 * IM设置
 */
@BindAction(63)
public class ImSettings extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, ImSettingsActivity.class);
        // Any state other than 0 skips MainActivity and starts only the settings screen, on top of
        // whatever is already showing.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
