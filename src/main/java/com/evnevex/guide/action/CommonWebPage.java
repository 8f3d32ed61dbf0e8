/*
 * Handler for action code 1 that opens DrpDetailActivity on the page address carried in the
 * payload. If the application reports main-activity state 0, MainActivity is started first so the
 * page opens above it. Otherwise the page is started alone.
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
 * @Desc:Common H5 page
 */
@BindAction(1)
public class CommonWebPage extends ActionBase<CommonWebPage.DateBean> {

    /**
     * Payload read from the action data; u is handed to the activity unchanged as the "url" extra.
     */
    class DateBean implements Serializable {
        public String u;
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DateBean dateBean) {
        Intent intent = new Intent(context, DrpDetailActivity.class);
        intent.putExtra("url", dateBean.u);
        // State 0 causes two launches, the main screen and then the page; any other value launches
        // only the page.
        if (YDJApplication.getInstance().getMainActivityState() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {//已存在
            context.startActivity(intent);
        }
    }
}
