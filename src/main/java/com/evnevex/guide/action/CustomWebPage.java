/*
 * Handler for action code 37 that opens DrpDetailActivity with a page address and two display
 * switches from the payload. The switches become boolean extras. If the application reports
 * main-activity state 0, MainActivity is started before the page.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.DrpDetailActivity;

import java.io.Serializable;

/**
 * @Desc:自定义h5页面跳转
 */
@BindAction(37)
public class CustomWebPage extends ActionBase<CustomWebPage.DateBean> {

    class DateBean implements Serializable {

        /**
         * Address passed through unchanged as the "url" extra.
         */
        public String u;
        /* * 是否展示顶部导航栏，1显示
         */
        public int t;
        /**
         * 是否展示底部返回，1显示
         */
        public int b;
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DateBean dateBean) {
        Intent intent = new Intent(context, DrpDetailActivity.class);
        intent.putExtra("url", dateBean.u);
        // Only the value 1 turns a bar on. A missing field stays 0, and 0, 2 or any other number
        // all give false; for example t=1, b=0 shows the top bar and hides the bottom one.
        intent.putExtra("key_bottom", dateBean.b == 1);
        intent.putExtra("key_top", dateBean.t == 1);
        // State 0 launches the main screen and then the page, in that order; any other state
        // launches only the page.
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {//已存在
            context.startActivity(intent);
        }
    }
}
