/*
 * Opens MineMessageActivity for action 50. A main activity state of 0 makes it start MainActivity
 * first, so the message list opens above it. Otherwise only the list is started.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.MineMessageActivity;

/**
 * 进入我的消息列表页
 */
@BindAction(50)
public class MessageList extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MineMessageActivity.class);
        // The two starts must stay in this order. Swapping them would put MainActivity above the
        // message list instead of beneath it.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
