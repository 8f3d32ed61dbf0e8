/*
 * Opens WorkCharterOrderDetailActivity for action 41. It copies four fields of the typed DateBean
 * payload into extras before starting the screen. With a main activity state of 0, MainActivity is
 * started first so the detail screen sits above it.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.WorkCharterOrderDetailActivity;

import java.io.Serializable;

/**
 * 进入包车详情页
 */
@BindAction(41)
public class ServiceOrderInfo extends ActionBase<ServiceOrderInfo.DateBean> {

    @Override
    protected void execute(Context context, ActionBean bean, DateBean data) {
        Intent intent = new Intent(context, WorkCharterOrderDetailActivity.class);
        // Field-to-key mapping: on goes to order_no, ot to order_type, m to order_alert, and f to
        // key_source. data must be non-null, and any null field is passed on as a null extra.
        intent.putExtra("order_no", data.on);
        intent.putExtra("order_type", data.ot);
        intent.putExtra("order_alert",data.m);
        intent.putExtra("key_source",data.f);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * Payload class for this action; execute reads its on, ot, m and f fields.
     */
    class DateBean implements Serializable {
        public String sn;

        public String on;

        public String ot;
        public String f;

        public String m;
    }
}
