/*
 * Opens MyWalletActivity for action 44. If the application's main activity state is 0, it starts
 * MainActivity first and the wallet screen second. With any other value it starts only the wallet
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
import com.evnevex.guide.activity.MyWalletActivity;

/**
 * 我的钱包
 */
@BindAction(44)
public class MyPackagePage extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        // The data argument is ignored here; every launch of this action builds the same plain
        // intent.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
