/*
 * Handler bound to action code 43 that opens MyWalletDetailActivity. When the application reports
 * main-activity state 0, it first starts MainActivity and then the detail screen. Otherwise it
 * starts the detail screen by itself.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.MyWalletDetailActivity;

@BindAction(43)
public class AccountDetailList extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        Intent accountDetailsList = new Intent(context, MyWalletDetailActivity.class);
        accountDetailsList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The two launches are issued in order: main screen first, then details, so the detail
        // screen is the one shown on top.
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(accountDetailsList);
        } else {//已存在
            context.startActivity(accountDetailsList);
        }
    }
}
