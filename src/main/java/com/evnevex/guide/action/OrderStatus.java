/*
 * Opens MovingActivity for action 54, passing the order number from the typed DateBean payload as
 * key_order_no. When the main activity state is 0, MainActivity is started first so MovingActivity
 * lands on top of it.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindAction;
import com.evnevex.guide.MainActivity;
import com.evnevex.guide.YDJApplication;
import com.evnevex.guide.activity.MovingActivity;

import java.io.Serializable;

/**
 * 进入服务中详情页
 */
@BindAction(54)
public class OrderStatus extends ActionBase<OrderStatus.DateBean> {

    @Override
    protected void execute(Context context, ActionBean bean, DateBean data) {
        Intent intent = new Intent(context, MovingActivity.class);
        // The data argument must be non-null, or reading its field throws before any activity
        // starts. A null on is stored as a null extra.
        intent.putExtra("key_order_no", data.on);
        if (YDJApplication.getInstance().getMainActivityState().intValue() == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * The payload type bound through ActionBase's type parameter, so execute receives it already
     * typed as DateBean.
     */
    class DateBean implements Serializable {

        // 订单号
        public String on;
    }
}
