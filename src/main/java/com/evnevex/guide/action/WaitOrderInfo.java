/*
 * Opens WaitOrderInfoActivity for action 40, passing the on and ot fields of the typed DateBean
 * payload as order_no and order_type. When the main activity state is 0, MainActivity is launched
 * first and the detail screen is stacked on top of it.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.WaitOrderInfoActivity;

import java.io.Serializable;

/**
 * 进入接单信息详情页
 */
@BindAction(40)
public class WaitOrderInfo extends ActionBase<WaitOrderInfo.DateBean> {

    @Override
    protected void execute(Context context, ActionBean bean, DateBean data) {
        Intent intent = new Intent(context, WaitOrderInfoActivity.class);
        // These keys match those used by the charter detail action, but this intent adds no
        // order_alert or key_source. data must not be null here.
        intent.putExtra("order_no", data.on);
        intent.putExtra("order_type", data.ot);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * Typed payload for this action; execute copies only on and ot into extras.
     */
    class DateBean implements Serializable {
        public String sn;//订单联系人下单是的流水号 暂时没用
        public String on;
        public String ot;
    }
}
