package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.CalendarContainerActivivity;

/**
 * 服务页面  工作日历
 */
@BindAction(59)
public class TravelAssistantPage extends ActionBase {

    /**
     * Action 59 opens CalendarContainerActivivity with no extras.
     */
    @Override
    protected void execute(Context context, ActionBean bean, Object data){
        Intent intent = new Intent(context, CalendarContainerActivivity.class);
        // State 0 starts MainActivity first so back from the calendar lands on the main screen.
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
