/*
 * Handler for action code 53 that opens UnicornServiceActivity for online customer service. Before
 * launching, it reads the customer-service group id stored for the current user and puts it into a
 * QuestionItem, which is passed as the "service_item_key" extra. As with the other page actions,
 * MainActivity is started first when the application reports main-activity state 0.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.UnicornServiceActivity;
import com.evnevex.guide.data.bean.ServiceQuestionBean;
import com.evnevex.guide.utils.PreferenceStore;

import app.config.UserPrefs;

/**
 * @Desc：在线客服入口
 */
@BindAction(53)
public class CustomServicePage extends ActionBase{

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        Intent intent = new Intent(context, UnicornServiceActivity.class);
        // The group id is stored per user, so the saved "userid" from UserPrefs is used as the
        // store name and "qy_group_id" as the key.
        int qyGroupId = PreferenceStore.getIntPref(YDJApplication.appContext, UserPrefs.getInstance(YDJApplication.appContext).getString("userid",""), "qy_group_id");
        ServiceQuestionBean.QuestionItem item = new ServiceQuestionBean.QuestionItem();
        // customRole is the only field set on the fresh QuestionItem, so the activity receives
        // just the group id.
        item.customRole=qyGroupId;
        intent.putExtra("service_item_key", item);
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {//已存在
            context.startActivity(intent);
        }
    }
}
