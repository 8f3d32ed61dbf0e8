/*
 * Opens MainActivity for action 49 with key_main_type set to MAIN_TYPE_ORDER. When the main
 * activity state is 0 it also sets key_from_push to true. The same intent is started in both
 * branches.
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
 * 进入订单列表页面
 */
@BindAction(49)
public class MainHomeTab extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_ORDER);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            // With any other state this extra is absent rather than false, so MainActivity sees
            // true only for launches made in the 0 case.
            intent.putExtra("key_from_push", true);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
