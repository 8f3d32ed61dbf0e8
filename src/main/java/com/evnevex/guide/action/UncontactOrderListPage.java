package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.UnconnectedOrderActivity;

/**
 * 进入未联系订单列表
 */
@BindAction(56)
public class UncontactOrderListPage extends ActionBase {

    /**
     * Action 56 opens UnconnectedOrderActivity with no extras.
     */
    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, UnconnectedOrderActivity.class);
        // A state of 0 starts MainActivity below the unconnected-order list so back returns to it.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
