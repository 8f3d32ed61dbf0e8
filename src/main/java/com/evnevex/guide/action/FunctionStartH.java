/*
 * Handler for function code 55 that opens an address with another app. It asks the system to view
 * the URI from the payload and lets the platform choose the handler.
 */
package com.evnevex.guide.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindFunction;

import java.io.Serializable;

/**
 * @Desc:原生打开其他应用
 */
@BindFunction(55)
public class FunctionStartH extends ActionBase<FunctionStartH.DataBean> {

    class DataBean implements Serializable {
        public String u;
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DataBean data) {
        // ACTION_VIEW with no target component means the app is chosen by the URI's scheme, for
        // example a web address versus a custom scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.u));
        context.startActivity(intent);
    }
}
