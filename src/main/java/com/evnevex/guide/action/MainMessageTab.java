/*
 * Opens MainActivity for action 30 with key_main_type set to MAIN_TYPE_LETTER. A main activity
 * state of 0 adds key_from_push true before the same single start call used otherwise.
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
 * 进入消息页面
 */
@BindAction(30)
public class MainMessageTab extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean bean, Object data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_main_type", MainActivity.MainType.MAIN_TYPE_LETTER);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            // The flag is added only here. A launch made while the state is non-zero carries just
            // the tab type, with no key_from_push entry.
            intent.putExtra("key_from_push", true);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }
}
