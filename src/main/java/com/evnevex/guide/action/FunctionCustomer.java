/*
 * Handler for function code 56 that delegates to ServiceCallHelper.showCallDialog, which opens the
 * contact-customer-service call dialog; no payload is read.
 */
package com.evnevex.guide.action;

import android.content.Context;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindFunction;
import com.evnevex.guide.utils.ServiceCallHelper;

/**
 * 联系客服
 */
@BindFunction(56)
public class FunctionCustomer extends ActionBase {

    @Override
    protected void execute(Context context, ActionBean actionBean, Object data) {
        ServiceCallHelper.getInstance().showCallDialog(context);
    }
}
