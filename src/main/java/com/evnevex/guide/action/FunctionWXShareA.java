/*
 * Handler for function code 48 that shares a web page to a WeChat friend. It passes the payload's
 * image, title, text and link to WeChatShare with scene 0.
 */
package com.evnevex.guide.action;

import android.content.Context;

import com.garravex.mobile.action.ActionBase;
import com.garravex.mobile.action.ActionBean;
import com.garravex.mobile.action.annotation.BindFunction;
import com.evnevex.guide.utils.WeChatShare;

import java.io.Serializable;

/**
 * @Desc:微信好友分享
 */
@BindFunction(48)
public class FunctionWXShareA extends ActionBase<FunctionWXShareA.DataBean> {

    class DataBean implements Serializable {
        public String picUrl;
        public String title;
        public String content;
        public String goUrl;
    }

    @Override
    protected void execute(Context context, ActionBean actionBean, DataBean data) {
        // The scene is fixed at 0; FunctionWXShareB is the variant that takes the scene from the
        // payload.
        WeChatShare.getInstance(context).shareWebpage(0, data.picUrl, data.title, data.content, data.goUrl);
    }
}
