/*
 * Opens MainActivity for action 13 with key_main_type set to MAIN_TYPE_MINE. When the main
 * activity state is 0, key_from_push true is added. Exactly one activity is started either way.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;

/**
 * 进入我的页面
 */
@BindAction(13)
public class MainMineTab extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_MINE);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            // With a non-zero state the intent omits this extra entirely. Anything reading it must
            // treat a missing key as the non-push case.
            intent.putExtra("key_from_push", true);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
