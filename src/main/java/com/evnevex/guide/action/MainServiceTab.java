/*
 * Opens MainActivity for action 48 with key_main_type set to MAIN_TYPE_SERVER. Only when the main
 * activity state is 0 does it add key_from_push true. The tab type is sent in both cases.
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
 * 进入服务页面
 */
@BindAction(48)
public class MainServiceTab extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_SERVER);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            // The extra is set on the same intent object that is started below, so it must be
            // added before the start call to take effect.
            intent.putExtra("key_from_push", true);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
