/*
 * Handler for function code 15 that takes a phone number from the payload and hands it to
 * ServiceCallHelper. The helper shows a confirmation before calling, so this class does no dialing
 * itself.
 */
package com.evnevex.guide.action;

import android.content.Context;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindFunction;
import com.evnevex.guide.utils.ServiceCallHelper;

import java.io.Serializable;

/**
 * @Desc:拨打电话
 */
@BindFunction(15)
public class FunctionCall extends ActionBase<FunctionCall.DataBean> {
    class DataBean implements Serializable {
        public String phoneNum;
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DataBean data) {
        // The number goes through as received, with no checks or formatting applied here.
        ServiceCallHelper.getInstance().showCallConfirm(context, data.phoneNum);
    }

}
